/*
 * Carries one contact's mobile, name and job as strings, built either empty or from a
 * RespDangerConnect response, and parceled so it can move between Android components. The Parcel
 * constructor must read the three strings in the order writeToParcel writes them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerConnect;

public class DangerConnect implements Parcelable {

    private String connectMobile;
    private String connectName;
    private String job;

    public DangerConnect() {
    }

    /**
     * item must not be null. Each of the three values is copied through its setter.
     */
    public DangerConnect(RespDangerConnect item) {
        setConnectMobile(item.getConnectMobile());
        setConnectName(item.getConnectName());
        setJob(item.getJob());
    }

    /**
     * Reads connectMobile, connectName and job in the order writeToParcel writes them. All three
     * are strings, so a mismatch would not fail and would instead swap values between fields.
     */
    protected DangerConnect(Parcel in) {
        connectMobile = in.readString();
        connectName = in.readString();
        job = in.readString();
    }

    public static final Creator<DangerConnect> CREATOR = new Creator<DangerConnect>() {
        @Override
        public DangerConnect createFromParcel(Parcel in) {
            return new DangerConnect(in);
        }

        @Override
        public DangerConnect[] newArray(int size) {
            return new DangerConnect[size];
        }
    };

    public String getConnectMobile() {
        return connectMobile;
    }

    public void setConnectMobile(String connectMobile) {
        this.connectMobile = connectMobile;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(connectMobile);
        dest.writeString(connectName);
        dest.writeString(job);
    }
}
