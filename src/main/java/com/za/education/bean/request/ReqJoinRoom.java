/*
 * Request body that joins a room by sending the given id under cid.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqJoinRoom extends BasicReq implements Parcelable {

    public ReqJoinRoom(String cId){
        this.cId = cId;
    }

    @JSONField(name = "cid")
    private String cId;
}
