/*
 * Represents a small item with an id, display text, an action code from Action, a status code from
 * Status and an optional tag object. The chained constructors fill missing values with id -1,
 * action TEXT and status INVALID before reaching the five-argument constructor. equals and
 * hashCode both use all five fields. Only id, value, action and status are written to a parcel;
 * the tag is not.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleItem implements Parcelable {
    public interface Action {
        int TEXT = 1, CANCEL = 2, CAMERA = 3, ALBUM = 4;
    }

    public interface Status {
        int INVALID = -1, VALID = 1;
    }

    private int id = -1;
    private String value;
    private int action;
    private int status;

    private Object tag;

    public SimpleItem() {
    }

    /**
     * Chains through three constructors: SimpleItem("x") ends with id -1, action TEXT (1), status
     * INVALID (-1) and a null tag.
     */
    public SimpleItem(String value) {
        this(-1, value);
    }

    public SimpleItem(String value, Object tag) {
        this(-1, value);
        this.setTag(tag);
    }

    public SimpleItem(int id, String value) {
        this(id, value, Status.INVALID);
    }

    public SimpleItem(int id, String value, int status) {
        this(id, value, Action.TEXT, status);
    }

    /**
     * id defaults to -1 and status to Status.INVALID.
     */
    public SimpleItem(String value, int action) {
        this(-1, value, action, Status.INVALID);
    }

    public SimpleItem(int id, String value, int action, int status) {
        this(id, value, action, status, null);
    }

    /**
     * Bypasses the defaulting chain, so action and status stay 0, which matches none of the Action
     * or Status constants.
     */
    public SimpleItem(int id, String value, Object tag) {
        super();
        this.id = id;
        this.value = value;
        this.tag = tag;
    }

    public SimpleItem(int id, String value, int action, int status, Object tag) {
        super();
        this.id = id;
        this.value = value;
        this.action = action;
        this.status = status;
        this.tag = tag;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Compares id, action, status, value and tag, treating two null values or two null tags as
     * equal. An instance of a subclass never equals a plain SimpleItem because getClass must match
     * exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleItem that = (SimpleItem) o;

        if (id != that.id) return false;
        if (action != that.action) return false;
        if (status != that.status) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return tag != null ? tag.equals(that.tag) : that.tag == null;

    }

    /**
     * Combines the same five fields as equals, using the multiplier 31. For id -1, value "x" (hash
     * 120), action 1, status -1 and no tag, the steps give 89, 2760, 85559 and finally 2652329.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + action;
        result = 31 * result + status;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The tag is not written, so an item rebuilt from a parcel has a null tag and equals the
     * original only if the original tag was also null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.value);
        dest.writeInt(this.action);
        dest.writeInt(this.status);
    }

    protected SimpleItem(Parcel in) {
        this.id = in.readInt();
        this.value = in.readString();
        this.action = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<SimpleItem> CREATOR = new Parcelable.Creator<SimpleItem>() {
        @Override
        public SimpleItem createFromParcel(Parcel source) {
            return new SimpleItem(source);
        }

        @Override
        public SimpleItem[] newArray(int size) {
            return new SimpleItem[size];
        }
    };
}
