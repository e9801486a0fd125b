/*
 * Lombok @Data bean pairing an oaOperationCode string with a processCode string.
 */
package com.valsalin.oa.api.model.vo;

import lombok.Data;

@Data
public class OaWorkflowInfoVO {

    private String oaOperationCode;
    private String processCode;

}
