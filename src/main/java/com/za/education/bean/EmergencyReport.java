/*
 * Copies a RespEmergencyReport into a Parcelable used by the report lists and detail. The response
 * constructor keeps the formatted creation time and works out truePosition from the coordinates.
 * The Parcel constructor instead reads truePosition back as it was stored. writeToParcel and the
 * Parcel constructor handle eleven fields in one fixed order, and CREATOR rebuilds instances
 * through that constructor, so any new field must be added to both at the same place.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespEmergencyReport;

import java.util.List;

/**
 * An emergency report, for the report lists and detail.
 */
public class EmergencyReport implements Parcelable {
    private int id;
    private String title;
    private String content;
    private List<String> annexs;
    private String creatorName;
    private String receiveNames;
    private String location;
    private double latitude;
    private double longitude;
    private String createTime;
    // Whether the report carries a position to navigate to.
    private boolean truePosition;

    public EmergencyReport(RespEmergencyReport report) {
        id = report.getId();
        title = report.getTitle();
        content = report.getContent();
        // Stores the list getAnnexs returns without copying it here.
        annexs = report.getAnnexs();
        creatorName = report.getCreatorName();
        receiveNames = report.getReceiveNames();
        location = report.getLocation();
        latitude = report.getLatitude();
        longitude = report.getLongitude();
        createTime = report.getFormatCreateTime();
        // Only the point 0,0 counts as no position. Latitude 0 with longitude 0 gives false, but
        // latitude 30.5 with longitude 0 still gives true.
        truePosition = latitude != 0 || longitude != 0;
    }

    protected EmergencyReport(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        // createStringArrayList pairs with writeStringList. A null list written there reads back
        // as null.
        annexs = in.createStringArrayList();
        creatorName = in.readString();
        receiveNames = in.readString();
        location = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        createTime = in.readString();
        // Restores the flag as written rather than recomputing it from the coordinates.
        truePosition = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAnnexs() {
        return annexs;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getReceiveNames() {
        return receiveNames;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isTruePosition() {
        return truePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeStringList(annexs);
        dest.writeString(creatorName);
        dest.writeString(receiveNames);
        dest.writeString(location);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(createTime);
        // Writes the flag last as one byte, 1 or 0, to match the final read in the Parcel
        // constructor.
        dest.writeByte(truePosition ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EmergencyReport> CREATOR = new Creator<EmergencyReport>() {
        @Override
        public EmergencyReport createFromParcel(Parcel in) {
            return new EmergencyReport(in);
        }

        @Override
        public EmergencyReport[] newArray(int size) {
            return new EmergencyReport[size];
        }
    };
}
