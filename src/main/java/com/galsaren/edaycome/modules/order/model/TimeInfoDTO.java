/*
 * Holds order timestamps as strings, plus a payment cut-off as a Long. The cancel-time and
 * post-payment-time getters substitute the placeholder "--" when the stored value is null or
 * empty. Every other getter returns its field unchanged.
 */
package com.galsaren.edaycome.modules.order.model;

import android.text.TextUtils;

public class TimeInfoDTO {

    private String cancelTime;
    private String createTime;
    private String markErrorTime;
    /**
     * Boxed Long that may be null. Assigning getPayCutTime() to a long unboxes it and throws
     * NullPointerException when unset.
     */
    private Long payCutTime;
    private String postPayTime;
    private String prePayTime;
    private String successTime;

    public String getCancelTime() {
        // TextUtils.isEmpty is true for both null and length 0. So setCancelTime("") and
        // setCancelTime(null) both read back "--", while " " is returned as is. The getter
        // therefore does not round-trip an empty value.
        if(TextUtils.isEmpty(cancelTime)){
            return "--";
        }
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMarkErrorTime() {
        return markErrorTime;
    }

    public Long getPayCutTime() {
        return payCutTime;
    }

    public String getPostPayTime() {
        if(TextUtils.isEmpty(postPayTime)){
            return "--";
        }
        return postPayTime;
    }

    public String getPrePayTime() {
        return prePayTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMarkErrorTime(String markErrorTime) {
        this.markErrorTime = markErrorTime;
    }

    public void setPayCutTime(Long payCutTime) {
        this.payCutTime = payCutTime;
    }

    public void setPostPayTime(String postPayTime) {
        this.postPayTime = postPayTime;
    }

    public void setPrePayTime(String prePayTime) {
        this.prePayTime = prePayTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }
}
