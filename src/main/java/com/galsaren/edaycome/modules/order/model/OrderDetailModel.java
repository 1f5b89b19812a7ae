/*
 * Holds the detail of one order as a tree of plain data objects. The outer model carries
 * identifiers, status strings, timestamps, sizes and flags, and links to nested beans for the fee
 * breakdown, the tracking records, the warehouse and the two party addresses. No method computes
 * or validates anything: each getter returns the field as stored and each setter overwrites it, so
 * callers fill the tree and then read it. Every nested type is a static class implementing
 * Serializable, so the whole tree can go through Java serialization together, as long as the
 * values in the Object-typed fields and the list implementation are serializable too.
 */
package com.galsaren.edaycome.modules.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer object holds references to its nested beans, not copies. Unset reference fields stay
 * null and unset int fields stay 0, so only the reference types can tell "absent" from zero. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field here therefore changes it, and streams written before the change no longer
 * deserialize.
 */
public class OrderDetailModel implements Serializable {

    /**
     * Several time fields are typed Object, while confirmTime, createTime and handleTime are
     * String and payCutTime is Number. Callers must check the runtime type before casting. For
     * example, String.valueOf(getPayTime()) yields the text "null" when nothing was set.
     */
    private Object cancelTime;
    private String compensationId;
    /**
     * Money values use the abstract Number type, so no arithmetic is defined here. A reader picks
     * the precision with doubleValue(), intValue() and so on. It must null-check first, because
     * calling those on an unset field throws NullPointerException.
     */
    private Number compensationValueGuess;
    private Number compensationValuePayable;
    private String confirmTime;
    private String createTime;
    /**
     * Weights, volumes and dimensions (this field, realWeightTotal, realVolumeTotal, length, width
     * and height) are kept as text. Sorting or summing them needs parsing, and a value like "1.5"
     * passed to Integer.parseInt would throw NumberFormatException.
     */
    private String crossFinalWeightTotal;
    private Object errorMsg;
    private String errorStatus;
    private String handleTime;

    /**
     * Fee breakdown for the order, reached through getOrderAmounts(). It keeps its own
     * insurancePayableServiceFee, insurancePrice and isInsurance, separate from the same-named
     * fields on the outer model. Writing one copy leaves the other unchanged, so a change that
     * must show in both places needs both setters.
     */
    public static class OrderAmountsBean implements Serializable {

        private Number couponDiscountFee;
        private Number crossFee;
        private Number headFee;
        private Number insuranceOriginServiceFee;
        private Number insurancePayableServiceFee;
        private Number insurancePrice;
        /**
         * Unlike its neighbours this field is public, so code may write it directly and bypass
         * setIsInsurance. Being an int, it reads 0 when never set.
         */
        public int isInsurance;
        private Number orderCompensationGuessPrice;
        private Number tailFee;
        /**
         * totalFee, userTotalFee and the discount fields are stored independently, and nothing
         * here derives one from the others. After a discount changes, the totals keep their old
         * values until set explicitly.
         */
        private Number totalFee;
        private Number userTotalFee;
        private Number vipDiscountFee;

        public Number getCouponDiscountFee() {
            return couponDiscountFee;
        }

        public Number getCrossFee() {
            return crossFee;
        }

        public Number getHeadFee() {
            return headFee;
        }

        public Number getInsuranceOriginServiceFee() {
            return insuranceOriginServiceFee;
        }

        public Number getInsurancePayableServiceFee() {
            return insurancePayableServiceFee;
        }

        public Number getInsurancePrice() {
            return insurancePrice;
        }

        public int getIsInsurance() {
            return isInsurance;
        }

        public Number getOrderCompensationGuessPrice() {
            return orderCompensationGuessPrice;
        }

        public Number getTailFee() {
            return tailFee;
        }

        public Number getTotalFee() {
            return totalFee;
        }

        public Number getUserTotalFee() {
            return userTotalFee;
        }

