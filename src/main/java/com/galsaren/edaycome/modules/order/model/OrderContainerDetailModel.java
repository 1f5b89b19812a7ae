package com.galsaren.edaycome.modules.order.model;

import java.util.List;

/**
 * A container order's detail: the list row's blocks plus the tracking records.
 */
public class OrderContainerDetailModel extends OrderContainerModel {
    private List<LogisticsRecordsDTO> logisticsRecords;

    public List<LogisticsRecordsDTO> getLogisticsRecords() {
        return logisticsRecords;
    }
}
