/*
 * Serializable page of order rows. Count, page and totalPage describe the paging, and list holds
 * the rows of this page as ListBean items. The row fields use snake_case names, and their
 * accessors keep those names (getTotal_price, getOrder_sn). If any name-based mapper fills this
 * class, renaming a field changes which key it reads.
 */
package com.galsaren.edaycome.modules.chat.model;

import java.io.Serializable;
import java.util.List;

public class ChooseOrderModel implements Serializable {

    /**
     * The paging values are stored as given. Nothing here checks that page lies within totalPage
     * or that the list size agrees with count.
     */
    private int count;
    private int page;
    private int totalPage;
    /**
     * Stays null until setList is called. getList hands back the same list object that was set, so
     * changes made through it show up in this model.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row in the page, with plain fields and no logic.
     */
    public static class ListBean {

        /**
         * The price is kept as a String, so any arithmetic or comparison first needs parsing.
         */
        private String total_price;
        private String cart_id;
        private int total_num;
        private String store_name;
        private String group_order_id;
        private String order_sn;
        private String product_image;
        /**
         * The numeric order id is a long, while cart_id, group_order_id and order_sn are strings.
         */
        private long order_id;
        /**
         * The status codes are not interpreted anywhere in this class.
         */
        private int status;

        public String getTotal_price() {
            return total_price;
        }

        public String getCart_id() {
            return cart_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getGroup_order_id() {
            return group_order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getProduct_image() {
            return product_image;
        }

        public long getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setGroup_order_id(String group_order_id) {
            this.group_order_id = group_order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
