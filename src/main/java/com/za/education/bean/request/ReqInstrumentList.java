/*
 * Paged instrument query filtered by instrument type and keyword, without the time bounds that
 * ReqInstrument uses.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqInstrumentList extends ReqBasicList {
    @JSONField(name = "instrument_type")
    private Integer instrumentType;
    /**
     * Set directly in this class; the constructor hands only the paging values to ReqBasicList.
     */
    @JSONField(name = "keyword")
    private String keyword;

    public Integer getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(Integer instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ReqInstrumentList(Integer pageNum, final Integer pageSize,  Integer instrumentType, String keyword) {
        super(pageNum, pageSize);
        this.instrumentType = instrumentType;
        this.keyword = keyword;
    }
}
