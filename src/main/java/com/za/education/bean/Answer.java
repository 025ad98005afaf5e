/*
 * Parcelable bean that carries only an answer id.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An answer to a question, as referred to by an expert message.
 */
public class Answer implements Parcelable {
    @JSONField(name = "id")
    private int id;

    public Answer() {
    }

    /**
     * Copies only the id.
     */
    public Answer(Answer answer) {
        id = answer.getId();
    }

    protected Answer(Parcel in) {
        // Reads the single int written by writeToParcel.
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
