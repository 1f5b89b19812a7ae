/*
 * Carries the numeric status codes of an order (cancel type, compensation, error, order and pay
 * status) plus an error message, each stored and returned as given. It does not implement
 * Serializable, unlike the order models beside it, so it cannot go through Java serialization.
 */
package com.galsaren.edaycome.modules.order.model;

public class StatusInfoDTO {

    /**
     * Every code is a primitive int, so an unset code reads 0 and cannot be told apart from a real
     * 0. Only errorMsg can be null.
     */
    private int cancelType;
    private int compensationstatus;
    private String errorMsg;
    private int errorStatus;
    private int errorType;
    private int orderStatus;
    private int payStatus;

    public int getCancelType() {
        return cancelType;
    }

    public int getCompensationstatus() {
        return compensationstatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public void setCompensationstatus(int compensationstatus) {
        this.compensationstatus = compensationstatus;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
