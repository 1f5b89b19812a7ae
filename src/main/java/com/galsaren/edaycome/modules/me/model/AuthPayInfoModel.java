/*
 * Holds two payment-authorization flags, autoPay and hasPayPassword, as Number, so either may be
 * null or any numeric type, and callers must convert them.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class AuthPayInfoModel implements Serializable {

    private Number autoPay;
    private Number hasPayPassword;

    public Number getAutoPay() {
        return autoPay;
    }

    public Number getHasPayPassword() {
        return hasPayPassword;
    }

    public void setAutoPay(Number autoPay) {
        this.autoPay = autoPay;
    }

    public void setHasPayPassword(Number hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }
}
