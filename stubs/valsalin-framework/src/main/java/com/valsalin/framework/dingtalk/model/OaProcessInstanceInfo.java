// Stand-in for the framework library's approval instance model, which can't be had here.
package com.valsalin.framework.dingtalk.model;

import lombok.Data;

@Data
public class OaProcessInstanceInfo {

    private String processCode;
    private String status;
    private String businessId;
    private String originatorUserId;

}
