/*
 * Lombok-generated accessors wrap a list of operation code strings.
 */
package com.valsalin.oa.model.dto.workflow;

import java.util.List;

import lombok.Data;

@Data
public class OaOperationCodeDTO {
    /**
     * 操作编码
     */
    private List<String> oaOperationCodes;
}
