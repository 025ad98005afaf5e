/*
 * Holds per-place part-check counts (total, monthly, quarterly, yearly) bound from JSON through
 * the @JSONField names. The Java fields carry an m prefix that the JSON keys lack, and the
 * generated-style accessors keep it (getmPartCheckNum). The class can also be rebuilt from an
 * Android Parcel. That constructor reads the five nullable values in a fixed order, each encoded
 * as a flag byte followed by an int only when the flag is nonzero.
 */
package com.za.education.bean;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlacePart extends BasicResp {

    @JSONField(name = "month_part_check_num")
    private Integer mMonthPartCheckNum;
    @JSONField(name = "part_check_num")
    private Integer mPartCheckNum;
    @JSONField(name = "place_id")
    private Integer mPlaceId;
    @JSONField(name = "quarter_part_check_num")
    private Integer mQuarterPartCheckNum;
    @JSONField(name = "year_part_check_num")
    private Integer mYearPartCheckNum;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps plain instantiation, such as by a JSON parser, available.
     */
    public EqPlacePart() {
    }

    /**
     * Callers must use the m-prefixed accessor names; the JSON key still comes from the field
     * annotation.
     */
    public Integer getmMonthPartCheckNum() {
        return mMonthPartCheckNum;
    }

    public void setmMonthPartCheckNum(Integer mMonthPartCheckNum) {
        this.mMonthPartCheckNum = mMonthPartCheckNum;
    }

    public Integer getmPartCheckNum() {
        return mPartCheckNum;
    }

    public void setmPartCheckNum(Integer mPartCheckNum) {
        this.mPartCheckNum = mPartCheckNum;
    }

    public Integer getmPlaceId() {
        return mPlaceId;
    }

    public void setmPlaceId(Integer mPlaceId) {
        this.mPlaceId = mPlaceId;
    }

    public Integer getmQuarterPartCheckNum() {
        return mQuarterPartCheckNum;
    }

    public void setmQuarterPartCheckNum(Integer mQuarterPartCheckNum) {
        this.mQuarterPartCheckNum = mQuarterPartCheckNum;
    }

    public Integer getmYearPartCheckNum() {
        return mYearPartCheckNum;
    }

    public void setmYearPartCheckNum(Integer mYearPartCheckNum) {
        this.mYearPartCheckNum = mYearPartCheckNum;
    }

    /**
     * Reads month, part, place, quarter, then year, so the writer must use that exact order. For
     * example, bytes [0] then [1, int 7] give mMonthPartCheckNum = null and mPartCheckNum = 7.
     */
    protected EqPlacePart(Parcel in) {
        // A zero flag means null and no int was written, so the next read is the following field's
        // flag; reading an int here would shift every later field.
        if (in.readByte() == 0) {
            mMonthPartCheckNum = null;
        } else {
            mMonthPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mPartCheckNum = null;
        } else {
            mPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mPlaceId = null;
        } else {
            mPlaceId = in.readInt();
        }
        if (in.readByte() == 0) {
            mQuarterPartCheckNum = null;
        } else {
            mQuarterPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mYearPartCheckNum = null;
        } else {
            mYearPartCheckNum = in.readInt();
        }
    }

}
