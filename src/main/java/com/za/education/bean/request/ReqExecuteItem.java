/*
 * Paging request set through setters; ints default to 0, so unset page, size or isSelf are sent as
 * 0.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Page of online work items; isSelf 1 asks for the user's own items.
 */
public class ReqExecuteItem extends BasicReq {
    /**
     * The Java name is page, but the JSON key is page_index.
     */
    @JSONField(name = "page_index")
    private int page;
    @JSONField(name = "page_size")
    private int pageSize;
    @JSONField(name = "is_self")
    private int isSelf;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
