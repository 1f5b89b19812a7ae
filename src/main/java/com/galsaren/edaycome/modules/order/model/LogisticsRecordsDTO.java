package com.galsaren.edaycome.modules.order.model;

/**
 * One tracking record of a container order; lgyType is the stage it belongs to.
 */
public class LogisticsRecordsDTO {

    private int lgyType;
    private String trackTime;
    private String trackMsg;
    private String extInfo;

    public int getLgyType() {
        return lgyType;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public String getTrackMsg() {
        return trackMsg;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
