/*
 * Holds one form item of a task: its id, whether it is required, sort order, owning task-work id,
 * title, response text, type and place id. Lombok's @Data generates the accessors that the copying
 * constructor calls. The item can travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the eight fields in the same order, six ints and two strings,
 * and any field added must be added to both at the same position.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespExecuteForm;

import lombok.Data;

@Data
public class ExecuteForm implements Parcelable {

    private int id;
    private int required;
    private int sort;
    private int taskWorkId;
    private String title;
    private String response;
    private int type;
    private int placeId;

    /**
     * Copies every field from the response bean one to one. Because the fields are primitive ints,
     * its getters must supply non-null values or unboxing will throw.
     */
    public ExecuteForm(RespExecuteForm watchDetailBean) {
        setId(watchDetailBean.getId());
        setRequired(watchDetailBean.getRequired());
        setSort(watchDetailBean.getSort());
        setTaskWorkId(watchDetailBean.getTaskWorkId());
        setTitle(watchDetailBean.getTitle());
        setResponse(watchDetailBean.getResponse());
        setType(watchDetailBean.getType());
        setPlaceId(watchDetailBean.getPlaceId());

    }

    /**
     * Needed because declaring other constructors removes Java's implicit no-arg one.
     */
    public ExecuteForm() {
    }


    /**
     * The read order must mirror writeToParcel exactly (id, required, sort, taskWorkId, title,
     * response, type, placeId), or values land in the wrong fields.
     */
    protected ExecuteForm(Parcel in) {
        id = in.readInt();
        required = in.readInt();
        sort = in.readInt();
        taskWorkId = in.readInt();
        title = in.readString();
        response = in.readString();
        type = in.readInt();
        placeId = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<ExecuteForm> CREATOR = new Creator<ExecuteForm>() {
        @Override
        public ExecuteForm createFromParcel(Parcel in) {
            return new ExecuteForm(in);
        }

        @Override
        public ExecuteForm[] newArray(int size) {
            return new ExecuteForm[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(required);
        dest.writeInt(sort);
        dest.writeInt(taskWorkId);
        dest.writeString(title);
        dest.writeString(response);
        dest.writeInt(type);
        dest.writeInt(placeId);
    }
}
