/*
 * Describes one order message: the order number and type, the user, the destination country, and a
 * nested tracking entry. It is Serializable, so it can be passed whole through a Bundle or Intent.
 */
package com.galsaren.edaycome.modules.message.model;

import java.io.Serializable;

public class OrderMessageModel implements Serializable {

    private String destCountryCode;
    private int destCountryId;
    private String destCountryName;
    /**
     * This field is serialized with the outer object, which is why DtoBean also implements
     * Serializable.
     */
    private DtoBean dto;
    private int id;
    private String orderNo;
    private int orderType;
    private int userId;

    public String getDestCountryCode() {
        return destCountryCode;
    }

    public int getDestCountryId() {
        return destCountryId;
    }

    public String getDestCountryName() {
        return destCountryName;
    }

    public DtoBean getDto() {
        return dto;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getUserId() {
        return userId;
    }

    public void setDestCountryCode(String destCountryCode) {
        this.destCountryCode = destCountryCode;
    }

    public void setDestCountryId(int destCountryId) {
        this.destCountryId = destCountryId;
    }

    public void setDestCountryName(String destCountryName) {
        this.destCountryName = destCountryName;
    }

    public void setDto(DtoBean dto) {
        this.dto = dto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Its two fields are Object, so serialization succeeds only if the values put in them are
     * Serializable at runtime, otherwise writing the outer model throws NotSerializableException.
     */
    public static class DtoBean implements Serializable {

        private Object trackMsg;
        private Object trackTime;

        public Object getTrackMsg() {
            return trackMsg;
        }

        public Object getTrackTime() {
            return trackTime;
        }

        public void setTrackMsg(Object trackMsg) {
            this.trackMsg = trackMsg;
        }

        public void setTrackTime(Object trackTime) {
            this.trackTime = trackTime;
        }
    }
}
