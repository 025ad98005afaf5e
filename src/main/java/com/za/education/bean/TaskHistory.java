/*
 * Holds one entry of a task's history: a User, a creation date, a creator id, a remark and an
 * action string. fastjson maps it from the JSON keys action_users, create_time, creator_id, remark
 * and task_action. It is passed between Android components as a Parcelable, with the date parceled
 * as a long plus a null sentinel. getFormatCreateTime turns the date into display text.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class TaskHistory implements Parcelable {
    /**
     * The JSON key action_users is read into this single User field named taskObject.
     */
    @JSONField(name = "action_users")
    private User taskObject;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "creator_id")
    private int creatorId;

    @JSONField(name = "remark")
    private String remark;

    @JSONField(name = "task_action")
    private String taskAction;

    /**
     * createTime travels as epoch milliseconds. A null createTime travels as Long.MIN_VALUE and
     * is read back as null.
     */
    protected TaskHistory(Parcel in) {
        // User's class loader is passed so the nested Parcelable class can be resolved when the
        // parcel is unpacked.
        taskObject = in.readParcelable(User.class.getClassLoader());
        long time = in.readLong();
        createTime = time != Long.MIN_VALUE ? new Date(time) : null;
        creatorId = in.readInt();
        remark = in.readString();
        taskAction = in.readString();
    }

    /**
     * Writes in the order the Parcel constructor reads, and passes flags on to the nested User.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(taskObject, flags);
        dest.writeLong(createTime != null ? createTime.getTime() : Long.MIN_VALUE);
        dest.writeInt(creatorId);
        dest.writeString(remark);
        dest.writeString(taskAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskHistory> CREATOR = new Creator<TaskHistory>() {
        @Override
        public TaskHistory createFromParcel(Parcel in) {
            return new TaskHistory(in);
        }

        @Override
        public TaskHistory[] newArray(int size) {
            return new TaskHistory[size];
        }
    };

    public TaskHistory() {
    }

    public User getTaskObject() {
        return taskObject;
    }

    public void setTaskObject(User taskObject) {
        this.taskObject = taskObject;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returns an empty string when no date is set, otherwise the date's milliseconds formatted
     * with DateUtil.DEFAULT_PATTERN, so callers never get null from this method.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DEFAULT_PATTERN);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaskAction() {
        return taskAction;
    }

    public void setTaskAction(String taskAction) {
        this.taskAction = taskAction;
    }
}
