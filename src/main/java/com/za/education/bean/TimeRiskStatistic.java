/*
 * Holds per-month check, danger, recheck and self-check counts mapped from JSON by fastjson.
 * getYear and getTrueMonth derive the year and month by parsing the yearMonth string,
 * independently of the stored month field.
 */
package com.za.education.bean;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Calendar;

public class TimeRiskStatistic {

    @JSONField(name = "check_count")
    private int checkCount;

    @JSONField(name = "danger_count")
    private int dangerCount;

    private int month;

    @JSONField(name = "recheck_count")
    private int recheckCount;

    @JSONField(name = "self_check_count")
    private int selfCheckCount;

    @JSONField(name = "year_month")
    private String yearMonth;

    /**
     * Sets only the yearMonth label and the danger count; every other count stays 0.
     */
    public TimeRiskStatistic(String yearMonth,int dangerCount){
        this.dangerCount=dangerCount;
        this.yearMonth=yearMonth;
    }

    public TimeRiskStatistic(){
    }
    public TimeRiskStatistic(int checkCount, int dangerCount, int month, int recheckCount, String yearMonth, int selfCheckCount) {
        this.checkCount = checkCount;
        this.dangerCount = dangerCount;
        this.month = month;
        this.selfCheckCount = selfCheckCount;
        this.recheckCount = recheckCount;
        this.yearMonth = yearMonth;
    }

    public int getSelfCheckCount() {
        return selfCheckCount;
    }

    public void setSelfCheckCount(int selfCheckCount) {
        this.selfCheckCount = selfCheckCount;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(int dangerCount) {
        this.dangerCount = dangerCount;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getRecheckCount() {
        return recheckCount;
    }

    public void setRecheckCount(int recheckCount) {
        this.recheckCount = recheckCount;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    /**
     * Parses yearMonth with DateUtil using the localized pattern of DateUtil.DATE_FORMAT, then
     * reads the year from a Calendar in the default time zone. yearMonth must match that pattern;
     * what happens on null or other text depends on DateUtil.parse.
     */
    public int getYear() {
        long time = DateUtil.parse(yearMonth, DateUtil.DATE_FORMAT.toLocalizedPattern());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    public int getTrueMonth() {
        long time = DateUtil.parse(yearMonth, DateUtil.DATE_FORMAT.toLocalizedPattern());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12: a parsed March date yields 2
        // here, and 3 is returned. The result can differ from getMonth, which returns the month
        // field exactly as it was set.
        return calendar.get(Calendar.MONTH) + 1;
    }
}
