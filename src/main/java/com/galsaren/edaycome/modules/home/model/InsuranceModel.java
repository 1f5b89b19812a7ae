/*
 * Holds two insurance service fees, the origin fee and the payable fee, as Strings. The same-named
 * fields in FrightCalculationModel and QuotedAmountModel are Number, so any arithmetic here needs
 * parsing first. This class is not Serializable.
 */
package com.galsaren.edaycome.modules.home.model;

public class InsuranceModel {
    private String insuranceOriginServiceFee;
    private String insurancePayableServiceFee;

    public String getInsuranceOriginServiceFee() {
        return insuranceOriginServiceFee;
    }

    public String getInsurancePayableServiceFee() {
        return insurancePayableServiceFee;
    }

    public void setInsuranceOriginServiceFee(String insuranceOriginServiceFee) {
        this.insuranceOriginServiceFee = insuranceOriginServiceFee;
    }

    public void setInsurancePayableServiceFee(String insurancePayableServiceFee) {
        this.insurancePayableServiceFee = insurancePayableServiceFee;
    }
}
