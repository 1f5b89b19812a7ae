/*
 * Holds the server's answer to starting a payment. It has only getters, so whatever fills it must
 * set the fields directly. Being Serializable, the whole model, including otherMap, can be passed
 * in an Intent or Bundle.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

/**
 * A payment started with the server: tradeOutNo to query it later, actionVal the Alipay order
 * string or an H5 url, otherMap the WeChat pay request.
 */
public class RechargeModel implements Serializable {
    private String tradeOutNo;
    private String actionVal;
    private OtherMapBean otherMap;

    public String getTradeOutNo() {
        return tradeOutNo;
    }

    public String getActionVal() {
        return actionVal;
    }

    public OtherMapBean getOtherMap() {
        return otherMap;
    }

    /**
     * Serializable like the outer class, so an instance can travel inside a RechargeModel. Every
     * field, the time stamp included, is a string kept exactly as received.
     */
    public static class OtherMapBean implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
