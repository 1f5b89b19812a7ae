/*
 * Serializable bean for one saved address, with no logic of its own: each field is read through a
 * getter and most are written through a setter. Boxed fields (addrType, isDefault, change) stay
 * null until something sets them. The primitive addrBizType reads 0 when unset, which by the type
 * codes means a parcel address.
 */
package com.galsaren.edaycome.modules.address.model;

import java.io.Serializable;

/**
 * A saved address (user/address/list); the fields carry the keys saveOrUpdate sends. addrType 0
 * is a pickup address, addrBizType 0 a parcel and 1 a container address.
 */
public class AddressDetailModel implements Serializable {
    private String id;
    private String countryId;
    private String countryNation;
    private String countryCode;
    private String countryName;
    private String version;
    /**
     * Has a getter but no setter, so this class never writes it. Its value has to come from
     * something that writes the field directly, such as a deserializer.
     */
    private String addressLibrary;
    private String supportCrossIds;
    /**
     * Boxed, so it is null when the source gave no value; unboxing it to compare with 0 needs a
     * null check first.
     */
    private Integer addrType;
    private String realName;
    private String phone;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String province;
    private String city;
    private String area;
    private String detailAddress;
    /**
     * Like addressLibrary, it is read here but has no setter, so it is filled only by direct field
     * writes.
     */
    private String fullName;
    private String postCode;
    private Integer isDefault;
    /**
     * A plain int, so an address whose source omits this value reads 0 and is treated as a parcel
     * address, not a container one.
     */
    private int addrBizType;
    /**
     * Boxed Boolean: three states, true, false and null when never set.
     */
    private Boolean change;

    public String getId() {
        return id;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryNation() {
        return countryNation;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getVersion() {
        return version;
    }

    public String getAddressLibrary() {
        return addressLibrary;
    }

    public String getSupportCrossIds() {
        return supportCrossIds;
    }

    public Integer getAddrType() {
        return addrType;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    /**
     * Reads the field detailAddress; the accessor pair is named AddrDetail, but anything that maps
     * by field name sees detailAddress.
     */
    public String getAddrDetail() {
        return detailAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPostCode() {
        return postCode;
    }

    /**
     * Returns the Integer itself, not a boolean, and may return null; testing it in a condition
     * unboxes it and throws on null.
     */
    public Integer isDefault() {
        return isDefault;
    }

    public int getAddrBizType() {
        return addrBizType;
    }

    public Boolean getChange() {
        return change;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryNation(String countryNation) {
        this.countryNation = countryNation;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSupportCrossIds(String supportCrossIds) {
        this.supportCrossIds = supportCrossIds;
    }

    public void setAddrType(Integer addrType) {
        this.addrType = addrType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddrDetail(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * Writes isDefault; pairs with isDefault() rather than a getDefault getter.
     */
    public void setDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setAddrBizType(int addrBizType) {
        this.addrBizType = addrBizType;
    }

    public void setChange(Boolean change) {
        this.change = change;
    }
}
