package com.galsaren.edaycome.modules.me.model;

/**
 * 同 RechargeModel
 */
public class DirectPayModel extends RechargeModel {
}
