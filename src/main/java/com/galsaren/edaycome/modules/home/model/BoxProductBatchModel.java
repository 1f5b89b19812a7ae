package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * One product id with its count, sent (as JSON) in a batch edit of consolidation products.
 */
public class BoxProductBatchModel implements Serializable {
    private String productId;
    private String productNum;

    public BoxProductBatchModel(String productId, String productNum) {
        this.productId = productId;
        this.productNum = productNum;
    }
}