        public Number getVipDiscountFee() {
            return vipDiscountFee;
        }

        public void setCouponDiscountFee(Number couponDiscountFee) {
            this.couponDiscountFee = couponDiscountFee;
        }

        public void setCrossFee(Number crossFee) {
            this.crossFee = crossFee;
        }

        public void setHeadFee(Number headFee) {
            this.headFee = headFee;
        }

        public void setInsuranceOriginServiceFee(Number insuranceOriginServiceFee) {
            this.insuranceOriginServiceFee = insuranceOriginServiceFee;
        }

        public void setInsurancePayableServiceFee(Number insurancePayableServiceFee) {
            this.insurancePayableServiceFee = insurancePayableServiceFee;
        }

        public void setInsurancePrice(Number insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public void setIsInsurance(int isInsurance) {
            this.isInsurance = isInsurance;
        }

        public void setOrderCompensationGuessPrice(Number orderCompensationGuessPrice) {
            this.orderCompensationGuessPrice = orderCompensationGuessPrice;
        }

        public void setTailFee(Number tailFee) {
            this.tailFee = tailFee;
        }

        public void setTotalFee(Number totalFee) {
            this.totalFee = totalFee;
        }

        public void setUserTotalFee(Number userTotalFee) {
            this.userTotalFee = userTotalFee;
        }

        public void setVipDiscountFee(Number vipDiscountFee) {
            this.vipDiscountFee = vipDiscountFee;
        }
    }



    /**
     * insurancePayableServiceFee, insurancePrice and isInsurance below duplicate fields of
     * OrderAmountsBean and are not linked to them.
     */
    private String insurancePng;
    private Number insurancePayableServiceFee;
    private Number insurancePrice;
    private Object latestTrackMsg;
    /**
     * Public like its twin in OrderAmountsBean, so direct writes skip setIsInsurance; it defaults
     * to 0.
     */
    public int isInsurance;
    private String length;
    /**
     * Holds whatever List the setter received, which may be null. The model never creates an empty
     * list, so iterating getLogisticsRecords() without a null check fails on an object whose
     * records were never set.
     */
    private List<LogisticsRecordsBean> logisticsRecords;
    private Object markErrorTime;
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String payStatus;
    private Object payTime;
    private String productCategoryName;
    private String realVolumeTotal;
    private String realWeightTotal;
    /**
     * Both receiver and sender use SenderBean, so the two parties share one address shape and any
     * change to SenderBean affects both.
     */
    private SenderBean receiver;
    private String receiverAccount;
    private String receiverAccountName;
    private String rejectMsg;
    private Object remark;
    private SenderBean sender;
    /**
     * showCompensation is a primitive int defaulting to 0. The other show flags (showOrderCancel,
     * showOrderTraceSubmit, showPaid) are nullable Number values declared further down.
     */
    private int showCompensation;
    private String userId;
    private String width;
    /**
     * Null until setOrderAmounts is called, so getOrderAmounts().getTotalFee() on such an object
     * throws NullPointerException.
     */
    private OrderAmountsBean orderAmounts;
    private Number payCutTime;
    private Object successTime;
    /**
     * userAmountTotal is a Number here, whereas OrderPayResultModel stores a value of the same
     * name as a String.
     */
    private Number userAmountTotal;
    private String ushowStatus;


    public Object getCancelTime() {
        return cancelTime;
    }

    public String getCompensationId() {
        return compensationId;
    }

    public Number getCompensationValueGuess() {
        return compensationValueGuess;
    }

