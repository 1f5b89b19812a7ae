/*
 * Describes one pickup date: a dateKey, an int timeInterval, a list of pickup time slices and an
 * isCheck selection flag. Each slice is a nested PickupSliceTimesBean that holds its start and end
 * times as Strings. Both classes are Serializable, so a day and its slices can be serialized
 * together when the list itself supports it.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;
import java.util.List;

public class SendTimeModel implements Serializable{

    private String dateKey;
    private int timeInterval;
    /**
     * The setter stores this list by reference and the getter returns that same reference. It is
     * null until set.
     */
    private List<PickupSliceTimesBean> pickupSliceTimes;
    /**
     * Defaults to false. Its accessors are isCheck and setCheck.
     */
    private boolean isCheck;

    public String getDateKey() {
        return dateKey;
    }

    public List<PickupSliceTimesBean> getPickupSliceTimes() {
        return pickupSliceTimes;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public void setPickupSliceTimes(List<PickupSliceTimesBean> pickupSliceTimes) {
        this.pickupSliceTimes = pickupSliceTimes;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public static class PickupSliceTimesBean implements Serializable {

        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
