/*
 * Base request body that carries the login token, copied at construction from the user stored in
 * AppDataStore, and moves it through an Android Parcel. The token is excluded from fastjson
 * serialization, so it is not written into the JSON body. Subclasses inherit the token fill and
 * write or read their own fields after the token.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;
import com.za.education.bean.User;

public class BasicReq implements Parcelable {
    @JSONField(serialize = false)
    protected String token;

    public BasicReq() {
        // When no user is stored, the token stays null.
        final User user = AppDataStore.getInstance().getUser();
        if (user != null) {
            setToken(user.getToken());
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    /**
     * Reads in the same order writeToParcel writes. Subclasses call super(in) first so that their
     * fields come after the token.
     */
    protected BasicReq(Parcel in) {
        this.token = in.readString();
    }

    public static final Creator<BasicReq> CREATOR = new Creator<BasicReq>() {
        @Override
        public BasicReq createFromParcel(Parcel source) {
            return new BasicReq(source);
        }

        @Override
        public BasicReq[] newArray(int size) {
            return new BasicReq[size];
        }
    };
}
