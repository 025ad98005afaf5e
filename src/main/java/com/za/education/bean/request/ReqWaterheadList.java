/*
 * Paged facility list that adds a collection type, a source and a product to the page index, page
 * size and query text passed to the base class.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Page of collected public facilities (infopf) of one product.
 */
public class ReqWaterheadList extends ReqBasicList {
    /**
     * Primitive, so a collect_type is always sent, while the boxed sourceId and productId can be
     * null.
     */
    @JSONField(name = "collect_type")
    private int collectType;
    @JSONField(name = "source_id")
    private Integer sourceId;
    @JSONField(name = "product_id")
    private Integer productId;

    /**
     * Passes the three paging values to ReqBasicList unchanged and keeps only the three extra
     * filters itself.
     */
    public ReqWaterheadList(int pageIndex, int pageSize, String query, int collectType, Integer sourceId, Integer productId) {
        super(pageIndex, pageSize, query);
        this.collectType = collectType;
        this.sourceId = sourceId;
        this.productId = productId;
    }

    public int getCollectType() {
        return collectType;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public Integer getProductId() {
        return productId;
    }
}
