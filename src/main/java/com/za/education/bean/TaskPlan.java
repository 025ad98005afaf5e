/*
 * Holds one task plan (id, name, progress, check count, places, start and end time strings, and a
 * task id) and lets it travel between Android components as a Parcelable. Instances come from a
 * RespTaskPlan, from the setters, or from a Parcel through CREATOR, which calls the Parcel
 * constructor. writeToParcel and that constructor must handle the eight fields in the same order
 * and with matching types, or every later field reads the wrong bytes.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespTaskPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务计划数据，内容同 RespTaskPlan
 */
public class TaskPlan implements Parcelable {
    private Integer id;
    private String name;
    /**
     * 进度
     */
    private int progress;
    private int checkTotalCount;
    private List<Place> places;
    private String startTime;
    private String endTime;
    private int taskId;

    public TaskPlan() {
    }

    /**
     * Copies every field except taskId, which stays 0 until setTaskId is called. The times come
     * from the response's formatted getters, so they are display strings rather than raw values.
     * The places list reference is stored as the getter returns it.
     */
    public TaskPlan(RespTaskPlan respTaskPlan) {
        setId(respTaskPlan.getId());
        setName(respTaskPlan.getName());
        setProgress(respTaskPlan.getProgress());
        setCheckTotalCount(respTaskPlan.getCheckTotalCount());
        setPlaces(respTaskPlan.getPlaces());
        setStartTime(respTaskPlan.getFormatStartTime());
        setEndTime(respTaskPlan.getFormatEndTime());
    }

    protected TaskPlan(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, so a null id survives the round trip,
        // which readInt and writeInt could not carry.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        progress = in.readInt();
        checkTotalCount = in.readInt();
        places = in.createTypedArrayList(Place.CREATOR);
        startTime = in.readString();
        endTime = in.readString();
        taskId = in.readInt();
    }

    public static final Creator<TaskPlan> CREATOR = new Creator<TaskPlan>() {
        @Override
        public TaskPlan createFromParcel(Parcel in) {
            return new TaskPlan(in);
        }

        @Override
        public TaskPlan[] newArray(int size) {
            return new TaskPlan[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCheckTotalCount() {
        return checkTotalCount;
    }

    public void setCheckTotalCount(int checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public List<Place> getPlaces() {
        return places;
    }

    /**
     * Returns the place ids in list order with duplicates kept. An empty list gives an empty
     * result, while a null places field throws a NullPointerException at the loop.
     */
    public List<Integer> getPlaceIds() {
        List<Integer> ids = new ArrayList<>();
        for (Place p : places) {
            ids.add(p.getId());
        }
        return ids;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(progress);
        dest.writeInt(checkTotalCount);
        dest.writeTypedList(places);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(taskId);
    }
}
