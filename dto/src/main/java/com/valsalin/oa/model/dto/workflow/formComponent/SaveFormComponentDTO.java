/*
 * Bundles a form template's configuration with its component list for one save request.
 */
package com.valsalin.oa.model.dto.workflow.formComponent;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.util.List;

@Data
public class SaveFormComponentDTO {

    @NotNull(message = "基本配置信息不能为空")
    private OaFormTemplateConfigDTO templateConfig;
    @NotEmpty(message = "表单数据内容不能为空")
    private List<OaFormComponentDTO> formComponent;
}
