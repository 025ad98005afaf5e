/*
 * Holds one work item for display, built either from a RespExecuteItem response or from a Parcel,
 * and turns its done status into a display label and a color resource. Lombok's @Data supplies the
 * setters the response constructor calls. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.CollectionUtil;
import com.za.education.R;
import com.za.education.bean.response.RespAttachFile;
import com.za.education.bean.response.RespExecuteItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ExecuteItem implements Parcelable {
    private String attach;
    private String content;
    private String createTime;
    private Integer creator;
    private String doneTime;
    private Integer id;
    private Integer status;
    private String title;
    private String name;
    private Integer doneStatus;
    /**
     * Stays null when the response has no attachments, so readers must handle null as well as an
     * empty list.
     */
    private List<AttachFile> attachFiles;

    /**
     * Copies each response field, taking the already formatted create and done times rather than
     * raw values, and wraps each RespAttachFile in an AttachFile while keeping response order.
     */
    public ExecuteItem(RespExecuteItem resp) {
        setAttach(resp.getAttach());
        setContent(resp.getContent());
        setCreateTime(resp.getFormatCreateTime());
        setCreator(resp.getCreator());
        setDoneTime(resp.getFormatDoneTime());
        setStatus(resp.getStatus());
        setTitle(resp.getTitle());
        setId(resp.getId());
        setName(resp.getName());
        setDoneStatus(resp.getDoneStatus());
        if (!CollectionUtil.isEmpty(resp.getAttachFiles())) {
            List<AttachFile> attachs = new ArrayList<>();
            for (RespAttachFile attach : resp.getAttachFiles()) {
                attachs.add(new AttachFile(attach));
            }
            setAttachFiles(attachs);
        }
    }

    public ExecuteItem() {
    }

    protected ExecuteItem(Parcel in) {
        attach = in.readString();
        content = in.readString();
        createTime = in.readString();
        // A zero flag byte means the writer stored null and no int follows; any other flag means
        // the int comes next, matching the pairs writeToParcel emits.
        if (in.readByte() == 0) {
            creator = null;
        } else {
            creator = in.readInt();
        }
        doneTime = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        title = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            doneStatus = null;
        } else {
            doneStatus = in.readInt();
        }
        attachFiles = in.createTypedArrayList(AttachFile.CREATOR);
    }

    /**
     * Maps doneStatus 0 to a delete-work-item label, 1 to pending completion, 2 to completed and 3
     * to rejected; any other value gives an empty string.
     */
    public String getFormatStatus() {
        return doneStatus == 0 ? "删除工作项" : doneStatus == 1 ? "待完成" : doneStatus == 2 ? "已完成" : doneStatus == 3 ? "已驳回" : "";
    }

    public int getFormatColor() {
        // Uses the same codes as getFormatStatus: 1 and 3 share red, 2 uses color_3AAC4F and 0
        // uses black, while any other value returns 0 instead of a resource id.
        return doneStatus == 0 ? R.color.black : doneStatus == 1 ? R.color.red : doneStatus == 2 ? R.color.color_3AAC4F : doneStatus == 3 ? R.color.red : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attach);
        dest.writeString(content);
        dest.writeString(createTime);
        // Each nullable Integer is written as a presence byte, 1 then the int or 0 alone, so null
        // survives the round trip; for example, creator 7 writes byte 1 then int 7, and a null
        // creator writes only byte 0.
        if (creator == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(creator);
        }
        dest.writeString(doneTime);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(title);
        dest.writeString(name);
        if (doneStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(doneStatus);
        }
        dest.writeTypedList(attachFiles);
    }

    public static final Creator<ExecuteItem> CREATOR = new Creator<ExecuteItem>() {
        @Override
        public ExecuteItem createFromParcel(Parcel in) {
            return new ExecuteItem(in);
        }

        @Override
        public ExecuteItem[] newArray(int size) {
            return new ExecuteItem[size];
        }
    };
}
