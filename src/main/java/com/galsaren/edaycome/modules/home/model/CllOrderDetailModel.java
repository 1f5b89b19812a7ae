/*
 * Holds the price figures for an order, each as a string. The class does no arithmetic or
 * formatting, so callers parse or display the values as they arrive. Getters and setters read and
 * write the fields directly, with no checks.
 */
package com.galsaren.edaycome.modules.home.model;

public class CllOrderDetailModel {

    /**
     * Cost, sale and real prices sit next to the order-level amounts; none of them is derived from
     * the others here.
     */
    private String costPrice;
    /**
     * Shares its name with a field in CllOrderModel, but the two classes do not refer to each
     * other.
     */
    private String insurancePrice;
    /**
     * Nothing is filled in by default, so a field stays null until its setter is called.
     */
    private String orderFreightGuessAmount;
    private String orderGuessAmount;
    private String orderInsuranceAmount;
    private String orderPreAmount;
    private String orderPriorityDeliveryAmount;
    private String realPrice;
    private String salePrice;

    public String getCostPrice() {
        return costPrice;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getOrderFreightGuessAmount() {
        return orderFreightGuessAmount;
    }

    public String getOrderGuessAmount() {
        return orderGuessAmount;
    }

    public String getOrderInsuranceAmount() {
        return orderInsuranceAmount;
    }

    public String getOrderPreAmount() {
        return orderPreAmount;
    }

    public String getOrderPriorityDeliveryAmount() {
        return orderPriorityDeliveryAmount;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setOrderFreightGuessAmount(String orderFreightGuessAmount) {
        this.orderFreightGuessAmount = orderFreightGuessAmount;
    }

    public void setOrderGuessAmount(String orderGuessAmount) {
        this.orderGuessAmount = orderGuessAmount;
    }

    public void setOrderInsuranceAmount(String orderInsuranceAmount) {
        this.orderInsuranceAmount = orderInsuranceAmount;
    }

    public void setOrderPreAmount(String orderPreAmount) {
        this.orderPreAmount = orderPreAmount;
    }

    public void setOrderPriorityDeliveryAmount(String orderPriorityDeliveryAmount) {
        this.orderPriorityDeliveryAmount = orderPriorityDeliveryAmount;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
