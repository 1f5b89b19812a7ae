/*
 * A plain serializable data holder with eighteen private fields, each read and written only
 * through its own getter and setter pair, with no validation, defaults or derived values. Every
 * field starts as null until its setter runs. Several fields use loose types (Number, Object,
 * boxed Boolean), so callers must check for null and convert values themselves rather than rely on
 * a fixed runtime type.
 */
package com.galsaren.edaycome.modules.user.model;

import java.io.Serializable;

/**
 * Every field is non-transient, so Java serialization writes all of them, and any value stored in
 * an Object field must itself be serializable for writing to succeed.
 */
public class LoginModel implements Serializable {

    /**
     * Typed as Number, so it may hold an Integer, Long, Double or any other subclass; read it with
     * intValue() or a similar method instead of casting to one concrete class.
     */
    private Number userType;

    /**
     * Untyped, so whatever object is stored comes back unchanged, and callers need an instanceof
     * check before using it.
     */
    private Object avatar;

    private Object userLevelName;

    private String chatId;

    private Object userLevel;

    private String phone;

    /**
     * A boxed Boolean with three states: true, false, or null when never set; unboxing it directly
     * in a condition throws NullPointerException on null.
     */
    private Boolean isBindPhone;

    private Number status;

    private String realName;

    private String serviceChatId;

    private String usrSign;

    private String countryNation;

    private String companyName;

    private String nickName;

    private String refuseReason;

    private String wechatUserId;

    private String id;

    private String token;

    public Object getAvatar() {
        return avatar;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryNation() {
        return countryNation;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsBindPhone() {
        return isBindPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getServiceChatId() {
        return serviceChatId;
    }

    public Number getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public Object getUserLevel() {
        return userLevel;
    }

    public Object getUserLevelName() {
        return userLevelName;
    }

    public Number getUserType() {
        return userType;
    }

    public String getUsrSign() {
        return usrSign;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    /**
     * Accepts any object, including null; a non-serializable value here makes later serialization
     * of the whole model fail with NotSerializableException.
     */
    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountryNation(String countryNation) {
        this.countryNation = countryNation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBindPhone(Boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setServiceChatId(String serviceChatId) {
        this.serviceChatId = serviceChatId;
    }

    public void setStatus(Number status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserLevel(Object userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelName(Object userLevelName) {
        this.userLevelName = userLevelName;
    }

    public void setUserType(Number userType) {
        this.userType = userType;
    }

    public void setUsrSign(String usrSign) {
        this.usrSign = usrSign;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
