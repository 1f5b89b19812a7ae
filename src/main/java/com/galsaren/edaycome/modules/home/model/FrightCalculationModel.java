/*
 * Holds a freight calculation result: a fee, two insurance service fees, and a minDay to maxDay
 * span, each read and written through plain accessors. It is Serializable, so it can be passed in
 * serialized form. Its field set matches QuotedAmountModel exactly.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

//计算运费报价
public class FrightCalculationModel implements Serializable {
    /**
     * Number leaves the numeric type open. Each field is null until set, so callers must check
     * before calling intValue or doubleValue.
     */
    private Number fee;
    private Number insuranceOriginServiceFee;
    private Number insurancePayableServiceFee;
    private Number maxDay;
    private Number minDay;

    public Number getFee() {
        return fee;
    }

    public Number getInsuranceOriginServiceFee() {
        return insuranceOriginServiceFee;
    }

    public Number getInsurancePayableServiceFee() {
        return insurancePayableServiceFee;
    }

    public Number getMaxDay() {
        return maxDay;
    }

    public Number getMinDay() {
        return minDay;
    }

    public void setFee(Number fee) {
        this.fee = fee;
    }

    public void setInsuranceOriginServiceFee(Number insuranceOriginServiceFee) {
        this.insuranceOriginServiceFee = insuranceOriginServiceFee;
    }

    public void setInsurancePayableServiceFee(Number insurancePayableServiceFee) {
        this.insurancePayableServiceFee = insurancePayableServiceFee;
    }

    public void setMaxDay(Number maxDay) {
        this.maxDay = maxDay;
    }

    public void setMinDay(Number minDay) {
        this.minDay = minDay;
    }
}
