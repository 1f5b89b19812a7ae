package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * The answer to creating a consolidation order: the new order's id, used to pay for it.
 */
public class ContainerOrderModel implements Serializable {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
