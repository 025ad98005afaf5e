/*
 * Parcelable bean holding the name and url of an attachment, copied from a RespAttachment.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespAttachment;

/**
 * A file attached to an emergency warning.
 */
public class Attachment implements Parcelable {
    private String name;
    private String url;

    /**
     * Copies both fields; a null response throws NullPointerException.
     */
    public Attachment(RespAttachment attachment) {
        name = attachment.getName();
        url = attachment.getUrl();
    }

    /**
     * The read order name, url must match writeToParcel.
     */
    protected Attachment(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
