package com.galsaren.edaycome.modules.order.model;

/**
 * One title/content row of the container order detail (box, amount and order-info lists).
 */
public class OrderDetailItemModel {

    private String title;
    private String content;

    public OrderDetailItemModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
