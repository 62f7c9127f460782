/*
 * Holds one time segment, tied to its activity only by the activityId number, as mutable fields
 * with plain getters and setters, and implements Serializable. Each boundary is kept twice, as
 * segmentBeginTime and segmentBeginTimeValue, and likewise for the end. The two forms are set
 * separately, and no method derives one from the other or checks that the begin comes before the
 * end.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class DurationEntity implements Serializable {

    private int activityId;
    private int id;
    /**
     * isOnSale and salesStatus are separate Strings; setting one does not change the other.
     */
    private String isOnSale;
    private String salesStatus;
    /**
     * Times are Strings, so any comparison between them is textual unless the caller parses them
     * first.
     */
    private String segmentBeginTime;
    private String segmentBeginTimeValue;
    private String segmentEndTime;
    private String segmentEndTimeValue;
    private String title;

    public int getActivityId() {
        return activityId;
    }

    public int getId() {
        return id;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public String getSegmentBeginTime() {
        return segmentBeginTime;
    }

    public String getSegmentBeginTimeValue() {
        return segmentBeginTimeValue;
    }

    public String getSegmentEndTime() {
        return segmentEndTime;
    }

    public String getSegmentEndTimeValue() {
        return segmentEndTimeValue;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public void setSegmentBeginTime(String segmentBeginTime) {
        this.segmentBeginTime = segmentBeginTime;
    }

    public void setSegmentBeginTimeValue(String segmentBeginTimeValue) {
        this.segmentBeginTimeValue = segmentBeginTimeValue;
    }

    public void setSegmentEndTime(String segmentEndTime) {
        this.segmentEndTime = segmentEndTime;
    }

    public void setSegmentEndTimeValue(String segmentEndTimeValue) {
        this.segmentEndTimeValue = segmentEndTimeValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
