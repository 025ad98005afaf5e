package com.za.education.bean;

/**
 * Payload carried with a call invite: the caller's name and the room to join.
 */
public class PushConfig {
    private String name;
    private String roomId;
    private String cId;

    public PushConfig() {
    }

    public PushConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }
}
