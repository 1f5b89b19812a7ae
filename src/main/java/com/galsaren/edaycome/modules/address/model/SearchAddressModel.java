/*
 * Serializable bean for one search hit, mostly read-only: only areaPostCodeByOne has a setter, so
 * the other fields come from whatever writes them directly.
 */
package com.galsaren.edaycome.modules.address.model;

import java.io.Serializable;

/**
 * One hit of address/select/search; areaPostCode lists the area's post codes, comma-separated,
 * and areaPostCodeByOne holds the one picked from them.
 */
public class SearchAddressModel implements Serializable {
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String areaPostCode;
    private String areaPostCodeByOne;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaPostCode() {
        return areaPostCode;
    }

    public String getAreaPostCodeByOne() {
        return areaPostCodeByOne;
    }

    /**
     * Stores one code picked from areaPostCode; nothing here checks that the value is one of the
     * comma-separated entries.
     */
    public void setAreaPostCodeByOne(String areaPostCodeByOne) {
        this.areaPostCodeByOne = areaPostCodeByOne;
    }
}
