/*
 * Room reply read by fastjson through its setters, with snake_case keys such as room_name and
 * channel_name mapped to camelCase fields. The status code and message come from BasicResp.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The room given for a call (part/im/room/apply).
 */
public class RespApplyRoom extends BasicResp {
    /**
     * Primitive int, so if the key is missing the value is 0, not null; the same holds for
     * applyUserId, createUserId, status and type.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "room_name")
    private String roomName;
    /**
     * Read from channel_name; roomName and channelName are separate values from separate keys.
     */
    @JSONField(name = "channel_name")
    private String channelName;
    /**
     * Kept as a string, unlike the numeric id above.
     */
    @JSONField(name = "cid")
    private String cid;
    /**
     * applyUserId and createUserId come from apply_user_id and create_user_id, so the two can
     * differ for one room.
     */
    @JSONField(name = "apply_user_id")
    private int applyUserId;
    @JSONField(name = "create_user_id")
    private int createUserId;
    /**
     * status and type are raw ints kept as given; no check here limits their range.
     */
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "type")
    private int type;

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

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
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
}
