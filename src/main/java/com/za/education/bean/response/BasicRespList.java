package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A page of a list: list holds the raw JSON array, parsed by the caller into its item type.
 */
public class BasicRespList extends BasicResp {
    @JSONField(name = "list")
    private String list;
    @JSONField(name = "page_index")
    private int pageIndex;
    @JSONField(name = "page_size")
    private int pageSize;
    @JSONField(name = "total_count")
    private int totalCount;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Same as getTotalCount.
     */
    @JSONField(serialize = false)
    public int getTotal() {
        return totalCount;
    }
}
