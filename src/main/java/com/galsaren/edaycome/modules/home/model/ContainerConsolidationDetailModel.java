/*
 * Holds the full detail of one consolidation container listing: names, ports, times, rates,
 * prices, volume figures, status flags and a list of warehouses. Every field is read and written
 * through a plain getter or setter, with no checks or conversions. There is no constructor, so an
 * instance starts with zero ints and null references until its fields are set. Several fields
 * share names with ContainerConsolidationModel but have different types, so values cannot be
 * copied between the two classes without conversion.
 */
package com.galsaren.edaycome.modules.home.model;

import java.util.List;

public class ContainerConsolidationDetailModel {

    private String announcements;
    private String containerName;
    /**
     * Rates are kept as strings and are not parsed.
     */
    private String containerRate;
    /**
     * Type, cross type, insurance, on-sale, tax and priority-support values are plain ints, and
     * this class gives no meaning to their values.
     */
    private int containerType;
    private String costPrice;
    /**
     * Time values are strings. Nothing here parses or compares them, so an order such as start
     * before end is not checked.
     */
    private String createTime;
    private String deliveryTime;
    /**
     * Typed as Object, so callers must check the runtime type before use; the list model keeps the
     * same field as a String.
     */
    private Object distributorPrice;
    /**
     * Strings here, while ContainerConsolidationModel holds effectMin and effectMax as ints.
     */
    private String effectMax;
    private String effectMin;
    /**
     * Port ids and port names are stored separately, so an id and its name are not checked to
     * match.
     */
    private int endPortId;
    private String endPortName;
    private String endTime;
    /**
     * An int here, while the list model uses a String id, so comparing the two needs a conversion.
     */
    private int id;
    private int insuranceStatus;
    private String latestArrivedTime;
    private int onsale;
    private String ontimeRate;
    /**
     * An int, unlike the other rates, which are strings.
     */
    private int orderPreRate;
    /**
     * Stored apart from priorityDeliverySupport; this class does not tie the price to that flag.
     */
    private String priorityDeliveryPrice;
    private int priorityDeliverySupport;
    /**
     * The three volume fields are strings, and nothing here checks that they agree with each
     * other.
     */
    private String realSaleVol;
    private String remark;
    private String salePrice;
    private String shippingMarkPrefix;
    private int startPortId;
    private String startPortName;
    private String startTime;
    private String stockVol;
    private String targetCountryCode;
    private int taxStatus;
    private String totalVol;
    private String updateTime;
    private int crossType;
    /**
     * Reuses the element type nested in WarehouseListModel, so any change to that type changes
     * this list too.
     */
    private List<WarehouseListModel.WarehouseBeanListBean> warehouseBeanList;

    public String getAnnouncements() {
        return announcements;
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

    public String getCostPrice() {
        return costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCrossType() {
        return crossType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Returns whatever was set, of any type, or null.
     */
    public Object getDistributorPrice() {
        return distributorPrice;
    }

    public String getEffectMax() {
        return effectMax;
    }

    public String getEffectMin() {
        return effectMin;
    }

    public int getEndPortId() {
        return endPortId;
    }

    public String getEndPortName() {
        return endPortName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getInsuranceStatus() {
        return insuranceStatus;
    }

    public String getLatestArrivedTime() {
        return latestArrivedTime;
    }

    public int getOnsale() {
        return onsale;
    }

    public String getOntimeRate() {
        return ontimeRate;
    }

    public int getOrderPreRate() {
        return orderPreRate;
    }

    public String getPriorityDeliveryPrice() {
        return priorityDeliveryPrice;
    }

    public int getPriorityDeliverySupport() {
        return priorityDeliverySupport;
    }

    public String getRealSaleVol() {
        return realSaleVol;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getShippingMarkPrefix() {
        return shippingMarkPrefix;
    }

    public int getStartPortId() {
        return startPortId;
    }

    public String getStartPortName() {
        return startPortName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStockVol() {
        return stockVol;
    }

    public String getTargetCountryCode() {
        return targetCountryCode;
    }

    public int getTaxStatus() {
        return taxStatus;
    }

    public String getTotalVol() {
        return totalVol;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes show up in this model.
     */
    public List<WarehouseListModel.WarehouseBeanListBean> getWarehouseBeanList() {
        return warehouseBeanList;
    }

    public void setAnnouncements(String announcements) {
        this.announcements = announcements;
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

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrossType(int crossType) {
        this.crossType = crossType;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDistributorPrice(Object distributorPrice) {
        this.distributorPrice = distributorPrice;
    }

    public void setEffectMax(String effectMax) {
        this.effectMax = effectMax;
    }

    public void setEffectMin(String effectMin) {
        this.effectMin = effectMin;
    }

    public void setEndPortId(int endPortId) {
        this.endPortId = endPortId;
    }

    public void setEndPortName(String endPortName) {
        this.endPortName = endPortName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsuranceStatus(int insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public void setLatestArrivedTime(String latestArrivedTime) {
        this.latestArrivedTime = latestArrivedTime;
    }

    public void setOnsale(int onsale) {
        this.onsale = onsale;
    }

    public void setOntimeRate(String ontimeRate) {
        this.ontimeRate = ontimeRate;
    }

    public void setOrderPreRate(int orderPreRate) {
        this.orderPreRate = orderPreRate;
    }

    public void setPriorityDeliveryPrice(String priorityDeliveryPrice) {
        this.priorityDeliveryPrice = priorityDeliveryPrice;
    }

    public void setPriorityDeliverySupport(int priorityDeliverySupport) {
        this.priorityDeliverySupport = priorityDeliverySupport;
    }

    public void setRealSaleVol(String realSaleVol) {
        this.realSaleVol = realSaleVol;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setShippingMarkPrefix(String shippingMarkPrefix) {
        this.shippingMarkPrefix = shippingMarkPrefix;
    }

    public void setStartPortId(int startPortId) {
        this.startPortId = startPortId;
    }

    public void setStartPortName(String startPortName) {
        this.startPortName = startPortName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStockVol(String stockVol) {
        this.stockVol = stockVol;
    }

    public void setTargetCountryCode(String targetCountryCode) {
        this.targetCountryCode = targetCountryCode;
    }

    public void setTaxStatus(int taxStatus) {
        this.taxStatus = taxStatus;
    }

    public void setTotalVol(String totalVol) {
        this.totalVol = totalVol;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Keeps the given list reference, and null is accepted.
     */
    public void setWarehouseBeanList(List<WarehouseListModel.WarehouseBeanListBean> warehouseBeanList) {
        this.warehouseBeanList = warehouseBeanList;
    }
}
