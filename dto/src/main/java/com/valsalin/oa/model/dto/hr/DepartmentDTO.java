/*
 * Request bean whose deptId is marked @NotNull for Bean Validation.
 */
package com.valsalin.oa.model.dto.hr;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

@Data
public class DepartmentDTO {

    @NotNull(message = "部门ID不能为空")
    private Long deptId;

}
