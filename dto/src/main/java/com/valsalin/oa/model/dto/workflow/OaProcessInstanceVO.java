package com.valsalin.oa.model.dto.workflow;

import java.util.List;

import lombok.Data;

/**
 * 审批流实例信息附带审批流意见
 */
@Data
public class OaProcessInstanceVO {

    /**
     * 申请人
     */
    private String createUserName;

    /**
     * 申请时间
     */
    private String createTimeStr;

    /**
     * 申请编码
     */
    private String businessId;

    /**
     * 完成时间
     */
    private String finishTimeStr;

    /**
     * 审批信息
     */
    private List<OaProcessInstanceRecordVO> operateRecords;


}
