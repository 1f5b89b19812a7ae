/*
 * Holds one withdrawal record for JSON mapping through Gson: amounts and timestamps are kept as
 * strings, ids as ints, along with the review outcome fields. The only accessor with logic is
 * getRejectDesc, which turns a missing reason into an empty string so display code need not check
 * for null.
 */
package com.galsaren.edaycome.modules.me.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WithdrawModel {

    /**
     * Both amounts stay as text, so any sum or comparison must parse them first, e.g. new
     * BigDecimal("10.50"); no numeric format is enforced here.
     */
    private String commissionAmount;
    private String createTime;
    /**
     * The int ids default to 0 when not set, which cannot be told apart from an id of 0.
     */
    private int id;
    private String payOrderId;
    private String phone;
    private String realName;
    private String rejectDesc;
    private int reviewId;
    private String reviewTime;
    private String updateTime;
    private int userId;
    private String withdrawAmount;
    private String withdrawNo;
    /**
     * The JSON key status is bound to withdrawStatus, so renaming the field keeps the mapping, but
     * changing the annotation value breaks it.
     */
    @SerializedName("status")
    private int withdrawStatus;

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRejectDesc() {
        // TextUtils.isEmpty is true for both null and "", so this returns "" in either case and
        // the stored value otherwise; the setter still stores null as given.
        if (TextUtils.isEmpty(rejectDesc))
            return "";
        else
            return rejectDesc;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectDesc(String rejectDesc) {
        this.rejectDesc = rejectDesc;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
