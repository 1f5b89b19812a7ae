/*
 * One commission record: the order number, the invited user's name and phone, the order amount,
 * the commission credited, and the order's creation time and status. Every field is a string,
 * amounts and status included, and there are only getters.
 */
package com.galsaren.edaycome.modules.user.model;

import java.io.Serializable;

/**
 * A commission on an order placed by an invited user.
 */
public class CommissionModel implements Serializable {
    private String orderNo;
    private String userRealName;
    private String userPhone;
    private String orderUserAmount;
    private String realCommissionAmount;
    private String orderCreateTime;
    /**
     * Status is a string here, not an int, so compare it with equals.
     */
    private String orderStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getOrderUserAmount() {
        return orderUserAmount;
    }

    public String getRealCommissionAmount() {
        return realCommissionAmount;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
