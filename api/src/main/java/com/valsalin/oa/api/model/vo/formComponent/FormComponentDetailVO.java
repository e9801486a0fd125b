/*
 * Pairs a form template's configuration with its list of form components, with Lombok-generated
 * accessors.
 */
package com.valsalin.oa.api.model.vo.formComponent;

import java.util.List;

import lombok.Data;

@Data
public class FormComponentDetailVO {

    /**
     * 模版配置数据
     */
    private OaFormTemplateConfigVO templateConfig;

    /**
     * 表单组件信息
     */
    private List<OaFormComponentVO> formComponent;
}
