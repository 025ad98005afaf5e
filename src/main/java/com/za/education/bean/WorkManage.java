/*
 * Holds one row of the online work management list, either filled by fastjson from the JSON keys
 * named on each field or built from an id alone, and carried between screens as a Parcelable. Its
 * status code picks both the label from getFormatStatus and the colour resource from
 * getFormatColor.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.R;

/**
 * An online work in the management list, opened by its id.
 */
public class WorkManage implements Parcelable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "create_user_name")
    private String createUserName;
    @JSONField(name = "charge_user_name")
    private String chargeUserName;
    @JSONField(name = "total_num")
    private int totalNum;
    @JSONField(name = "finish_num")
    private int finishNum;
    @JSONField(name = "create_time")
    private String createTime;
    @JSONField(name = "status")
    private int status;

    /**
     * Builds a stub with only the id set: every text field is null and every count is 0. This is
     * enough where only getId is read.
     */
    public WorkManage(int id) {
        this.id = id;
    }

    /**
     * A no-argument constructor, as JSON binding by fastjson requires.
     */
    public WorkManage() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, four strings, the two counts,
     * the creation time, then status.
     */
    protected WorkManage(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readString();
        createUserName = in.readString();
        chargeUserName = in.readString();
        totalNum = in.readInt();
        finishNum = in.readInt();
        createTime = in.readString();
        status = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 1 in progress, 2 finished.
     */
    public String getFormatStatus() {
        // Codes other than 1 and 2, such as 0, give an empty label.
        return status == 1 ? "进行中" : status == 2 ? "已结束" : "";
    }

    public int getFormatColor() {
        // Returns a colour resource id. Status 2 gives R.color.color_3AAC4F, while 1 and any other
        // code fall back to colorPrimary, so an unknown status shares the in-progress colour.
        return status == 2 ? R.color.color_3AAC4F : R.color.colorPrimary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(createUserName);
        dest.writeString(chargeUserName);
        dest.writeInt(totalNum);
        dest.writeInt(finishNum);
        dest.writeString(createTime);
        dest.writeInt(status);
    }

    public static final Creator<WorkManage> CREATOR = new Creator<WorkManage>() {
        @Override
        public WorkManage createFromParcel(Parcel in) {
            return new WorkManage(in);
        }

        @Override
        public WorkManage[] newArray(int size) {
            return new WorkManage[size];
        }
    };
}
