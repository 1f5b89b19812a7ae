/*
 * Carries a numeric status and a refuseReason text. status is a boxed Number and may be null, so
 * readers check it before converting.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class CompanyStatusModel implements Serializable {

    private String refuseReason;
    private Number status;

    public String getRefuseReason() {
        return refuseReason;
    }

    public Number getStatus() {
        return status;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setStatus(Number status) {
        this.status = status;
    }
}
