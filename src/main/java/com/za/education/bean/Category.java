/*
 * Parcelable id and name option kept in the stored Config, copied from a RespCategory or built
 * directly.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCategory;

/**
 * An id/name option kept in the stored Config.
 */
public class Category implements Parcelable {
    private int id;
    private String name;

    public Category() {
    }

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category(RespCategory category) {
        // Delegates to the id and name constructor; a null category throws NullPointerException.
        this(category.getId(), category.getName());
    }

    /**
     * The read order id, name must match writeToParcel.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
