package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of api/collection/collectUnit: the collected place's id and its QR code image to share.
 */
public class RespPostData extends BasicResp {
    @JSONField(name = "collection_id")
    private int collectionId;
    @JSONField(name = "share_url")
    private String shareUrl;

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
