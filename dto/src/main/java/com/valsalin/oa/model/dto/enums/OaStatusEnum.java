/*
 * Workflow status constants, each pairing an uppercase code with a Chinese display message,
 * exposed through getters.
 */
package com.valsalin.oa.model.dto.enums;

public enum OaStatusEnum {

    FLOW_STATUS_NEW("NEW", "新创建"),
    FLOW_STATUS_RUNNING("RUNNING", "审批中"),
    FLOW_STATUS_TERMINATED("TERMINATED", "被终止"),
    FLOW_STATUS_COMPLETED("COMPLETED", "完成"),
    FLOW_STATUS_CANCELED("CANCELED", "取消"),
    ;

    private String msg;

    private String code;

    /**
     * Takes the code first and the message second, the reverse of the field declaration order.
     */
    OaStatusEnum(String code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
