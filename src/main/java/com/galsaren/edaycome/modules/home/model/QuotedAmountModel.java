/*
 * Holds a quote: a fee, two insurance service fees, and a minDay to maxDay span, read and written
 * through plain accessors. It is Serializable and has exactly the same fields and types as
 * FrightCalculationModel, so values can be copied field by field between the two.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

//报价
public class QuotedAmountModel implements Serializable{
    /**
     * Each Number is null until set, so read it with intValue or doubleValue only after a null
     * check.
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
