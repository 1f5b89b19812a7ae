/*
 * Holds one settlement account snapshot: cash-account top-up and spend, credit-account quota
 * figures, the amount waiting to be settled, plus id, status and version, all reached only through
 * plain getters and setters with no checks or derived values.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class SettlementModel implements Serializable {

    /**
     * Every amount here is typed as Number, so its concrete class depends on whoever fills it;
     * read amounts with doubleValue() rather than intValue(), which would turn 12.5 into 12.
     */
    private Number accountBalance;//账号里余额 现金账户充值金额
    private Number balanceSpend;//账号里现金账户的消费金额
    private String id;
    private Number initQuotaBalance;//信用账户额度
    private Number quotaBalanceNow;//信用账户可使用信用额度
    private Number quotaSpend;//信用账户的消费金额
    private Number settleAmount;//准备结款的金额
    /**
     * Status has no meaning inside this class; compare it through intValue(), because
     * Number.equals also checks the boxed type, so an Integer 1 does not equal a Double 1.0.
     */
    private Number status;
    private String version;


    public Number getAccountBalance() {
        return accountBalance;
    }

    public Number getBalanceSpend() {
        return balanceSpend;
    }

    public String getId() {
        return id;
    }

    public Number getInitQuotaBalance() {
        return initQuotaBalance;
    }

    public Number getQuotaBalanceNow() {
        return quotaBalanceNow;
    }

    public Number getQuotaSpend() {
        return quotaSpend;
    }

    public Number getSettleAmount() {
        return settleAmount;
    }

    public Number getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }


    public void setAccountBalance(Number accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBalanceSpend(Number balanceSpend) {
        this.balanceSpend = balanceSpend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitQuotaBalance(Number initQuotaBalance) {
        this.initQuotaBalance = initQuotaBalance;
    }

    public void setQuotaBalanceNow(Number quotaBalanceNow) {
        this.quotaBalanceNow = quotaBalanceNow;
    }

    public void setQuotaSpend(Number quotaSpend) {
        this.quotaSpend = quotaSpend;
    }

    public void setSettleAmount(Number settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setStatus(Number status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
