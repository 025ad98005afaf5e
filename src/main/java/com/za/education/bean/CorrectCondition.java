/*
 * Copies a RespCorrectCondition into a read-only display object. The constructor takes each value
 * once, using the response's formatted deadline rather than a raw time, and the getters only
 * return the copies.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespCorrectCondition;

/**
 * Correction state of one place in the overview list.
 */
public class CorrectCondition {
    private int id;
    private String placeName;
    private String secondCategory;
    private String businessAddress;
    /**
     * Holds formatted text from getFormatMinCorrectDeadline, so it is for display, not for date
     * arithmetic.
     */
    private String minCorrectDeadline;
    /**
     * Both hazard counts are copied unchanged from the response. This class neither relates nor
     * sums them.
     */
    private int noDangerNum;
    private int execDangerNum;

    public CorrectCondition(RespCorrectCondition condition) {
        id = condition.getId();
        placeName = condition.getPlaceName();
        secondCategory = condition.getSecondCategory();
        businessAddress = condition.getBusinessAddress();
        minCorrectDeadline = condition.getFormatMinCorrectDeadline();
        noDangerNum = condition.getNoDangerNum();
        execDangerNum = condition.getExecDangerNum();
    }

    public int getId() {
        return id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getMinCorrectDeadline() {
        return minCorrectDeadline;
    }

    public int getNoDangerNum() {
        return noDangerNum;
    }

    public int getExecDangerNum() {
        return execDangerNum;
    }
}
