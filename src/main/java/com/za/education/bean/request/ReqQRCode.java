/*
 * Request that sends an instrument number, a place id and a source string, which fastjson writes
 * under the keys instrument_no, place_id and source.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqQRCode extends BasicReq {

    @JSONField(name = "instrument_no")
    private String instrumentNo;

    @JSONField(name = "place_id")
    private Integer placeId;

    @JSONField(name = "source")
    private String source;

    public ReqQRCode() {
    }

    /**
     * None of the three values is checked, so any of them may be null.
     */
    public ReqQRCode(String instrumentNo, Integer placeId, String source) {
        this.instrumentNo = instrumentNo;
        this.placeId = placeId;
        this.source = source;
    }

    /**
     * Two string constants, each equal to its own name; nothing in this class reads them.
     */
    public interface FileType{
        String APPWS = "APPWS";
        String COLLECT = "COLLECT";
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
