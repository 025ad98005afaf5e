/*
 * Copies a RespCheckPlan, with start and end times already formatted by the response, into a
 * Parcelable passed between screens. writeToParcel and the Parcel constructor write and read the
 * same six fields in the same order. Changing one without the other misreads every later field.
 * getFormatStatus turns the numeric status into a label for display.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCheckPlan;

/**
 * A check plan in the plan list, opened with its places as a Parcelable.
 */
public class CheckPlan implements Parcelable {
    private int id;
    private String taskName;
    private String desc;
    private String startTime;
    private String endTime;
    // 0 while open.
    private int status;

    public CheckPlan(RespCheckPlan plan) {
        id = plan.getId();
        taskName = plan.getTaskName();
        desc = plan.getDesc();
        // Stores the formatted strings rather than raw times, so the parcel carries display text.
        startTime = plan.getFormatStartTime();
        endTime = plan.getFormatEndTime();
        status = plan.getStatus();
    }

    protected CheckPlan(Parcel in) {
        id = in.readInt();
        taskName = in.readString();
        desc = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        status = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDesc() {
        return desc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only 0 gives 未完成. Any other value gives 已完成, so a status of 1 and a status of 2 both show
     * the finished label.
     */
    public String getFormatStatus() {
        return status == 0 ? "未完成" : "已完成";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(taskName);
        dest.writeString(desc);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(status);
    }

    public static final Creator<CheckPlan> CREATOR = new Creator<CheckPlan>() {
        @Override
        public CheckPlan createFromParcel(Parcel in) {
            return new CheckPlan(in);
        }

        @Override
        public CheckPlan[] newArray(int size) {
            return new CheckPlan[size];
        }
    };
}
