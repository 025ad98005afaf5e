/*
 * Pairs an integer document-type key with its display name. It is built from a RespInstrumentType
 * response or rebuilt from a Parcel, and the Parcel constructor reads key then name, the same
 * order writeToParcel writes them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespInstrumentType;

public class InstrumentType implements Parcelable {

    public static final Creator<InstrumentType> CREATOR = new Creator<InstrumentType>() {
        @Override
        public InstrumentType createFromParcel(Parcel in) {
            return new InstrumentType(in);
        }

        @Override
        public InstrumentType[] newArray(int size) {
            return new InstrumentType[size];
        }
    };

    private int key;// 文书类型
    private String name;// 文书名称

    /**
     * A null response throws NullPointerException.
     */
    public InstrumentType(RespInstrumentType response) {
        setKey(response.getKey());
        setName(response.getName());
    }

    public InstrumentType() {
    }

    /**
     * Must read key before name to match writeToParcel; swapping the order on only one side
     * misreads both values.
     */
    protected InstrumentType(Parcel in) {
        key = in.readInt();
        name = in.readString();
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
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
        dest.writeInt(key);
        dest.writeString(name);
    }
}
