/*
 * Carries a set of check and hazard counters that fastjson fills from snake_case JSON keys. Every
 * field is a primitive int with a plain getter and setter, so any key the JSON leaves out reads
 * back as 0, and no value is computed or checked here.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespTotalStatistic extends BasicResp {

    @JSONField(name = "check_num")
    private int checkNum;
    @JSONField(name = "ok_danger_num")
    private int okDangerNum;
    @JSONField(name = "danger_num")
    private int dangerNum;
    /**
     * Stored as an int, so a fractional rate sent in the JSON cannot be kept exactly in this
     * field.
     */
    @JSONField(name = "handle_rate")
    private int handleRate;
    @JSONField(name = "place_num")
    private int placeNum;
    @JSONField(name = "no_danger_num")
    private int noDangerNum;
    @JSONField(name = "self_check_num")
    private int selfCheckNum;
    /**
     * This today counter and today_ok_danger_num below are separate fields from danger_num and
     * ok_danger_num, and nothing here relates their values to each other.
     */
    @JSONField(name = "today_danger_num")
    private int todayDangerNum;
    @JSONField(name = "today_ok_danger_num")
    private int todayOkDangerNum;

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public int getHandleRate() {
        return handleRate;
    }

    public void setHandleRate(int handleRate) {
        this.handleRate = handleRate;
    }

    public int getNoDangerNum() {
        return noDangerNum;
    }

    public void setNoDangerNum(int noDangerNum) {
        this.noDangerNum = noDangerNum;
    }

    public int getOkDangerNum() {
        return okDangerNum;
    }

    public void setOkDangerNum(int okDangerNum) {
        this.okDangerNum = okDangerNum;
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public int getSelfCheckNum() {
        return selfCheckNum;
    }

    public void setSelfCheckNum(int selfCheckNum) {
        this.selfCheckNum = selfCheckNum;
    }

    public int getTodayDangerNum() {
        return todayDangerNum;
    }

    public void setTodayDangerNum(int todayDangerNum) {
        this.todayDangerNum = todayDangerNum;
    }

    public int getTodayOkDangerNum() {
        return todayOkDangerNum;
    }

    public void setTodayOkDangerNum(int todayOkDangerNum) {
        this.todayOkDangerNum = todayOkDangerNum;
    }
}
