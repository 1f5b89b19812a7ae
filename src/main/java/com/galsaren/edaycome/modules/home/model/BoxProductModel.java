/*
 * Holds one product line: names, declared value, count, image address, three int flags and a
 * selection mark. BoxProductAdapter reads these fields to draw a row and writes the count and the
 * selection back as the user edits them. The class is Serializable, so every field must stay
 * serializable for instances to be passed in that form.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

public class BoxProductModel implements Serializable {
    /**
     * Kept as a string.
     */
    private String id;

    /**
     * 商品名称
     */
    private String cllProductName;

    /**
     * 商品名称(英文)
     */
    private String cllProductEnName;

    /**
     * 申报价值（RMB）
     */
    private String cllProductDeclared;

    /**
     * 产品数量
     */
    private int cllProductNum;

    /**
     * 产品图片
     */
    private String cllProductImgUrl;


    /**
     * 是否带电
     */
    private int ifCharged;

    /**
     * 是否液体
     */
    private int ifLiquid;

    /**
     * 是否粉末
     */
    private int ifPowder;
    /**
     * Selection state toggled by the row's select icon. Because it is an ordinary field, it is
     * serialized and printed by toString with the rest.
     */
    private boolean isSel;

    public String getCllProductDeclared() {
        return cllProductDeclared;
    }

    public String getCllProductEnName() {
        return cllProductEnName;
    }

    public String getCllProductImgUrl() {
        return cllProductImgUrl;
    }

    public String getCllProductName() {
        return cllProductName;
    }

    /**
     * The adapter's buttons and watcher keep this at 1 or more for edits made in the row, but the
     * setter accepts any int.
     */
    public int getCllProductNum() {
        return cllProductNum;
    }

    public String getId() {
        return id;
    }

    /**
     * The three flags are plain ints; no range of values is enforced in this class.
     */
    public int getIfCharged() {
        return ifCharged;
    }

    public int getIfLiquid() {
        return ifLiquid;
    }

    public int getIfPowder() {
        return ifPowder;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setCllProductDeclared(String cllProductDeclared) {
        this.cllProductDeclared = cllProductDeclared;
    }

    public void setCllProductEnName(String cllProductEnName) {
        this.cllProductEnName = cllProductEnName;
    }

    public void setCllProductImgUrl(String cllProductImgUrl) {
        this.cllProductImgUrl = cllProductImgUrl;
    }

    public void setCllProductName(String cllProductName) {
        this.cllProductName = cllProductName;
    }

    /**
     * Called by the adapter on every tap and every text change of the count field, including
     * repeated calls with the same value.
     */
    public void setCllProductNum(int cllProductNum) {
        this.cllProductNum = cllProductNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfCharged(int ifCharged) {
        this.ifCharged = ifCharged;
    }

    public void setIfLiquid(int ifLiquid) {
        this.ifLiquid = ifLiquid;
    }

    public void setIfPowder(int ifPowder) {
        this.ifPowder = ifPowder;
    }

    /**
     * The parameter is named sel while the field is isSel, so the field is assigned without this.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Lists every field, including the selection flag, with string fields in single quotes; null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "BoxProductModel{" +
                "id='" + id + '\'' +
                ", cllProductName='" + cllProductName + '\'' +
                ", cllProductEnName='" + cllProductEnName + '\'' +
                ", cllProductDeclared='" + cllProductDeclared + '\'' +
                ", cllProductNum=" + cllProductNum +
                ", cllProductImgUrl='" + cllProductImgUrl + '\'' +
                ", ifCharged=" + ifCharged +
                ", ifLiquid=" + ifLiquid +
                ", ifPowder=" + ifPowder +
                ", isSel=" + isSel +
                '}';
    }
}
