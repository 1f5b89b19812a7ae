package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * The warehouses a parcel can be sent to for one destination.
 */
public class WarehouseListModel implements Serializable {
    private List<WarehouseBeanListBean> warehouseBeanList;

    public List<WarehouseBeanListBean> getWarehouseBeanList() {
        return warehouseBeanList;
    }

    /**
     * One warehouse with the receiver who takes parcels in there.
     */
    public static class WarehouseBeanListBean implements Serializable {
        private String id;
        private String name;
        private String receiverName;
        private String receiverPhone;
        private String detailAddress1;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getDetailAddress1() {
            return detailAddress1;
        }
    }
}
