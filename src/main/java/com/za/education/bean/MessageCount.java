package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespMessageCount;

import java.util.ArrayList;

/**
 * An unread message count that can be passed through a Parcel. The count and the user id are
 * nullable.
 */
public class MessageCount implements Parcelable {
    private ArrayList<Integer> ids;
    private Integer noReadMessageCount;
    private Integer userId;

    public MessageCount() {

    }

    public MessageCount(RespMessageCount respMessageCount) {
        this.setIds(respMessageCount.getIds());
        this.setNoReadMessageCount(respMessageCount.getNoReadMessageCount());
        this.setUserId(respMessageCount.getUserId());
    }

    /**
     * Each Integer is preceded by a flag byte, where 0 means null. The order must match
     * writeToParcel: count first, then userId.
     */
    protected MessageCount(Parcel in) {
        if (in.readByte() == 0) {
            noReadMessageCount = null;
        } else {
            noReadMessageCount = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
    }

    public static final Creator<MessageCount> CREATOR = new Creator<MessageCount>() {
        @Override
        public MessageCount createFromParcel(Parcel in) {
            return new MessageCount(in);
        }

        @Override
        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public Integer getNoReadMessageCount() {
        return noReadMessageCount;
    }

    public void setNoReadMessageCount(Integer noReadMessageCount) {
        this.noReadMessageCount = noReadMessageCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (noReadMessageCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noReadMessageCount);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
    }
}
