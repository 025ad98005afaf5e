/*
 * Request for adding a place to inspect. It sends place_id and a scope that is derived from the
 * current user's type, and extends the base parcel layout with both ints.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

/**
 * 添加巡查地点
 */

public class ReqAddCheckPlace extends BasicReq implements Parcelable{
    @JSONField(name = "place_id")
    int placeId;
    @JSONField(name = "scope")
    int scope;

    /**
     * Leaves placeId and scope at 0 and sets only the inherited token.
     */
    public ReqAddCheckPlace() {
    }

    /**
     * The stored user's type picks the scope. "PARENT_CHECK" gives 1 and any other type gives 0.
     * getUser() must return a user here, because its result is dereferenced directly.
     */
    public ReqAddCheckPlace(int placeId) {
        this.placeId = placeId;
        if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())){
            setScope(1);
        }else {
            setScope(0);
        }
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    /**
     * Writes the token first, then placeId, then scope. The Parcel constructor below must read the
     * fields in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.placeId);
        dest.writeInt(this.scope);
    }

    protected ReqAddCheckPlace(Parcel in) {
        super(in);
        this.placeId = in.readInt();
        this.scope = in.readInt();
    }

    public static final Creator<ReqAddCheckPlace> CREATOR = new Creator<ReqAddCheckPlace>() {
        @Override
        public ReqAddCheckPlace createFromParcel(Parcel source) {
            return new ReqAddCheckPlace(source);
        }

        @Override
        public ReqAddCheckPlace[] newArray(int size) {
            return new ReqAddCheckPlace[size];
        }
    };
}
