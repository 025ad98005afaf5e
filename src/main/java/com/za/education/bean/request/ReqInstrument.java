/*
 * Paged instrument query bounded by a start and end time, adding an instrument_type filter to the
 * ReqBasicList paging and time fields.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqInstrument extends ReqBasicList implements Parcelable {

    @JSONField(name = "instrument_type")
    private Integer instrumentType;


    /**
     * The time bounds are handed to ReqBasicList unchanged.
     */
    public ReqInstrument(Integer pageNum, final Integer pageSize, Long startTime, Long endTime, Integer instrumentType) {
        super(pageNum, pageSize, startTime, endTime);
        this.instrumentType = instrumentType;
    }

    public Integer getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(Integer instrumentType) {
        this.instrumentType = instrumentType;
    }
}
