/*
 * Describes one selectable payment channel: its id, display name, logo, channel and sub-channel
 * codes, device type and remark, plus a checked flag. The flag belongs to this entry alone.
 * Nothing in this class clears it on other entries, so any single-choice behaviour across a list
 * has to be kept by the code that toggles it.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

/**
 * 支付列表model
 */
public class PayListModel implements Serializable {

    /**
     * False for a new entry until setChecked is called.
     */
    private boolean checked;
    private String channelName;
    private String deviceType;
    private String id;
    private String logo;
    private String payChannel;
    private String paySubChannel;
    private String remark;

    public String getChannelName() {
        return channelName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySubChannel() {
        return paySubChannel;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPaySubChannel(String paySubChannel) {
        this.paySubChannel = paySubChannel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
