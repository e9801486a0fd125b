/*
 * One approval record inside OaProcessInstanceVO's list; operate and remark times are preformatted
 * strings, and Lombok @Data supplies accessors, equals and hashCode.
 */
package com.valsalin.oa.model.dto.workflow;

import lombok.Data;

@Data
public class OaProcessInstanceRecordVO {

    /**
     * 操作人
     */
    private String operateUserName;

    /**
     * 操作时间
     */
    private String operateTimeStr;

    /**
     * 意见时间
     */
    private String remarkTimeStr;

    /**
     * 操作结果
     */
    private String operationResult;

    /**
     * 操作人ID
     */
    private String userId;

    /**
     * 意见
     */
    private String remark;

}
