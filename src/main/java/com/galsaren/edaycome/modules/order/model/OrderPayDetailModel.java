/*
 * Carries the figures a payment step works with for one order: account balance, quota balance, the
 * order's amount, a VIP discount rate and a coupon list. Nothing is computed here. Each setter
 * stores its value and the matching getter returns it, leaving Number values for callers to
 * convert.
 */
package com.galsaren.edaycome.modules.order.model;

import com.galsaren.edaycome.modules.me.model.MyCouponModel;

import java.io.Serializable;
import java.util.List;

public class OrderPayDetailModel implements Serializable {

    private Number accountBalance;
    /**
     * Null until set, and the setter accepts null and stores the caller's list by reference.
     * Iterate only after a null check, and expect outside edits to that list to show here.
     */
    private List<MyCouponModel> couponList;
    private Number orderRealAmount;
    private Number quotaBalance;
    private Number vipDiscountRate;

    public Number getAccountBalance() {
        return accountBalance;
    }

    public List<MyCouponModel> getCouponList() {
        return couponList;
    }

    public Number getOrderRealAmount() {
        return orderRealAmount;
    }

    public Number getQuotaBalance() {
        return quotaBalance;
    }

    public Number getVipDiscountRate() {
        return vipDiscountRate;
    }

    public void setAccountBalance(Number accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setCouponList(List<MyCouponModel> couponList) {
        this.couponList = couponList;
    }

    public void setOrderRealAmount(Number orderRealAmount) {
        this.orderRealAmount = orderRealAmount;
    }

    public void setQuotaBalance(Number quotaBalance) {
        this.quotaBalance = quotaBalance;
    }

    public void setVipDiscountRate(Number vipDiscountRate) {
        this.vipDiscountRate = vipDiscountRate;
    }
}
