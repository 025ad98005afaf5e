/*
 * Immutable alarm body: the place raising the alarm and its message text.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqOneClickAlarm extends BasicReq {
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "content")
    private String content;

    public ReqOneClickAlarm(int placeId, String content) {
        this.placeId = placeId;
        this.content = content;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getContent() {
        return content;
    }
}
