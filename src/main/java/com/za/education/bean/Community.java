/*
 * Stores a community both as a LitePal database row and as a Parcelable. Server JSON fills id and
 * name through fastjson. The RespCommunity constructor instead fills communityId and name and
 * leaves id at 0. The parcel writes id, communityId and name in that order, and the Parcel
 * constructor must read them back in the same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespCommunity;

import org.litepal.crud.LitePalSupport;

/**
 * A community (辖区). The server list gives id and name; the copy made from RespCommunity
 * keeps that id as communityId, the key it is stored under with a place.
 */
public class Community extends LitePalSupport implements Parcelable {
    @JSONField(name = "id")
    private int id;
    /**
     * Filled only by the two-argument and RespCommunity constructors or by the parcel.
     */
    private int communityId;
    @JSONField(name = "name")
    private String name;

    /**
     * No-argument constructor that LitePal and fastjson use to build instances before filling the
     * fields.
     */
    public Community() {
    }

    public Community(int communityId, String name) {
        this.communityId = communityId;
        this.name = name;
    }

    public Community(RespCommunity community) {
        this(community.getCommunityId(), community.getName());
    }

    protected Community(Parcel in) {
        id = in.readInt();
        communityId = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommunityId() {
        return communityId;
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
        dest.writeInt(communityId);
        dest.writeString(name);
    }

    public static final Creator<Community> CREATOR = new Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel in) {
            return new Community(in);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };
}
