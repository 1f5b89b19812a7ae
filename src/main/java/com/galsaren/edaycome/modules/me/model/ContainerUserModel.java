/*
 * Describes one user entry tied to a container: price, real name, phone, a setting id, numeric ids
 * and a local isCheck selection flag. Unlike the neighbouring models it does not implement
 * Serializable, so it cannot be passed as a Serializable extra. Its primitive fields read 0 or
 * false until set.
 */
package com.galsaren.edaycome.modules.me.model;

public class ContainerUserModel {

    private long containerId;
    private double price;
    private String realName;
    private String settingId;
    private long userId;
    private String phone;
    /**
     * Defaults to false. The accessors are named isCheck and setCheck, following the field name
     * rather than a property called check.
     */
    private boolean isCheck;//是否选择

    public long getContainerId() {
        return containerId;
    }

    public String getPhone() {
        return phone;
    }

    public double getPrice() {
        return price;
    }

    public String getRealName() {
        return realName;
    }

    public String getSettingId() {
        return settingId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContainerId(long containerId) {
        this.containerId = containerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
