/*
 * Request body of three strings; Bean Validation @NotBlank rejects null, empty or whitespace-only
 * values, each with its own message.
 */
package com.valsalin.oa.model.dto.workflow;

import jakarta.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class OaProcessDto {
    /**
     * 表单信息
     */
    @NotBlank(message = "表单信息不能为空")
    private String formJson;

    /**
     * 用户信息
     */
    @NotBlank(message = "用户信息不能为空")
    private String userJson;

    /**
     * 模板类型
     */
    @NotBlank(message = "模板信息不能为空")
    private String templateType;
}
