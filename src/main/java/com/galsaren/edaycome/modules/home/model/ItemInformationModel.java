/*
 * Describes one goods item: Chinese and English names, a count, a unit, a price, a weight, and
 * three int markers, ifCharged, ifLiquid and ifPowder. It is Serializable, which lets it travel
 * inside the orderChecks list of LocalSendMsgModel when that model is serialized. All values come
 * in through setters, since there is no constructor with arguments.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * 货物信息
 */
public class ItemInformationModel implements Serializable {
    /**
     * id and localId are separate longs, both 0 until set, and nothing here ties one to the other.
     */
    private long id;
    /**
     * The three markers are plain ints with no range check, and they default to 0.
     */
    private int ifCharged;
    private int ifLiquid;
    private int ifPowder;
    private String productNameCn;
    private String productNameEn;
    private int productNum;
    private double productPrice;
    private String unit;
    private double weight;
    private long localId;
    /**
     * Starts false through an explicit initializer. Its accessors are isOpen and setOpen, not
     * getIsOpen.
     */
    private boolean isOpen = false;

    public long getId() {
        return id;
    }

    public int getIfCharged() {
        return ifCharged;
    }

    public int getIfLiquid() {
        return ifLiquid;
    }

    public int getIfPowder() {
        return ifPowder;
    }

    public long getLocalId() {
        return localId;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public int getProductNum() {
        return productNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getUnit() {
        return unit;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setId(long id) {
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

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
