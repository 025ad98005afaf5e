/*
 * Holds the hazard counts for one danger level as read by fastjson. It also derives a colour
 * string and a label from that level.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RiskLevelStatistic {

    @JSONField(name = "danger_level")
    private int dangerLevel;
    @JSONField(name = "no_danger_num")
    private int noDangerNum;
    @JSONField(name = "ok_danger_num")
    private int okDangerNum;
    @JSONField(name = "total_danger_num")
    private int totalDangerNum;

    /**
     * Level 2 gives the blue colour used for general hazards. Every other value gives red,
     * including 0, which the field keeps when danger_level is missing from the JSON.
     */
    public String getColor() {
        if (dangerLevel == 2) { //一般隐患
            return "#007dee";
        }
        return "#ff0000";
    }

    public int getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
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

    public int getTotalDangerNum() {
        return totalDangerNum;
    }

    public void setTotalDangerNum(int totalDangerNum) {
        this.totalDangerNum = totalDangerNum;
    }

    /**
     * Splits levels the same way as getColor: 2 is labelled 一般隐患 (general hazard) and anything
     * else 重大隐患 (major hazard). The two methods match only while both test the same value.
     */
    public String getRiskDangerDescription() {
        if (dangerLevel == 2) { //一般隐患
            return "一般隐患";
        }
        return "重大隐患";
    }
}
