/*
 * Models a container order for list rows, split into six blocks: base info, status, times,
 * amounts, addresses and button flags. The outer class and the shown blocks are Serializable so a
 * whole order can be put into an Intent. The status and time block types must be Serializable too
 * for that to succeed. All data is read through getters only.
 */
package com.galsaren.edaycome.modules.order.model;

import java.io.Serializable;

/**
 * A container (cll) order as the order list shows it. Amounts are decimal strings; a button flag
 * of 1 shows the button.
 */
public class OrderContainerModel implements Serializable {
    /**
     * No block is initialized here, so a block missing from the data stays null. Check a block for
     * null before reading its fields.
     */
    private BaseInfoDTO baseInfo;
    private StatusInfoDTO statusInfo;
    private TimeInfoDTO timeInfo;
    private AmountInfoDTO amountInfo;
    private AddressInfoDTO addressInfo;
    private ButtonInfoDTO buttonInfo;

    public BaseInfoDTO getBaseInfo() {
        return baseInfo;
    }

    public StatusInfoDTO getStatusInfo() {
        return statusInfo;
    }

    public TimeInfoDTO getTimeInfo() {
        return timeInfo;
    }

    public AmountInfoDTO getAmountInfo() {
        return amountInfo;
    }

    public AddressInfoDTO getAddressInfo() {
        return addressInfo;
    }

    public ButtonInfoDTO getButtonInfo() {
        return buttonInfo;
    }

    /**
     * Identity and cargo figures of the order. The weight and both volumes are decimal strings,
     * while the box count is a number.
     */
    public static class BaseInfoDTO implements Serializable {
        private String id;
        private String orderNo;
        private String latestTrackMsg;
        /**
         * An int rather than a string, so a missing count reads as 0, not null.
         */
        private int boxNum;
        private String boxWeight;
        private String boxVolume;
        private String finalBoxVolume;
        private String headTrackingNo;
        private String shippingMarkNo;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getLatestTrackMsg() {
            return latestTrackMsg;
        }

        public int getBoxNum() {
            return boxNum;
        }

        public String getBoxWeight() {
            return boxWeight;
        }

        public String getBoxVolume() {
            return boxVolume;
        }

        public String getFinalBoxVolume() {
            return finalBoxVolume;
        }

        public String getHeadTrackingNo() {
            return headTrackingNo;
        }

        public String getShippingMarkNo() {
            return shippingMarkNo;
        }
    }

    /**
     * Every amount is a decimal string. Parse with BigDecimal to keep cents exact: new
     * BigDecimal("12.30") stays 12.30, whereas a double may not.
     */
    public static class AmountInfoDTO implements Serializable {
        private String orderPreAmount;
        private String orderPostAmount;
        private String insurancePrice;
        private String orderInsuranceAmount;
        private String orderCompensationPrice;
        private String orderFreightGuessAmount;
        private String orderPriorityDeliveryAmount;

        public String getOrderPreAmount() {
            return orderPreAmount;
        }

        public String getOrderPostAmount() {
            return orderPostAmount;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public String getOrderInsuranceAmount() {
            return orderInsuranceAmount;
        }

        public String getOrderCompensationPrice() {
            return orderCompensationPrice;
        }

        public String getOrderFreightGuessAmount() {
            return orderFreightGuessAmount;
        }

        public String getOrderPriorityDeliveryAmount() {
            return orderPriorityDeliveryAmount;
        }
    }

    /**
     * Two contacts: the warehouse and the final receiver. Each has a name, a phone and a single
     * full-address string.
     */
    public static class AddressInfoDTO implements Serializable {
        private String warehouseName;
        private String warehouseReceiverRealName;
        private String warehouseReceiverPhone;
        private String warehouseFullAddress;
        private String receiverRealName;
        private String receiverPhone;
        private String receiverFullAddress;

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWarehouseReceiverRealName() {
            return warehouseReceiverRealName;
        }

        public String getWarehouseReceiverPhone() {
            return warehouseReceiverPhone;
        }

        public String getWarehouseFullAddress() {
            return warehouseFullAddress;
        }

        public String getReceiverRealName() {
            return receiverRealName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverFullAddress() {
            return receiverFullAddress;
        }
    }

    /**
     * Each flag is an int, and 1 shows its button. A flag missing from the data reads as 0.
     */
    public static class ButtonInfoDTO implements Serializable {
        private int cancelBtn;
        private int payBtn;
        private int trackNoBtn;
        private int compensationBtn;

        public int getCancelBtn() {
            return cancelBtn;
        }

        public int getPayBtn() {
            return payBtn;
        }

        public int getTrackNoBtn() {
            return trackNoBtn;
        }

        public int getCompensationBtn() {
            return compensationBtn;
        }
    }
}
