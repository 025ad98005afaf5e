/*
 * Task attachment bean whose url and name are mapped by fastjson and passed between screens as a
 * Parcelable. writeToParcel writes url and then name, and the Parcel constructor reads them back
 * in that same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One task attachment: a file url and its display name.
 */
public class Accessory implements Parcelable {
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "name")
    private String name;

    public Accessory() {
    }

    /**
     * A local file picked for upload; the name stays empty until the server names it.
     */
    public Accessory(String url) {
        // name stays null.
        this.url = url;
    }

    /**
     * The read order must match writeToParcel, or the two values swap.
     */
    protected Accessory(Parcel in) {
        url = in.readString();
        name = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
    }

    public static final Creator<Accessory> CREATOR = new Creator<Accessory>() {
        @Override
        public Accessory createFromParcel(Parcel in) {
            return new Accessory(in);
        }

        @Override
        public Accessory[] newArray(int size) {
            return new Accessory[size];
        }
    };
}
