/*
 * Represents one pushed warning notice for a user, mapped from server JSON by fastjson and passed
 * between Android components as a Parcelable. The nested warning message travels as its own
 * Parcelable. Two getters turn the raw send time and read flag into display text.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class Warning extends BasicResp implements Parcelable {

    /**
     * Each JSONField name binds the field to the server's snake_case key, so renaming a Java field
     * does not change the JSON mapping.
     */
    @JSONField(name = "id")
    private int id;

    @JSONField(name = "user_id")
    private int userId;

    @JSONField(name = "push_type")
    private int pushType;

    @JSONField(name = "msg_content")
    private WarningMessage warningMessage;

    @JSONField(name = "warning_id")
    private int warningId;

    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "input_time")
    private long inputTime;

    @JSONField(name = "status")
    private int status;

    @JSONField(name = "is_read")
    private int isRead;

    public Warning() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public WarningMessage getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(WarningMessage warningMessage) {
        this.warningMessage = warningMessage;
    }

    public int getWarningId() {
        return warningId;
    }

    public void setWarningId(int warningId) {
        this.warningId = warningId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public long getInputTime() {
        return inputTime;
    }

    public void setInputTime(long inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Zero or negative times show "未知" (unknown); otherwise seconds are scaled to milliseconds for
     * DateUtil, e.g. 1000 becomes 1000000.
     */
    public String getFormatSendTime() {
        if (inputTime <= 0) {
            return "未知";
        }
        // inputTime is in seconds
        return DateUtil.format(inputTime * 1000, DateUtil.DEFAULT_FORMAT);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Only isRead equal to 1 counts as read and shows "已查看"; 0 or any other value shows "NEW".
     */
    public String getFormatStatus() {
        if (isRead == 1) {
            return "已查看";
        } else {
            return "NEW";
        }
    }

    /**
     * Uses the same rule as getFormatStatus, so this flag and the label always agree.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor; the message goes through writeParcelable and
     * is read back with its own class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.pushType);
        dest.writeParcelable(this.warningMessage, flags);
        dest.writeInt(this.warningId);
        dest.writeInt(this.placeId);
        dest.writeLong(this.inputTime);
        dest.writeInt(this.status);
        dest.writeInt(this.isRead);
    }

    protected Warning(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.pushType = in.readInt();
        this.warningMessage = in.readParcelable(WarningMessage.class.getClassLoader());
        this.warningId = in.readInt();
        this.placeId = in.readInt();
        this.inputTime = in.readLong();
        this.status = in.readInt();
        this.isRead = in.readInt();
    }

    /**
     * Lets Android rebuild warnings from a parcel and create typed arrays of them.
     */
    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel source) {
            return new Warning(source);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };
}
