/*
 * Holds one coupon owned by the user: identifiers, name, type, applicable country, discount
 * settings, amount limits, validity times and a local select flag. Most numeric fields are boxed
 * Number and two are plain Object, so the class keeps whatever was set without conversion. Readers
 * must check for null and for the runtime type. The coupon type field is reached only through
 * getVoucherType and setVoucherType.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class MyCouponModel implements Serializable {

    /**
     * Local selection state, false by default and not tied to any other field.
     */
    private boolean select;
    /**
     * Primitive int, so it reads 0 until setVoucherType is called. Its accessors use the voucher
     * name, not the field name.
     */
    private int couponType;
    private String applicableCountryId;
    private String applicableCountryName;
    private Number billStatus;
    private String collectTime;
    private String couponBillId;
    private String couponId;
    private String couponName;
    /**
     * Declared as Object, so it holds whatever value was assigned. Callers must check the type
     * before casting.
     */
    private Object discount;
    private Number discountType;
    private Number isLimit;
    /**
     * limitAmount, minAmount and preferentialAmount are Number and may be null. Nothing here
     * compares them with each other or with an order amount.
     */
    private Number limitAmount;
    private Number minAmount;
    private Number preferentialAmount;
    private Number scopeOfApplication;
    /**
     * Start and end times are kept as raw strings, and no parsing or order check is done here.
     */
    private String useEndTime;
    private String useStartTime;
    private Number useTimeType;
    private Object usefulAfterCollect;

    public String getApplicableCountryId() {
        return applicableCountryId;
    }

    public String getApplicableCountryName() {
        return applicableCountryName;
    }

    public Number getBillStatus() {
        return billStatus;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getCouponBillId() {
        return couponBillId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Object getDiscount() {
        return discount;
    }

    public Number getDiscountType() {
        return discountType;
    }

    public Number getIsLimit() {
        return isLimit;
    }

    public Number getLimitAmount() {
        return limitAmount;
    }

    public Number getMinAmount() {
        return minAmount;
    }

    public Number getPreferentialAmount() {
        return preferentialAmount;
    }

    public Number getScopeOfApplication() {
        return scopeOfApplication;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public Number getUseTimeType() {
        return useTimeType;
    }

    public Object getUsefulAfterCollect() {
        return usefulAfterCollect;
    }

    /**
     * Returns couponType. A bean-based tool would see a property named voucherType, not
     * couponType.
     */
    public int getVoucherType() {
        return couponType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setApplicableCountryId(String applicableCountryId) {
        this.applicableCountryId = applicableCountryId;
    }

    public void setApplicableCountryName(String applicableCountryName) {
        this.applicableCountryName = applicableCountryName;
    }

    public void setBillStatus(Number billStatus) {
        this.billStatus = billStatus;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCouponBillId(String couponBillId) {
        this.couponBillId = couponBillId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setDiscountType(Number discountType) {
        this.discountType = discountType;
    }

    public void setIsLimit(Number isLimit) {
        this.isLimit = isLimit;
    }

    public void setLimitAmount(Number limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMinAmount(Number minAmount) {
        this.minAmount = minAmount;
    }

    public void setPreferentialAmount(Number preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setScopeOfApplication(Number scopeOfApplication) {
        this.scopeOfApplication = scopeOfApplication;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setUseTimeType(Number useTimeType) {
        this.useTimeType = useTimeType;
    }

    public void setUsefulAfterCollect(Object usefulAfterCollect) {
        this.usefulAfterCollect = usefulAfterCollect;
    }

    /**
     * Writes couponType. This is the only way to set it besides direct field access.
     */
    public void setVoucherType(int voucherType) {
        couponType = voucherType;
    }
}
