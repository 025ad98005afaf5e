package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespPlaceCheckDangers;
import com.za.education.bean.response.RespTask;
import com.za.education.bean.response.RespTaskPart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A check task, built from RespTask for the task screens and passed between them as a
 * Parcelable. New tasks start empty and are sent back through ReqTask.
 */
public class Task implements Parcelable {
    private Integer id;
    private Integer taskId;
    private String name;
    private String taskType;
    private String startTime;
    private String endTime;
    /**
     * End time in milliseconds since the epoch, taken from the response's Date and kept beside the
     * formatted endTime text; 0 when the response had no end time.
     */
    private long endTimestamp;
    private String createTime;
    private String resultInstrumentNo;
    private String pubTypeName;
    private String pubUser;
    private int status;
    private String statusName;
    private int todoStatus;
    private String todoStatusName;
    private Integer nextExeUserId;
    private Integer planId;
    private int assigneeId;
    private String suggestion;
    private int progress;
    private int changedCount;
    private int unchangedRate;
    private int dangerCount;
    private boolean watchProcessing;
    private String remark;
    /**
     * Filled from the response's pub objects, not from a field of the same name.
     */
    private List<User> taskObjects;
    private List<User> ccObjects;
    private List<User> forwardObjects;
    private User forwardUser;
    private List<Accessory> accessoryImages;
    private List<Accessory> accessoryPdfs;
    private List<TaskPart> taskParts;
    private List<PlaceCheckDangers> placeCheckDangers;
    /**
     * This list and partId hold the ids of chosen places and parts. They are set through setters
     * for a task being built, and after a parcel round trip they are never null, because the
     * Parcel constructor always starts them as new lists.
     */
    private List<Integer> placeId;
    private List<Integer> partId;

    /**
     * Only accessoryImages is created here, so pictures can be added to a new task through
     * getAccessoryImages. Every other list, including taskParts, stays null until it is set.
     */
    public Task() {
        accessoryImages = new ArrayList<>();
    }

