/*
 * Pairs a float value with a status flag, and maps that flag to a display label and a colour.
 */
package com.za.education.bean;

import android.graphics.Color;

public class RiskCorrectStatistic {
    private float value;
    private int status;

    public static final int NONE = 0;
    public static final int DONE = 1;

    public RiskCorrectStatistic() {
    }

    public RiskCorrectStatistic(float value, int status) {
        this.value = value;
        this.status = status;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only NONE (0) gives 未整改 (not rectified). DONE, and any other number, gives 已整改 (rectified).
     */
    public String getFormatStatus() {
        return status == NONE ? "未整改" : "已整改";
    }

    /**
     * Uses the same test as getFormatStatus: the first colour is for NONE only, and the second is
     * for every other status.
     */
    public int getColor() {
        return Color.parseColor(status == NONE ? "#FF7100" : "#4489D9");
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
