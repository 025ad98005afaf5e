/*
 * Holds one part of a check task: a check status, part, plan and task ids, a part name and a
 * danger count. It is filled from a RespTaskPart response or restored from a Parcel. writeToParcel
 * and the Parcel constructor share one field order, and both must change together.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespTaskPart;

public class TaskPart implements Parcelable {
    private int checkStatus;
    private int partId;
    private int planId;
    private String riskPart;
    private int taskId;
    private int dangerCount;

    /**
     * Reads five ints and one string in writeToParcel's order, with riskPart in fourth place.
     * Changing one side without the other shifts every later value.
     */
    protected TaskPart(Parcel in) {
        checkStatus = in.readInt();
        partId = in.readInt();
        planId = in.readInt();
        riskPart = in.readString();
        taskId = in.readInt();
        dangerCount = in.readInt();
    }

    /**
     * Copies all six values from the response through the setters, so the response must be
     * non-null.
     */
    public TaskPart(RespTaskPart taskPart) {
        setCheckStatus(taskPart.getCheckStatus());
        setPartId(taskPart.getPartId());
        setPlanId(taskPart.getPlanId());
        setRiskPart(taskPart.getRiskPart());
        setTaskId(taskPart.getTaskId());
        setDangerCount(taskPart.getDangerCount());
    }

    /**
     * The order must match the Parcel constructor: checkStatus, partId, planId, riskPart, taskId,
     * dangerCount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkStatus);
        dest.writeInt(partId);
        dest.writeInt(planId);
        dest.writeString(riskPart);
        dest.writeInt(taskId);
        dest.writeInt(dangerCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskPart> CREATOR = new Creator<TaskPart>() {
        @Override
        public TaskPart createFromParcel(Parcel in) {
            return new TaskPart(in);
        }

        @Override
        public TaskPart[] newArray(int size) {
            return new TaskPart[size];
        }
    };

    /**
     * Leaves the ids, checkStatus and dangerCount at 0 and riskPart null.
     */
    public TaskPart() {
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(int dangerCount) {
        this.dangerCount = dangerCount;
    }
}
