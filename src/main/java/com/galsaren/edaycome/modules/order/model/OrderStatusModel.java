/*
 * Represents one order-status entry, built through one of two constructors that fill different
 * fields. One sets status, statusId and error_id; the other sets a title and a description. Fields
 * the chosen constructor skips stay null, and the int flags new_status and read_status stay 0
 * until their setters run.
 */
package com.galsaren.edaycome.modules.order.model;

import java.io.Serializable;

public class OrderStatusModel implements Serializable {

    /**
     * Leaves order_title, order_status, id and order_id null. There is no no-argument constructor,
     * so every instance starts through this form or the two-argument one.
     */
    public OrderStatusModel(String status, String statusId,String error_id) {
        this.status = status;
        this.statusId = statusId;
        this.error_id = error_id;
    }

    /**
     * Arguments come as title then desc, but desc goes into order_status and title into
     * order_title. Swapping the arguments at a call site swaps what getOrder_status and
     * getOrder_title return.
     */
    public OrderStatusModel(String title, String desc) {
        this.order_status = desc;
        this.order_title = title;

    }

    private String error_id;


    public String getError_id() {
        return error_id;
    }

    public void setError_id(String error_id) {
        this.error_id = error_id;
    }

    private String status;

    private int new_status;

    public int getNew_status() {
        return new_status;
    }

    public void setNew_status(int new_status) {
        this.new_status = new_status;
    }

    private String id;
    private String order_id;
    private String order_status;
    private String order_title;
    private int read_status;
    private String statusId;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_title() {
        return order_title;
    }

    public int getRead_status() {
        return read_status;
    }


    public String getStatus() {
        return status;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
