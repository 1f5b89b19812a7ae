/*
 * Carries one order status message: the order, its product and price, the old and new status
 * codes, and a read flag. All fields are plain values behind getters and setters, except time,
 * whose getter returns formatted text through TimeUtils rather than the stored number.
 */
package com.galsaren.edaycome.modules.message.model;

import utils.TimeUtils;

public class MessageOrderStatusModel {

    /**
     * A string timestamp held alongside the numeric time field; the two are separate, and neither
     * is derived from the other.
     */
    private String create_time;
    private String id;
    private String image;
    private String link_id;
    private int link_type;
    private String mer_id;
    /**
     * Together with old_status, this records a transition as a pair of codes; status_desc holds
     * its text form.
     */
    private int new_status;
    private int old_status;
    private String order_id;
    private int order_num;
    private String order_price;
    private String order_sn;
    private String product_id;
    private String product_name;
    private int read_status;
    /**
     * Declared as Object, so any JSON value type can land here, and callers must check the runtime
     * type before use.
     */
    private Object read_time;
    private String status_desc;
    /**
     * Boxed Long, so it can be null; setTime stores it as given, and it is formatted only when
     * getTime is read.
     */
    private Long time;
    private String uid;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink_id() {
        return link_id;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getMer_id() {
        return mer_id;
    }

    public int getNew_status() {
        return new_status;
    }

    public int getOld_status() {
        return old_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getRead_status() {
        return read_status;
    }

    public Object getRead_time() {
        return read_time;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTime() {
        // Returns a formatted string, not the stored number. The raw value has no getter, so code
        // that needs it for sorting has to go through setTime's caller.
        return TimeUtils.formatTime(time);
    }

    public String getUid() {
        return uid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public void setNew_status(int new_status) {
        this.new_status = new_status;
    }

    public void setOld_status(int old_status) {
        this.old_status = old_status;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setRead_time(Object read_time) {
        this.read_time = read_time;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
