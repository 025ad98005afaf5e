/*
 * Copies a RespDocumentCategory's id, name and count into a Parcelable so a category can be handed
 * to another screen. writeToParcel writes id, name and count in the order the Parcel constructor
 * reads them. CREATOR rebuilds instances through that constructor, so the two must change
 * together.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDocumentCategory;

/**
 * A category of laws and standards, opened as a Parcelable.
 */
public class DocumentCategory implements Parcelable {
    private int id;
    private String categoryName;
    /**
     * Copied from the response and not checked against any document list.
     */
    private int count;

    public DocumentCategory(RespDocumentCategory category) {
        id = category.getId();
        categoryName = category.getCategoryName();
        count = category.getCount();
    }

    /**
     * Must read int, string, int in the same order writeToParcel writes them, or the fields are
     * misread.
     */
    protected DocumentCategory(Parcel in) {
        id = in.readInt();
        categoryName = in.readString();
        count = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(categoryName);
        dest.writeInt(count);
    }

    public static final Creator<DocumentCategory> CREATOR = new Creator<DocumentCategory>() {
        @Override
        public DocumentCategory createFromParcel(Parcel in) {
            return new DocumentCategory(in);
        }

        @Override
        public DocumentCategory[] newArray(int size) {
            return new DocumentCategory[size];
        }
    };
}
