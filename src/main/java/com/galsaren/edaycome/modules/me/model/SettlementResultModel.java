/*
 * Carries one settlement record line as a serializable holder: when it was applied for, the linked
 * settlement number and the changed bill amount.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class SettlementResultModel implements Serializable {

    private String createTime;//申请时间
    private String linkNo;//改账户明细的关联单号：结算单号
    /**
     * Typed as Number, so a fractional amount survives only if read with doubleValue().
     */
    private Number tradeAmount;//账单金额（变化）

    public String getCreateTime() {
        return createTime;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public Number getTradeAmount() {
        return tradeAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public void setTradeAmount(Number tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
