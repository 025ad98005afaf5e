/*
 * Holds a company record whose fields are mapped to JSON keys through fastjson annotations, and
 * passes it between Android components as a Parcelable. The copy constructor duplicates the record
 * field by field. getFormatStatus turns the status code into a Chinese label by checking it
 * against the Status constants. The Parcel constructor and writeToParcel must read and write the
 * four fields in the same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The company of a COMPANY user, as nested in the user profile.
 */
public class Enterprise implements Parcelable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "company_name")
    private String enterpriseName;
    // Values are in Status.
    @JSONField(name = "status")
    private Short status;

    public Enterprise() {
    }

    public Enterprise(Enterprise enterprise) {
        // Copies all four fields through the setters, so the argument must not be null. The status
        // Short is shared rather than copied, which is harmless because boxed values are
        // immutable.
        setId(enterprise.getId());
        setPlaceId(enterprise.getPlaceId());
        setEnterpriseName(enterprise.getEnterpriseName());
        setStatus(enterprise.getStatus());
    }

    protected Enterprise(Parcel in) {
        id = in.readInt();
        placeId = in.readInt();
        enterpriseName = in.readString();
        // readValue pairs with writeValue in writeToParcel and gives back null when null was
        // written. A plain readInt could not do that.
        status = (Short) in.readValue(Short.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getFormatStatus() {
        // The comparisons use equals on the constants, so a null status does not throw. A null
        // status, WAITING (0) and any code other than 1, 2 or -1 all reach the final return. For
        // example, status 5 gives the waiting label.
        if (Status.PASS.equals(status)) {
            return "已认证";
        } else if (Status.REFUSED.equals(status)) {
            return "审核未通过";
        } else if (Status.FORBIDDEN.equals(status)) {
            return "被禁用";
        }
        return "待审核";
    }

    /**
     * Review status codes, as for Expert: 0 waiting, 1 certified, -1 disabled, 2 refused.
     */
    public interface Status {
        Short WAITING = 0;
        Short PASS = 1;
        Short REFUSED = 2;
        Short FORBIDDEN = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(placeId);
        dest.writeString(enterpriseName);
        // writeValue writes a type tag before the value, so a null Short survives the round trip.
        dest.writeValue(status);
    }

    public static final Creator<Enterprise> CREATOR = new Creator<Enterprise>() {
        @Override
        public Enterprise createFromParcel(Parcel in) {
            return new Enterprise(in);
        }

        @Override
        public Enterprise[] newArray(int size) {
            return new Enterprise[size];
        }
    };
}
