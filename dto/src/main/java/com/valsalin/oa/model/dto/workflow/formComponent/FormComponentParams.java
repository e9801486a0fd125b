/*
 * Request input pairing a form's JSON with a template code; validation rejects either field when
 * null, empty or whitespace-only.
 */
package com.valsalin.oa.model.dto.workflow.formComponent;

import jakarta.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class FormComponentParams {

    @NotBlank(message = "表单信息不能为空")
    private String formJson;
    @NotBlank(message = "模板编码不能为空")
    private String templateCode;

}
