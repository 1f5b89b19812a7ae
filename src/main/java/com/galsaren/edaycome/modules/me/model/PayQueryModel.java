/*
 * Holds the result of a payment-status query: account balance, creation time, currency, status and
 * total amount. Balance and status are kept as strings while the total is a Number, so callers
 * parse or convert them and handle null themselves.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class PayQueryModel implements Serializable {

    private String accountBalance;
    private String createTime;
    private String payCurrency;
    private String payStatus;
    /**
     * Number allows integer or decimal values, and it is null until set.
     */
    private Number totalAmount;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Number getTotalAmount() {
        return totalAmount;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setTotalAmount(Number totalAmount) {
        this.totalAmount = totalAmount;
    }
}
