package com.za.education.bean;

/**
 * A control command sent to the members of a call as JSON: 1000 ends the meeting, 1001/1002
 * video off/on, 1003/1004 mic off/on for accId; 1099 a timeout.
 */
public class SignalControlEvent {
    private int type;
    private String message;
    private String accId;
    private String nickName;

    public SignalControlEvent() {
    }

    public SignalControlEvent(int type, String message, String accId, String nickName) {
        this.type = type;
        this.message = message;
        this.accId = accId;
        this.nickName = nickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
