/*
 * Describes one valid coupon as plain data: where it applies (country, scope), its collection
 * window and validity after collection, how it discounts, and its limits on quantity, stock,
 * minimum spend and maximum amount. Nothing here computes a discount; every field passes through
 * unchanged getters and setters. Some bean property names differ from their fields. couponType is
 * reached through getVoucherType/setVoucherType, and isLimited and isNotStock through
 * getLimited/getNotStock and setLimited/setNotStock.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

/**
 * 有效优惠券参数
 */
public class ValidCouponModel implements Serializable {

    private String applicableCountryId;
    private String applicableCountryName;
    private String collectEndTime;
    private String collectStartTime;
    private String couponBillId;
    private String couponId;
    private String couponName;/*优惠券名称*/
    /**
     * Only the voucher-type accessors touch this field, so by JavaBeans naming the property is
     * voucherType, and a lookup of a couponType property by name finds no getter.
     */
    private int couponType;
    private Number discount;//** 减免折扣
    /**
     * Compare through intValue(), since Number.equals also checks the boxed type and an Integer 0
     * does not equal a Long 0.
     */
    private Number discountType;//**优惠类型 0 折扣券，1 直减卷
    /**
     * isLimit is a Number and isLimited on the next line is a Boolean, with separate accessors, so
     * the two are not interchangeable.
     */
    private Number isLimit;//优惠券是否限量
    /**
     * These Boolean wrappers may be null, and using getLimited() or getNotStock() directly in an
     * if unboxes them and throws NullPointerException; Boolean.TRUE.equals(...) treats null as
     * false.
     */
    private Boolean isLimited;//单笔或单日是否有最大限额
    private Boolean isNotStock;//优惠券是否无库存
    /**
     * The minimum and maximum amounts are independent Numbers, with no check that minAmount is
     * below limitAmount.
     */
    private Number limitAmount;//优惠券是商品拆单唯一最高限额金额
    private Number minAmount;//优惠券是商品满足最低使用金额
    private Number preferentialAmount;//** 优惠金额
    private Number scopeOfApplication;//**适用范围（适用所有商品、适用指定商品、 适用指定品牌、 适用指定分类）
    private Number useTimeType;
    private Number usefulAfterCollect;//***领取后几天失效（优惠券有效期 ）

    public String getApplicableCountryId() {
        return applicableCountryId;
    }

    public String getApplicableCountryName() {
        return applicableCountryName;
    }

    public String getCollectEndTime() {
        return collectEndTime;
    }

    public String getCollectStartTime() {
        return collectStartTime;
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

    public Number getDiscount() {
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

    public Boolean getLimited() {
        return isLimited;
    }

    public Number getMinAmount() {
        return minAmount;
    }

    public Boolean getNotStock() {
        return isNotStock;
    }

    public Number getPreferentialAmount() {
        return preferentialAmount;
    }

    public Number getScopeOfApplication() {
        return scopeOfApplication;
    }

    public Number getUseTimeType() {
        return useTimeType;
    }

    public Number getUsefulAfterCollect() {
        return usefulAfterCollect;
    }

    public int getVoucherType() {
        return couponType;
    }

    public void setApplicableCountryId(String applicableCountryId) {
        this.applicableCountryId = applicableCountryId;
    }

    public void setApplicableCountryName(String applicableCountryName) {
        this.applicableCountryName = applicableCountryName;
    }

    public void setCollectEndTime(String collectEndTime) {
        this.collectEndTime = collectEndTime;
    }

    public void setCollectStartTime(String collectStartTime) {
        this.collectStartTime = collectStartTime;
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

    public void setDiscount(Number discount) {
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

    public void setLimited(Boolean limited) {
        isLimited = limited;
    }

    public void setMinAmount(Number minAmount) {
        this.minAmount = minAmount;
    }

    public void setNotStock(Boolean notStock) {
        isNotStock = notStock;
    }

    public void setPreferentialAmount(Number preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setScopeOfApplication(Number scopeOfApplication) {
        this.scopeOfApplication = scopeOfApplication;
    }

    public void setUseTimeType(Number useTimeType) {
        this.useTimeType = useTimeType;
    }

    public void setUsefulAfterCollect(Number usefulAfterCollect) {
        this.usefulAfterCollect = usefulAfterCollect;
    }

    public void setVoucherType(int couponType) {
        this.couponType = couponType;
    }
}
