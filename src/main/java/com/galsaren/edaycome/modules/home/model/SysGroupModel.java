/*
 * Holds one entry: two String links, file_url and imgUrl, a Number sort value, a Boolean status
 * and a unit string, all passed through plain accessors.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

public class SysGroupModel implements Serializable{
       private String file_url;
       private String imgUrl;
       /**
        * sort and status are boxed, so both can be null. Unboxing status straight into a boolean
        * throws a NullPointerException when it was never set.
        */
       private Number sort;
       private Boolean status;
       private String unit;

    public String getFile_url() {
        return file_url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Number getSort() {
        return sort;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSort(Number sort) {
        this.sort = sort;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
