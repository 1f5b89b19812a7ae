/*
 * Caches one shipment draft locally: sender and receiver details, address ids, country, category
 * choices, the goods in orderChecks, package dimensions, a remark and the last quote figures.
 * Every value goes in through a setter and comes back through a getter, and the class does no
 * checks or conversions. It is Serializable, and orderChecks holds ItemInformationModel entries,
 * which are Serializable too. So the whole draft, goods included, can be written out together as
 * long as the list implementation given is serializable.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息本地缓存模型
 */
public class LocalSendMsgModel implements Serializable {
    /**
     * This field is public as well as exposed through isCheckedQuoted and setIsCheckedQuoted, so
     * code can change it without going through the setter. It defaults to false.
     */
    public boolean isCheckedQuoted;
    private String receiverName;
    private String receiverPhone;
    private String arriveAddress;
    private String detailAddress1;
    /**
     * countryCode and countryId are independent Strings, and nothing here keeps them in step.
     */
    private String countryCode;

    private String sendAddressId;
    private String receiveAddressId;
    /**
     * Holds the caller's list as given: setOrderChecks stores the reference and getOrderChecks
     * returns that same reference. Later changes to that list therefore show up here. The field is
     * null until set.
     */
    private List<ItemInformationModel> orderChecks;
    private String name;
    private String sendName;
    private String arriveName;
    private String countryId;
    /**
     * crossType, headType and categoryPosition are ints with no range check, and they read 0 when
     * never set.
     */
    private int crossType;
    private int headType;
    private String inlandWarehouseId;
    private String productCategoryId;
    /**
     * categoryName1 and categoryName2 are stored separately from productCategoryId, and nothing
     * here keeps them consistent.
     */
    private String categoryName1;
    private String categoryName2;
    private int categoryPosition;

    /**
     * sendAddress is a free String kept beside sendAddressId. Both are set separately and may
     * disagree.
     */
    private String sendAddress;

    /**
     * The quote is kept as primitives, so an unset quote reads 0.0 and 0 rather than null, and it
     * cannot be told apart from a real zero quote. QuotedAmountModel, by contrast, keeps its
     * figures as nullable Number values.
     */
    private double quotedPaidFee;
    private double quotedOriginFee;
    private int quotedAmount;

    public String getArriveAddress() {
        return arriveAddress;
    }

    public String getArriveName() {
        return arriveName;
    }

    public String getCategoryName1() {
        return categoryName1;
    }

    public String getCategoryName2() {
        return categoryName2;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public int getCrossType() {
        return crossType;
    }

    public String getDetailAddress1() {
        return detailAddress1;
    }

    public int getHeadType() {
        return headType;
    }

    public String getHeight() {
        return height;
    }

    public String getInlandWarehouseId() {
        return inlandWarehouseId;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public List<ItemInformationModel> getOrderChecks() {
        return orderChecks;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public int getQuotedAmount() {
        return quotedAmount;
    }

    public double getQuotedOriginFee() {
        return quotedOriginFee;
    }

    public double getQuotedPaidFee() {
        return quotedPaidFee;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendAddressId() {
        return sendAddressId;
    }

    public String getSendName() {
        return sendName;
    }

    public String getWidth() {
        return width;
    }

    public boolean isCheckedQuoted() {
        return isCheckedQuoted;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public void setArriveName(String arriveName) {
        this.arriveName = arriveName;
    }

    public void setCategoryName1(String categoryName1) {
        this.categoryName1 = categoryName1;
    }

    public void setCategoryName2(String categoryName2) {
        this.categoryName2 = categoryName2;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCrossType(int crossType) {
        this.crossType = crossType;
    }

    public void setDetailAddress1(String detailAddress1) {
        this.detailAddress1 = detailAddress1;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInlandWarehouseId(String inlandWarehouseId) {
        this.inlandWarehouseId = inlandWarehouseId;
    }

    public void setIsCheckedQuoted(boolean checkedQuoted) {
        isCheckedQuoted = checkedQuoted;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderChecks(List<ItemInformationModel> orderChecks) {
        this.orderChecks = orderChecks;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setQuotedAmount(int quotedAmount) {
        this.quotedAmount = quotedAmount;
    }

    public void setQuotedOriginFee(double quotedOriginFee) {
        this.quotedOriginFee = quotedOriginFee;
    }

    public void setQuotedPaidFee(double quotedPaidFee) {
        this.quotedPaidFee = quotedPaidFee;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendAddressId(String sendAddressId) {
        this.sendAddressId = sendAddressId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Package dimensions are Strings declared at the end of the class. They are stored as entered
     * and never parsed here, so callers must parse them before any size arithmetic.
     */
    private String width;
    private String length;
    private String height;
    private String remark;
}
