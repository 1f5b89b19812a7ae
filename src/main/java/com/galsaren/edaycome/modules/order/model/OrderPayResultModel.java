/*
 * Holds the outcome of a payment as four strings: order number, pay time, a description of how it
 * was paid and the amount. Each is stored and returned unchanged.
 */
package com.galsaren.edaycome.modules.order.model;

import java.io.Serializable;

public class OrderPayResultModel implements Serializable {

    private String orderNo;
    private String payTime;
    private String payTypeDesc;
    /**
     * The amount is text here, unlike the Number of the same name in OrderDetailModel, so
     * arithmetic needs parsing first.
     */
    private String userAmountTotal;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getUserAmountTotal() {
        return userAmountTotal;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public void setUserAmountTotal(String userAmountTotal) {
        this.userAmountTotal = userAmountTotal;
    }
}
