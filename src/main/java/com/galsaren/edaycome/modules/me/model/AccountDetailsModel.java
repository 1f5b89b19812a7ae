/*
 * Holds one month of account details: total expense and income, a month label, and a list of bill
 * entries. Each entry carries several amounts, numeric type codes, identifiers, its creation month
 * and time, and a nested ExtInfoBean with a destination country code and name. All three classes
 * implement Serializable, so the whole object graph can go into a Bundle or through Java
 * serialization. That also requires the list stored in userBillResponses to be a serializable
 * implementation.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;
import java.util.List;

public class AccountDetailsModel implements Serializable {

    /**
     * Boxed Doubles, so both totals are null until set, and unboxing them without a check would
     * throw.
     */
    private Double expend;
    private Double income;
    private String mon;
    /**
     * The getter returns the same list the setter received, or null if none was set, so changes to
     * it are shared.
     */
    private List<UserBillResponsesBean> userBillResponses;

    public Double getExpend() {
        return expend;
    }

    public Double getIncome() {
        return income;
    }

    public String getMon() {
        return mon;
    }

    public List<UserBillResponsesBean> getUserBillResponses() {
        return userBillResponses;
    }

    public void setExpend(Double expend) {
        this.expend = expend;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public void setUserBillResponses(List<UserBillResponsesBean> userBillResponses) {
        this.userBillResponses = userBillResponses;
    }

    /**
     * One bill line within the month. It is static, so it can be created and deserialized without
     * an outer instance.
     */
    public static class UserBillResponsesBean implements Serializable {

        private Double accountBalance;
        /**
         * billType and recordType are typed as Number, so any numeric subclass can be stored.
         * Readers convert them with intValue or similar and must handle null.
         */
        private Number billType;
        private String createMon;
        private String createTime;
        /**
         * Nested extra info, null unless a value has been set.
         */
        private ExtInfoBean extInfo;
        private String id;
        private String linkId;
        private String linkNo;
        private String payCurrency;
        private Number recordType;
        /**
         * Three separate amounts are kept per entry. This class does no arithmetic between them
         * and does not keep them consistent.
         */
        private Double showAmount;
        private Double tradeAmount;
        private Double userAmount;
        private String userId;

        public Double getAccountBalance() {
            return accountBalance;
        }

        public Number getBillType() {
            return billType;
        }

        public String getCreateMon() {
            return createMon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public String getId() {
            return id;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkNo() {
            return linkNo;
        }

        public String getPayCurrency() {
            return payCurrency;
        }

        public Number getRecordType() {
            return recordType;
        }

        public Double getShowAmount() {
            return showAmount;
        }

        public Double getTradeAmount() {
            return tradeAmount;
        }

        public Double getUserAmount() {
            return userAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountBalance(Double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setBillType(Number billType) {
            this.billType = billType;
        }

        public void setCreateMon(String createMon) {
            this.createMon = createMon;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setLinkNo(String linkNo) {
            this.linkNo = linkNo;
        }

        public void setPayCurrency(String payCurrency) {
            this.payCurrency = payCurrency;
        }

        public void setRecordType(Number recordType) {
            this.recordType = recordType;
        }

        public void setShowAmount(Double showAmount) {
            this.showAmount = showAmount;
        }

        public void setTradeAmount(Double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public void setUserAmount(Double userAmount) {
            this.userAmount = userAmount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Holds only destination-country data as two plain strings, with no validation.
         */
        public static class ExtInfoBean implements Serializable {

            private String destCountryCode;
            private String destCountryName;

            public String getDestCountryCode() {
                return destCountryCode;
            }

            public String getDestCountryName() {
                return destCountryName;
            }

            public void setDestCountryCode(String destCountryCode) {
                this.destCountryCode = destCountryCode;
            }

            public void setDestCountryName(String destCountryName) {
                this.destCountryName = destCountryName;
            }
        }
    }
}
