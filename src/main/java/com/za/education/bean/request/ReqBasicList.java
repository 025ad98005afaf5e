/*
 * Builds the body of a paged list request. Each constructor chains to the page-only one and then
 * sets its own extra fields, so anything a constructor does not take stays null. For example, new
 * ReqBasicList(1, 20, "abc") sends page 1, size 20 and query abc, with no time range and no
 * history flag.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paged list query: page index and size, an optional time range and search text. Null fields are
 * left out of the JSON.
 */
public class ReqBasicList extends BasicReq {
    /**
     * Boxed types are used throughout, so an unset field stays null instead of defaulting to 0 or
     * false.
     */
    @JSONField(name = "page_index")
    private Integer pageIndex;
    @JSONField(name = "page_size")
    private Integer pageSize;
    @JSONField(name = "start_time")
    private Long startTime;
    @JSONField(name = "end_time")
    private Long endTime;
    @JSONField(name = "query")
    private String query;
    /**
     * 是否查询历史
     */
    @JSONField(name = "history")
    private Boolean history;

    public ReqBasicList() {
    }

    public ReqBasicList(Integer pageIndex, Integer pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public ReqBasicList(Integer pageIndex, Integer pageSize, String query) {
        this(pageIndex, pageSize);
        this.query = query;
    }

    /**
     * Takes a primitive boolean that is autoboxed, so this form always sends a history value,
     * false included; the other constructors leave it null.
     */
    public ReqBasicList(Integer pageIndex, Integer pageSize, boolean history) {
        this(pageIndex, pageSize);
        this.history = history;
    }

    /**
     * Either bound may be passed as null to leave that side of the range unset.
     */
    public ReqBasicList(Integer pageIndex, Integer pageSize, Long startTime, Long endTime) {
        this(pageIndex, pageSize);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ReqBasicList(Integer pageIndex, Integer pageSize, Long startTime, Long endTime, String query) {
        this(pageIndex, pageSize, startTime, endTime);
        this.query = query;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Boolean getHistory() {
        return history;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }
}