    public Number getCompensationValuePayable() {
        return compensationValuePayable;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCrossFinalWeightTotal() {
        return crossFinalWeightTotal;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public String getHandleTime() {
        return handleTime;
    }

    /**
     * Reads height, which is declared after the setters. Java field order does not affect access,
     * so the late block behaves like the fields above.
     */
    public String getHeight() {
        return height;
    }

    public Number getInsurancePayableServiceFee() {
        return insurancePayableServiceFee;
    }

    public String getInsurancePng() {
        return insurancePng;
    }

    public Number getInsurancePrice() {
        return insurancePrice;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public Object getLatestTrackMsg() {
        return latestTrackMsg;
    }

    public String getLength() {
        return length;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this model.
     */
    public List<LogisticsRecordsBean> getLogisticsRecords() {
        return logisticsRecords;
    }

    public Object getMarkErrorTime() {
        return markErrorTime;
    }

    /**
     * May return null when no fee breakdown was set; see the orderAmounts field.
     */
    public OrderAmountsBean getOrderAmounts() {
        return orderAmounts;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Number getPayCutTime() {
        return payCutTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Object getPayTime() {
        return payTime;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getRealVolumeTotal() {
        return realVolumeTotal;
    }

    public String getRealWeightTotal() {
        return realWeightTotal;
    }

    public SenderBean getReceiver() {
        return receiver;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public String getReceiverAccountName() {
        return receiverAccountName;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public Object getRemark() {
        return remark;
    }

    public SenderBean getSender() {
        return sender;
    }

    public int getShowCompensation() {
        return showCompensation;
    }

    /**
     * Returns the raw Number, possibly null. A caller testing it against 1 must null-check and
     * convert first, for example n != null && n.intValue() == 1.
     */
    public Number getShowOrderCancel() {
        return showOrderCancel;
    }

    public Number getShowOrderTraceSubmit() {
        return showOrderTraceSubmit;
    }

    public Number getShowPaid() {
        return showPaid;
    }

    public Object getSuccessTime() {
        return successTime;
    }

    public Number getUserAmountTotal() {
        return userAmountTotal;
    }

    public String getUserId() {
        return userId;
    }

    public String getUshowStatus() {
        return ushowStatus;
    }

    /**
     * Returns the warehouse bean by reference, or null when none was set.
     */
    public WarehouseBean getWarehouse() {
        return warehouse;
    }

    public String getWidth() {
        return width;
    }

    public void setCancelTime(Object cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCompensationId(String compensationId) {
        this.compensationId = compensationId;
    }

    public void setCompensationValueGuess(Number compensationValueGuess) {
        this.compensationValueGuess = compensationValueGuess;
    }

    public void setCompensationValuePayable(Number compensationValuePayable) {
        this.compensationValuePayable = compensationValuePayable;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrossFinalWeightTotal(String crossFinalWeightTotal) {
        this.crossFinalWeightTotal = crossFinalWeightTotal;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInsurancePayableServiceFee(Number insurancePayableServiceFee) {
        this.insurancePayableServiceFee = insurancePayableServiceFee;
    }

    public void setInsurancePng(String insurancePng) {
        this.insurancePng = insurancePng;
    }

    public void setInsurancePrice(Number insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public void setLatestTrackMsg(Object latestTrackMsg) {
        this.latestTrackMsg = latestTrackMsg;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Keeps the caller's list reference without copying. Later edits to that list show up here,
     * and passing null clears the records.
     */
    public void setLogisticsRecords(List<LogisticsRecordsBean> logisticsRecords) {
        this.logisticsRecords = logisticsRecords;
    }

    public void setMarkErrorTime(Object markErrorTime) {
        this.markErrorTime = markErrorTime;
    }

    public void setOrderAmounts(OrderAmountsBean orderAmounts) {
        this.orderAmounts = orderAmounts;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayCutTime(Number payCutTime) {
        this.payCutTime = payCutTime;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setRealVolumeTotal(String realVolumeTotal) {
        this.realVolumeTotal = realVolumeTotal;
    }

    public void setRealWeightTotal(String realWeightTotal) {
        this.realWeightTotal = realWeightTotal;
    }

    /**
     * Stores the given bean by reference. If the same SenderBean object is set as both receiver
     * and sender, edits made through one are visible through the other.
     */
    public void setReceiver(SenderBean receiver) {
        this.receiver = receiver;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public void setReceiverAccountName(String receiverAccountName) {
        this.receiverAccountName = receiverAccountName;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public void setShowCompensation(int showCompensation) {
        this.showCompensation = showCompensation;
    }

    public void setShowOrderCancel(Number showOrderCancel) {
        this.showOrderCancel = showOrderCancel;
    }

    public void setShowOrderTraceSubmit(Number showOrderTraceSubmit) {
        this.showOrderTraceSubmit = showOrderTraceSubmit;
    }

    public void setShowPaid(Number showPaid) {
        this.showPaid = showPaid;
    }

    public void setSuccessTime(Object successTime) {
        this.successTime = successTime;
    }

    public void setUserAmountTotal(Number userAmountTotal) {
        this.userAmountTotal = userAmountTotal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUshowStatus(String ushowStatus) {
        this.ushowStatus = ushowStatus;
    }

    public void setWarehouse(WarehouseBean warehouse) {
        this.warehouse = warehouse;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Fields declared after the accessors. They start null like those above and are reached
     * through getHeight, getShowOrderCancel, getShowOrderTraceSubmit, getWarehouse and
     * getShowPaid.
     */
    private String height;
    private Number showOrderCancel;
    private Number showOrderTraceSubmit;
    private WarehouseBean warehouse;
    private Number showPaid;

    /**
     * One tracking entry of the order, held in the outer logisticsRecords list in whatever order
     * the setter's list had. Nothing here sorts entries by startTime.
     */
    public static class LogisticsRecordsBean implements Serializable {

        private String extInfo;
        private String id;
        /**
         * Boxed Integer, so it can be null. Comparing it with == against an int unboxes it and
         * throws NullPointerException when unset.
         */
        private Integer lgsType;
        /**
         * Each record carries its own orderId, orderNo and userId, and none of them is checked
         * against the enclosing model's values.
         */
        private String orderId;
        private String orderNo;
        /**
         * startTime is plain text, so ordering records by time needs parsing. Comparing the
         * strings directly only matches time order when every value uses the same fixed-width
         * format.
         */
        private String startTime;
        private String trackMsg;
        private String userId;

        public String getExtInfo() {
            return extInfo;
        }

        public String getId() {
            return id;
        }

        public Integer getLgsType() {
            return lgsType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTrackMsg() {
            return trackMsg;
        }

        public String getUserId() {
            return userId;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLgsType(Integer lgsType) {
            this.lgsType = lgsType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTrackMsg(String trackMsg) {
            this.trackMsg = trackMsg;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
    /**
     * Destination warehouse returned by getWarehouse(). It holds a single address line plus
     * contact data, unlike the split address fields of SenderBean.
     */
    public static class WarehouseBean implements Serializable {

        private String detailAddress1;
        private String receiverEmail;
        private String receiverName;
        private String receiverPhone;
        private String warehouseId;
        private String warehouseName;

        public String getDetailAddress1() {
            return detailAddress1;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setDetailAddress1(String detailAddress1) {
            this.detailAddress1 = detailAddress1;
        }

        public void setReceiverEmail(String receiverEmail) {
            this.receiverEmail = receiverEmail;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }

    /**
     * Address and contact data, used for both the sender and the receiver of the outer model.
     */
    public static class SenderBean implements Serializable {

        private String area;
        private String city;
        private String contactType;
        private String countryCode;
        private String countryName;
        private String countryNation;
        private String detailAddress;
        private String email;
        /**
         * fullAddress is stored, not built from province, city, area, street and detailAddress, so
         * updating those parts leaves fullAddress unchanged.
         */
        private String fullAddress;
        private String fullName;
        private String phone;
        private String postCode;
        private String province;
        private String realName;
        private String street;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getContactType() {
            return contactType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryNation() {
            return countryNation;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getProvince() {
            return province;
        }

        public String getRealName() {
            return realName;
        }

        public String getStreet() {
            return street;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCountryNation(String countryNation) {
            this.countryNation = countryNation;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }
}
