/*
 * Describes one place within an inspection task, with its check status, hazard count, identifiers,
 * category, address and the task parts planned for it, and makes it Parcelable. Instances come
 * from a RespPlaceCheckDangers response, converting each RespTaskPart into a TaskPart, or from a
 * Parcel written by writeToParcel. The Parcel layout differs from field declaration order:
 * enterpriseType and businessAddress come last, after the task part list, and both methods must
 * keep that same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespPlaceCheckDangers;
import com.za.education.bean.response.RespTaskPart;

import java.util.ArrayList;
import java.util.List;

public class PlaceCheckDangers implements Parcelable {

    private String businessAddress;
    private String enterpriseType;
    private Integer checkStatus;
    private Integer dangerCount;
    private String name;
    private Integer placeId;
    private Integer taskId;
    private String secondCategory;
    private List<TaskPart> taskPlanPart;

    public PlaceCheckDangers(){}

    /**
     * Requires a non-null rp; scalar fields are copied as they are, nulls included.
     */
    public PlaceCheckDangers(RespPlaceCheckDangers rp) {
        setCheckStatus(rp.getCheckStatus());
        setDangerCount(rp.getDangerCount());
        setName(rp.getName());
        setPlaceId(rp.getPlaceId());
        setTaskId(rp.getTaskId());
        setEnterpriseType(rp.getEnterpriseType());
        setBusinessAddress(rp.getBusinessAddress());
        setSecondCategory(rp.getSecondCategory());
        // When CollectionUtil.isEmpty reports the response list as empty, taskPlanPart is left
        // null instead of becoming an empty list, so readers must handle null. Otherwise each
        // RespTaskPart maps to one TaskPart in the same order, e.g. three response parts give a
        // three-element ArrayList.
        if (!CollectionUtil.isEmpty(rp.getTaskPlanPart())) {
            List<TaskPart> resultTaskPart = new ArrayList<>();
            for (RespTaskPart respTaskPart : rp.getTaskPlanPart()) {
                resultTaskPart.add(new TaskPart(respTaskPart));
            }
            setTaskPlanPart(resultTaskPart);
        }
    }

    protected PlaceCheckDangers(Parcel in) {
        // Each nullable Integer is preceded by a presence byte; 0 means null and no int follows,
        // so a null checkStatus with dangerCount 3 reads byte 0, byte 1, int 3.
        if (in.readByte() == 0) {
            checkStatus = null;
        } else {
            checkStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            dangerCount = null;
        } else {
            dangerCount = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            taskId = null;
        } else {
            taskId = in.readInt();
        }
        secondCategory = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null and an empty
        // ArrayList for an empty list, so a null taskPlanPart stays null after the round trip.
        // Each element is rebuilt with TaskPart.CREATOR because the typed list stores no class
        // names.
        taskPlanPart = in.createTypedArrayList(TaskPart.CREATOR);
        enterpriseType = in.readString();
        businessAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkStatus);
        }
        if (dangerCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerCount);
        }
        dest.writeString(name);
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (taskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskId);
        }
        dest.writeString(secondCategory);
        // Every element must be a TaskPart, since the reader uses TaskPart.CREATOR for each entry.
        dest.writeTypedList(taskPlanPart);
        dest.writeString(enterpriseType);
        dest.writeString(businessAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlaceCheckDangers> CREATOR = new Creator<PlaceCheckDangers>() {
        @Override
        public PlaceCheckDangers createFromParcel(Parcel in) {
            return new PlaceCheckDangers(in);
        }

        @Override
        public PlaceCheckDangers[] newArray(int size) {
            return new PlaceCheckDangers[size];
        }
    };

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(Integer dangerCount) {
        this.dangerCount = dangerCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * May be null, as set up by the response constructor and the Parcel reader; the returned list
     * is the stored one, so changes to it change this object.
     */
    public List<TaskPart> getTaskPlanPart() {
        return taskPlanPart;
    }

    public void setTaskPlanPart(List<TaskPart> taskPlanPart) {
        this.taskPlanPart = taskPlanPart;
    }
}
