/*
 * Holds an application for a room, built from a RespApplyRoom network response and passed between
 * Android components as a Parcelable. The response constructor copies eight fields through the
 * setters. webrtc is left at its default of 0 there and is assigned only by setWebrtc or by
 * unparceling. writeToParcel and the Parcel constructor share one fixed field order that both must
 * keep.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespApplyRoom;

public class ApplyRoom implements Parcelable {

    private int applyUserId;
    private String channelName;
    private String cid;
    private int createUserId;
    private int id;
    private String roomName;
    private int status;
    private int type;
    private int webrtc;

    /**
     * Copies the response field by field rather than keeping a reference, so later changes to the
     * response object do not reach this instance. A null respApplyRoom throws NullPointerException
     * on the first getter call.
     */
    public ApplyRoom(RespApplyRoom respApplyRoom){
        setApplyUserId(respApplyRoom.getApplyUserId());
        setChannelName(respApplyRoom.getChannelName());
        setCid(respApplyRoom.getCid());
        setCreateUserId(respApplyRoom.getCreateUserId());
        setId(respApplyRoom.getId());
        setRoomName(respApplyRoom.getRoomName());
        setStatus(respApplyRoom.getStatus());
        setType(respApplyRoom.getType());
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWebrtc() {
        return webrtc;
    }

    public void setWebrtc(int webrtc) {
        this.webrtc = webrtc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: applyUserId, channelName, cid, createUserId, id,
        // roomName, status, type, webrtc. The Parcel constructor reads the same nine values in
        // this sequence, so a new field must be added at the same position in both.
        dest.writeInt(this.applyUserId);
        dest.writeString(this.channelName);
        dest.writeString(this.cid);
        dest.writeInt(this.createUserId);
        dest.writeInt(this.id);
        dest.writeString(this.roomName);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.webrtc);
    }

    protected ApplyRoom(Parcel in) {
        this.applyUserId = in.readInt();
        this.channelName = in.readString();
        this.cid = in.readString();
        this.createUserId = in.readInt();
        this.id = in.readInt();
        this.roomName = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.webrtc = in.readInt();
    }

    /**
     * Factory Android calls to rebuild an ApplyRoom from a parcel, or to size an array of them.
     */
    public static final Creator<ApplyRoom> CREATOR = new Creator<ApplyRoom>() {
        @Override
        public ApplyRoom createFromParcel(Parcel source) {
            return new ApplyRoom(source);
        }

        @Override
        public ApplyRoom[] newArray(int size) {
            return new ApplyRoom[size];
        }
    };
}