    /**
     * Times come as the response's formatted text; a missing status counts as 0.
     */
    public Task(RespTask resp) {
        id = resp.getId();
        taskId = resp.getTaskId();
        name = resp.getName();
        taskType = resp.getTaskType();
        startTime = resp.getFormatStartTime();
        endTime = resp.getFormatEndTime();
        // The Date can be absent, so the timestamp falls back to 0 instead of throwing on getTime.
        endTimestamp = resp.getEndTime() == null ? 0 : resp.getEndTime().getTime();
        createTime = resp.getFormatCreateTime();
        resultInstrumentNo = resp.getResultInstrumentNo();
        pubTypeName = resp.getPubTypeName();
        pubUser = resp.getPubUser();
        // Boxed status values from the response are unboxed with 0 as the default; unboxing a null
        // Integer directly would throw.
        status = resp.getStatus() == null ? 0 : resp.getStatus();
        statusName = resp.getStatusName();
        todoStatus = resp.getTodoStatus() == null ? 0 : resp.getTodoStatus();
        todoStatusName = resp.getTodoStatusName();
        nextExeUserId = resp.getNextExeUserId();
        planId = resp.getPlanId();
        assigneeId = resp.getAssigneeId();
        suggestion = resp.getSuggestion();
        progress = resp.getProgress();
        changedCount = resp.getChangedCount();
        unchangedRate = resp.getUnchangedRate();
        dangerCount = resp.getDangerCount();
        watchProcessing = resp.isWatchProcessing();
        remark = resp.getRemark();
        taskObjects = resp.getPubObjects();
        ccObjects = resp.getCcObjects();
        forwardObjects = resp.getForwardObjects();
        // A missing picture list becomes an empty one, so later edits and url reads have a list to
        // work on. The PDF list on the next line has no such fallback and may stay null.
        accessoryImages = resp.getAccessoryImages() == null ? new ArrayList<>() : resp.getAccessoryImages();
        accessoryPdfs = resp.getAccessoryPdfs();
        // After this constructor taskParts and placeCheckDangers are always non-null, empty when
        // the response has none. Each response entry is wrapped in its bean, in response order.
        taskParts = new ArrayList<>();
        if (resp.getRespTaskPart() != null) {
            for (RespTaskPart part : resp.getRespTaskPart()) {
                taskParts.add(new TaskPart(part));
            }
        }
        placeCheckDangers = new ArrayList<>();
        if (resp.getPlaceCheckDangers() != null) {
            for (RespPlaceCheckDangers item : resp.getPlaceCheckDangers()) {
                placeCheckDangers.add(new PlaceCheckDangers(item));
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side without the other shifts every later read and corrupts the task.
     */
    protected Task(Parcel in) {
        // readValue pairs with writeValue and keeps a null Integer id as null, which readInt could
        // not do.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        taskId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        taskType = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        endTimestamp = in.readLong();
        createTime = in.readString();
        resultInstrumentNo = in.readString();
        pubTypeName = in.readString();
        pubUser = in.readString();
        status = in.readInt();
        statusName = in.readString();
        todoStatus = in.readInt();
        todoStatusName = in.readString();
        nextExeUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        assigneeId = in.readInt();
        suggestion = in.readString();
        progress = in.readInt();
        changedCount = in.readInt();
        unchangedRate = in.readInt();
        dangerCount = in.readInt();
        watchProcessing = in.readByte() != 0;
        remark = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so these lists
        // stay null where the sender had null.
        taskObjects = in.createTypedArrayList(User.CREATOR);
        ccObjects = in.createTypedArrayList(User.CREATOR);
        forwardObjects = in.createTypedArrayList(User.CREATOR);
        forwardUser = in.readParcelable(User.class.getClassLoader());
        accessoryImages = in.createTypedArrayList(Accessory.CREATOR);
        accessoryPdfs = in.createTypedArrayList(Accessory.CREATOR);
        taskParts = in.createTypedArrayList(TaskPart.CREATOR);
        placeCheckDangers = in.createTypedArrayList(PlaceCheckDangers.CREATOR);
        // readList fills a list supplied by the caller, so a new one is made first. A null list
        // written by writeList comes back here as an empty list, not null.
        placeId = new ArrayList<>();
        in.readList(placeId, Integer.class.getClassLoader());
        partId = new ArrayList<>();
        in.readList(partId, Integer.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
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

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public String getPubTypeName() {
        return pubTypeName;
    }

    public String getPubUser() {
        return pubUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTodoStatus() {
        return todoStatus;
    }

    public String getTodoStatusName() {
        return todoStatusName;
    }

    /**
     * The user whose step the task waits for: its approver, or its creator who files it.
     */
    public Integer getNextExeUserId() {
        return nextExeUserId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public int getAssigneeId() {
        return assigneeId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public int getChangedCount() {
        return changedCount;
    }

    public int getDangerCount() {
        return dangerCount;
    }

    public boolean isWatchProcessing() {
        return watchProcessing;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<User> getTaskObjects() {
        return taskObjects;
    }

    public List<User> getCcObjects() {
        return ccObjects;
    }

    public void setForwardObjects(List<User> forwardObjects) {
        this.forwardObjects = forwardObjects;
    }

    public User getForwardUser() {
        return forwardUser;
    }

    public void setForwardUser(User forwardUser) {
        this.forwardUser = forwardUser;
    }

    public List<Accessory> getAccessoryImages() {
        return accessoryImages;
    }

    public List<Accessory> getAccessoryPdfs() {
        return accessoryPdfs;
    }

    public List<TaskPart> getTaskParts() {
        return taskParts;
    }

    public List<PlaceCheckDangers> getPlaceCheckDangers() {
        return placeCheckDangers;
    }

    public List<Integer> getPlaceId() {
        return placeId;
    }

    public void setPlaceId(List<Integer> placeId) {
        this.placeId = placeId;
    }

    public List<Integer> getPartId() {
        return partId;
    }

    public void setPartId(List<Integer> partId) {
        this.partId = partId;
    }

    /**
     * Appends a percent sign to the stored whole number: progress 45 gives "45%". The value is not
     * clamped, so 120 gives "120%".
     */
    public String getFormatProgress() {
        return progress + "%";
    }

    public String getFormatUnchangedRate() {
        return unchangedRate + "%";
    }

    /**
     * The urls of the attached pictures, in order.
     */
    public List<String> getFormatAccessoryImages() {
        // A new list is built on every call, so editing it leaves the task's pictures untouched.
        // It is empty when accessoryImages is null or empty, and a picture without a url adds a
        // null entry.
        List<String> urls = new ArrayList<>();
        if (accessoryImages != null) {
            for (Accessory accessory : accessoryImages) {
                urls.add(accessory.getUrl());
            }
        }
        return urls;
    }

    /**
     * Drops every attached picture with this url.
     */
    public void removeAccessoryImage(String url) {
        // A null url matches nothing, so nothing is removed. Otherwise every match goes: urls [a,
        // b, a] with "a" leave [b].
        if (accessoryImages == null) {
            return;
        }
        // Removing through the iterator rather than the list avoids
        // ConcurrentModificationException while walking that same list.
        Iterator<Accessory> iterator = accessoryImages.iterator();
        while (iterator.hasNext()) {
            String itemUrl = iterator.next().getUrl();
            if (url != null && url.equals(itemUrl)) {
                iterator.remove();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format that the Parcel constructor reads back, so keep
        // both in step. Use writeValue for nullable Integers and writeTypedList for bean lists so
        // that each matches its reader.
        dest.writeValue(id);
        dest.writeValue(taskId);
        dest.writeString(name);
        dest.writeString(taskType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeLong(endTimestamp);
        dest.writeString(createTime);
        dest.writeString(resultInstrumentNo);
        dest.writeString(pubTypeName);
        dest.writeString(pubUser);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeInt(todoStatus);
        dest.writeString(todoStatusName);
        dest.writeValue(nextExeUserId);
        dest.writeValue(planId);
        dest.writeInt(assigneeId);
        dest.writeString(suggestion);
        dest.writeInt(progress);
        dest.writeInt(changedCount);
        dest.writeInt(unchangedRate);
        dest.writeInt(dangerCount);
        dest.writeByte(watchProcessing ? (byte) 1 : (byte) 0);
        dest.writeString(remark);
        dest.writeTypedList(taskObjects);
        dest.writeTypedList(ccObjects);
        dest.writeTypedList(forwardObjects);
        // forwardUser is written as a single Parcelable, which may be null, and is read back with
        // readParcelable.
        dest.writeParcelable(forwardUser, flags);
        dest.writeTypedList(accessoryImages);
        dest.writeTypedList(accessoryPdfs);
        dest.writeTypedList(taskParts);
        dest.writeTypedList(placeCheckDangers);
        dest.writeList(placeId);
        dest.writeList(partId);
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
