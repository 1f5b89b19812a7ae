/*
 * Holds one entry of a container consolidation listing: company, container, port names, prices,
 * rates, an effect range and status flags, plus a name. It is Serializable so it can be passed in
 * that form, and every field is a String or an int. The only constructor takes the name, so there
 * is no no-argument constructor, and the other fields start as null or zero until set.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * Any field added must also be serializable, or serializing an instance fails.
 */
public class ContainerConsolidationModel implements Serializable {

    private String companyLogo;
    private String companyName;
    private String containerName;
    private String containerRate;
    private int containerType;
    private int crossType;
    private String deliveryTime;
    /**
     * A String here, while the detail model keeps the same field as an Object.
     */
    private String distributorPrice;
    private int duringSale;
    /**
     * Ints here, while the detail model keeps effectMin and effectMax as strings.
     */
    private int effectMax;
    private int effectMin;
    private String endPortName;
    /**
     * Status values such as errorStatus, isExpired, duringSale and specialPriceFlag are plain
     * ints, with no range checked.
     */
    private int errorStatus;
    /**
     * A String, while the detail model's id is an int.
     */
    private String id;
    private int insuranceStatus;
    private int isExpired;
    private int onsale;
    /**
     * The real price and the sale price are separate strings; nothing here derives one from the
     * other.
     */
    private String realPrice;
    private String salePrice;
    private int specialPriceFlag;
    private String startPortName;
    private int taxStatus;
    /**
     * Has no matching field in the detail model; only the constructor or setName sets it.
     */
    private String name;

    /**
     * The name is stored as given, null included.
     */
    public ContainerConsolidationModel(String name) {
        this.name = name;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContainerName() {
        return containerName;
    }

    public String getContainerRate() {
        return containerRate;
    }

    public int getContainerType() {
        return containerType;
    }

    public int getCrossType() {
        return crossType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDistributorPrice() {
        return distributorPrice;
    }

    public int getDuringSale() {
        return duringSale;
    }

    public int getEffectMax() {
        return effectMax;
    }

    public int getEffectMin() {
        return effectMin;
    }

    public String getEndPortName() {
        return endPortName;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public String getId() {
        return id;
    }

    public int getInsuranceStatus() {
        return insuranceStatus;
    }

    public int getIsExpired() {
        return isExpired;
    }

    /**
     * Returns the name given at construction unless setName has replaced it.
     */
    public String getName() {
        return name;
    }

    public int getOnsale() {
        return onsale;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getSpecialPriceFlag() {
        return specialPriceFlag;
    }

    public String getStartPortName() {
        return startPortName;
    }

    public int getTaxStatus() {
        return taxStatus;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public void setContainerRate(String containerRate) {
        this.containerRate = containerRate;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public void setCrossType(int crossType) {
        this.crossType = crossType;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDistributorPrice(String distributorPrice) {
        this.distributorPrice = distributorPrice;
    }

    public void setDuringSale(int duringSale) {
        this.duringSale = duringSale;
    }

    public void setEffectMax(int effectMax) {
        this.effectMax = effectMax;
    }

    public void setEffectMin(int effectMin) {
        this.effectMin = effectMin;
    }

    public void setEndPortName(String endPortName) {
        this.endPortName = endPortName;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceStatus(int insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnsale(int onsale) {
        this.onsale = onsale;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecialPriceFlag(int specialPriceFlag) {
        this.specialPriceFlag = specialPriceFlag;
    }

    public void setStartPortName(String startPortName) {
        this.startPortName = startPortName;
    }

    public void setTaxStatus(int taxStatus) {
        this.taxStatus = taxStatus;
    }
}
