/*
 * Request body that marks one message as read for a place, sending place_id and msg_id. Both ids
 * are primitive ints, so the no-arg constructor leaves them at 0 until the setters run.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqSetMsgRead extends BasicReq implements Parcelable {

    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "msg_id")
    private int msgId;

    public ReqSetMsgRead() {
    }

    public ReqSetMsgRead(int placeId, int msgId) {
        this.placeId = placeId;
        this.msgId = msgId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

}
