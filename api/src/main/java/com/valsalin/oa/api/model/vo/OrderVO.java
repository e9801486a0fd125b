/*
 * Carries one order's id, trade and platform order numbers, and channel code.
 */
package com.valsalin.oa.api.model.vo;

import lombok.Data;

@Data
public class OrderVO {
    private Integer id;
    private String tradeOrderNo;
    private String platOrderNo;
    private String channelCode;
}
