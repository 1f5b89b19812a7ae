/*
 * Serializable holder for the chat parameters of one order: contact address, order id, a unique
 * identifier, the person to contact and the order type, all kept as strings. Each getter returns
 * its field and each setter overwrites it unchanged.
 */
package com.galsaren.edaycome.modules.chat.model;

import java.io.Serializable;

/**
 * 聊天参数
 */
public class ChatBaseModel implements Serializable {

    /**
     * 联系人地址
     */
    private String address;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 唯一识别id
     */
    private String orderNo;

    /**
     * 与您联系的人员
     */
    private String receiveRealName;

    /**
     * 订单类型
     */
    private String type;

    public String getAddress() {
        return address;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReceiveRealName() {
        return receiveRealName;
    }

    public String getType() {
        return type;
    }

    /**
     * None of the setters validate, trim or reject input, so null and empty strings are stored as
     * given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReceiveRealName(String receiveRealName) {
        this.receiveRealName = receiveRealName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
