/*
 * Request bean whose mobile is marked @NotBlank, so validation rejects blanks.
 */
package com.valsalin.oa.model.dto.hr;

import jakarta.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class PersonDTO {

    @NotBlank(message = "手机号不能为空")
    private String mobile;

}
