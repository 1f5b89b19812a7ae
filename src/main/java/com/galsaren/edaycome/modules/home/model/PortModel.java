/*
 * Describes one port: its int portId and portName, plus address parts, a countryCode, a createTime
 * string, a portType and a status. The constructor fills only portId and portName, and every other
 * field stays null or 0 until its setter runs. Unlike most models in this package, it is not
 * Serializable.
 */
package com.galsaren.edaycome.modules.home.model;

public class PortModel {

    private String area;
    private String city;
    private String countryCode;
    private String createTime;
    private String detailAddress;
    /**
     * id is a String and portId an int. They are stored separately and nothing links them.
     */
    private String id;
    private int portId;
    private String portName;
    /**
     * portType and status are ints accepted without range checks.
     */
    private int portType;
    private String province;
    private int status;

    /**
     * Because this is the only constructor, a PortModel cannot be created without these two
     * values. portName can still be null if null is passed.
     */
    public PortModel(int portId, String portName) {
        this.portId = portId;
        this.portName = portName;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public int getPortType() {
        return portType;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
