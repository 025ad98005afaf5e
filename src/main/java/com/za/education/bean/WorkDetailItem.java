/*
 * Holds one sub item of an online work, copied from a RespWorkDetailItem and passed between
 * screens as a Parcelable. Its status code drives both the display label from getFormatStatus and
 * the colour resource from getFormatColor. setStatus lets a screen change the status after an
 * action, and both of them follow the new value.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.R;
import com.za.education.bean.response.RespWorkDetailItem;

/**
 * A sub item of an online work, opened with its result.
 */
public class WorkDetailItem implements Parcelable {
    private int id;
    private String item;
    private String execUserName;
    private String orgName;
    private int status;
    private String result;
    private String finishTime;
    // The result files as a JSON array.
    private String listResultFiles;

    public WorkDetailItem(RespWorkDetailItem detailItem) {
        id = detailItem.getId();
        item = detailItem.getItem();
        execUserName = detailItem.getExecUserName();
        orgName = detailItem.getOrgName();
        status = detailItem.getStatus();
        result = detailItem.getResult();
        finishTime = detailItem.getFinishTime();
        // Stored as raw JSON text and not parsed here; whoever reads it must decode it.
        listResultFiles = detailItem.getListResultFiles();
    }

    /**
     * Reads the same fields in the same order as writeToParcel: id, three strings, status, then
     * three strings. The two methods must change together.
     */
    protected WorkDetailItem(Parcel in) {
        id = in.readInt();
        item = in.readString();
        execUserName = in.readString();
        orgName = in.readString();
        status = in.readInt();
        result = in.readString();
        finishTime = in.readString();
        listResultFiles = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getExecUserName() {
        return execUserName;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getListResultFiles() {
        return listResultFiles;
    }

    /**
     * 0 not done, 1 done, 2 waiting for confirmation, 3 rejected.
     */
    public String getFormatStatus() {
        // Any code outside 0 to 3 yields an empty label; for example, status 4 shows nothing.
        return status == 0 ? "待完成" : status == 1 ? "已完成" : status == 2 ? "待确认" : status == 3 ? "已驳回" : "";
    }

    public int getFormatColor() {
        // Returns a colour resource id, not a colour. Status 1 gives R.color.color_3AAC4F, 2 gives
        // colorPrimary, and every other code, including 0, 3 and unknown ones, gives red.
        return status == 1 ? R.color.color_3AAC4F : status == 2 ? R.color.colorPrimary : R.color.red;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(item);
        dest.writeString(execUserName);
        dest.writeString(orgName);
        dest.writeInt(status);
        dest.writeString(result);
        dest.writeString(finishTime);
        dest.writeString(listResultFiles);
    }

    public static final Creator<WorkDetailItem> CREATOR = new Creator<WorkDetailItem>() {
        @Override
        public WorkDetailItem createFromParcel(Parcel in) {
            return new WorkDetailItem(in);
        }

        @Override
        public WorkDetailItem[] newArray(int size) {
            return new WorkDetailItem[size];
        }
    };
}
