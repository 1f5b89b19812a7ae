/*
 * Holds a user's profile and account state: identity and contact fields, the cash balance and
 * credit quota figures, settlement grouping and type, distribution details, and the approval level
 * names. Each field is read and written only through its own getter and setter, with no
 * validation, conversion or link between fields. Any consistency between related figures therefore
 * rests on whoever fills the object.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private Number accountBalance;//账户余额
    /**
     * The int flags here default to 0 until set, so an object never filled in reads as auto-pay
     * off and, for isDistribution, as an ordinary user; this cannot be told apart from an explicit
     * 0.
     */
    private int autoPay;//是否开通余额自动支付 0关闭 1开启
    /**
     * Typed as Object, so callers must check its runtime class before using it as a string or any
     * other value.
     */
    private Object avatar;//头像
    private String cnLevelName;//审批等级cn
    private String companyName;//公司名称
    private String distributionCommissionAmount;//分销总佣金
    /**
     * Also an int that defaults to 0, so 0 cannot be told apart from "no parent set".
     */
    private int distributionParentId;//上级分销商id
    private String enLevelName;//审批等级en
    /**
     * Test for the 200 code with intValue() == 200, not equals(200): Number.equals compares the
     * boxed type too, so a Double 200.0 would not equal an Integer 200.
     */
    private Number hasPayPassword;//状态 200表示已设置支付密码
    private String id;
    private Number initQuotaBalance;//额度
    private int isDistribution;//1分销商 0普通用户
    private String levelId;//用户所在货主的审批流程等级
    private String nickName;//昵称
    private String phone;//电话
    private String refuseReason;//拒绝原因
    private Number settleAmount;
    private String settleId;//用户所在货主结算id
    /**
     * Branch on intValue() for the listed codes; a null value here throws NullPointerException
     * when unboxed.
     */
    private Number settleType;//用户结算类别 0货到付款结算 2余额结算1额度结算
    private Number status;//状态200表示正常使用，其它表示禁用状态
    /**
     * Remaining quota is kept as text while used quota on the next line is a Number, so arithmetic
     * across them needs the string parsed first, e.g. new BigDecimal("150.00").
     */
    private String surplusQuotaBalance;//剩余额度
    private Number usedQuotaBalance;//已用额度
    private Number userLevel;//用户等级
    private String userLevelPic;//用户等级图片
    /**
     * A null userType read through intValue() throws, so check for null when the field may be
     * absent.
     */
    private Number userType;//用户类别 0普通用户；1货主管理员；2审批员；3结算；
    private String wechatUserId;//用户所绑定的微信id


    public Number getAccountBalance() {
        return accountBalance;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public Object getAvatar() {
        return avatar;
    }

    public String getCnLevelName() {
        return cnLevelName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDistributionCommissionAmount() {
        return distributionCommissionAmount;
    }

    public int getDistributionParentId() {
        return distributionParentId;
    }

    public String getEnLevelName() {
        return enLevelName;
    }

    public Number getHasPayPassword() {
        return hasPayPassword;
    }

    public String getId() {
        return id;
    }

    public Number getInitQuotaBalance() {
        return initQuotaBalance;
    }

    public int getIsDistribution() {
        return isDistribution;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public Number getSettleAmount() {
        return settleAmount;
    }

    public String getSettleId() {
        return settleId;
    }

    public Number getSettleType() {
        return settleType;
    }

    public Number getStatus() {
        return status;
    }

    public String getSurplusQuotaBalance() {
        return surplusQuotaBalance;
    }

    public Number getUsedQuotaBalance() {
        return usedQuotaBalance;
    }

    public Number getUserLevel() {
        return userLevel;
    }

    public String getUserLevelPic() {
        return userLevelPic;
    }

    public Number getUserType() {
        return userType;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    public void setAccountBalance(Number accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * Stores any int as given; values other than 0 and 1 are not rejected.
     */
    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setCnLevelName(String cnLevelName) {
        this.cnLevelName = cnLevelName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDistributionCommissionAmount(String distributionCommissionAmount) {
        this.distributionCommissionAmount = distributionCommissionAmount;
    }

    public void setDistributionParentId(int distributionParentId) {
        this.distributionParentId = distributionParentId;
    }

    public void setEnLevelName(String enLevelName) {
        this.enLevelName = enLevelName;
    }

    public void setHasPayPassword(Number hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitQuotaBalance(Number initQuotaBalance) {
        this.initQuotaBalance = initQuotaBalance;
    }

    public void setIsDistribution(int isDistribution) {
        this.isDistribution = isDistribution;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setSettleAmount(Number settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleId(String settleId) {
        this.settleId = settleId;
    }

    public void setSettleType(Number settleType) {
        this.settleType = settleType;
    }

    public void setStatus(Number status) {
        this.status = status;
    }

    public void setSurplusQuotaBalance(String surplusQuotaBalance) {
        this.surplusQuotaBalance = surplusQuotaBalance;
    }

    public void setUsedQuotaBalance(Number usedQuotaBalance) {
        this.usedQuotaBalance = usedQuotaBalance;
    }

    public void setUserLevel(Number userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelPic(String userLevelPic) {
        this.userLevelPic = userLevelPic;
    }

    public void setUserType(Number userType) {
        this.userType = userType;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
