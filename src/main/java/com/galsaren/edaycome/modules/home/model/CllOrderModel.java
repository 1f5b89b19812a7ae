/*
 * Collects the input for creating an order: a container pool id fixed at construction, warehouse
 * and address ids, insurance and priority choices, a remark, and lists of boxes and products. The
 * two lists start empty and have no setters, so callers fill them through the getters, which
 * return the live lists.
 */
package com.galsaren.edaycome.modules.home.model;

import java.util.ArrayList;
import java.util.List;

public class CllOrderModel {

    /**
     * Set by the constructor; the setter can replace it later.
     */
    private String containerPoolId;
    private String headWarehouseId;
    private String receiverAddressId;
    /**
     * Stored as ints rather than booleans; no range is checked here.
     */
    private int isInsurance;
    private String insurancePrice;
    private int isPrioritySupport;
    private String remark;
    /**
     * Final, so the same list object stays with the order while its contents change.
     */
    private final List<BoxModel> boxs = new ArrayList<>();
    /**
     * Holds whole BoxProductModel objects, not just ids.
     */
    private final List<BoxProductModel> productIds = new ArrayList<>();


    public CllOrderModel(String containerPoolId) {
        this.containerPoolId = containerPoolId;
    }

    public List<BoxModel> getBoxs() {
        return boxs;
    }

    public String getContainerPoolId() {
        return containerPoolId;
    }

    public String getHeadWarehouseId() {
        return headWarehouseId;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public int getIsPrioritySupport() {
        return isPrioritySupport;
    }

    public List<BoxProductModel> getProductIds() {
        return productIds;
    }

    public String getReceiverAddressId() {
        return receiverAddressId;
    }

    public String getRemark() {
        return remark;
    }

    public void setContainerPoolId(String containerPoolId) {
        this.containerPoolId = containerPoolId;
    }

    public void setHeadWarehouseId(String headWarehouseId) {
        this.headWarehouseId = headWarehouseId;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public void setIsPrioritySupport(int isPrioritySupport) {
        this.isPrioritySupport = isPrioritySupport;
    }

    public void setReceiverAddressId(String receiverAddressId) {
        this.receiverAddressId = receiverAddressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
