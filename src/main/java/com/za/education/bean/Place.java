/*
 * Holds a place record whose fields are mapped to JSON keys through fastjson annotations; it is
 * stored through LitePalSupport and passed between screens as a Parcelable. It can also be built
 * from a CheckPlace, which fills nine of its fields. The selected flag is left out of JSON output
 * but is written to the Parcel. The Parcel constructor must read all nineteen fields, including
 * the nested Community, in the order writeToParcel writes them. clone is shallow, so a copy shares
 * its Community object with the original.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.LitePalSupport;

/**
 * Basic record of a place (school or unit): stored by LitePal with its archive, sent in
 * ReqArchives, read from the task plan place lists and passed between screens as a Parcelable.
 */
public class Place extends LitePalSupport implements Parcelable, Cloneable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "category")
    private String category;
    @JSONField(name = "category_name")
    private String categoryName;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "business_status")
    private String businessStatus;
    /**
     * Only the value 1 is treated as checked by getFormatCheckStatus.
     */
    @JSONField(name = "check_status")
    private int checkStatus;
    @JSONField(name = "community_id")
    private int communityId;
    @JSONField(name = "community_name")
    private String communityName;
    @JSONField(name = "hidden_danger_count")
    private int hiddenDangerCount;
    @JSONField(name = "operator_name")
    private String operatorName;
    @JSONField(name = "uniq_code")
    private String uniqCode;
    /**
     * The coordinates stay 0.0 when they are absent from the JSON or when the place is built from
     * a CheckPlace.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "start_time")
    private long startTime;
    @JSONField(name = "end_time")
    private long endTime;
    /**
     * Setting communityId or communityName never changes community, and setting community never
     * changes them, so callers must keep the three consistent.
     */
    @JSONField(name = "community")
    private Community community;
    @JSONField(serialize = false)
    private boolean selected;

    public Place() {
    }

    /**
     * The place being checked, as a record to collect (rename).
     */
    public Place(CheckPlace checkPlace) {
        // The id comes from getPlaceId. The other ten fields, including the coordinates, times,
        // community and selected flag, keep their defaults.
        setId(checkPlace.getPlaceId());
        setName(checkPlace.getName());
        setCategoryId(checkPlace.getCategoryId());
        setCategory(checkPlace.getCategory());
        setAddress(checkPlace.getAddress());
        setBusinessStatus(checkPlace.getBusinessStatus());
        setCheckStatus(checkPlace.getCheckStatus());
        setCommunityId(checkPlace.getCommunityId());
        setCommunityName(checkPlace.getCommunityName());
    }

    protected Place(Parcel in) {
        id = in.readInt();
        name = in.readString();
        categoryId = in.readInt();
        category = in.readString();
        categoryName = in.readString();
        address = in.readString();
        businessStatus = in.readString();
        checkStatus = in.readInt();
        communityId = in.readInt();
        communityName = in.readString();
        hiddenDangerCount = in.readInt();
        operatorName = in.readString();
        uniqCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        startTime = in.readLong();
        endTime = in.readLong();
        // readParcelable with Community's class loader pairs with writeParcelable, and returns
        // null when a null community was written.
        community = in.readParcelable(Community.class.getClassLoader());
        // Any non-zero byte reads as selected, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getHiddenDangerCount() {
        return hiddenDangerCount;
    }

    public void setHiddenDangerCount(int hiddenDangerCount) {
        this.hiddenDangerCount = hiddenDangerCount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getUniqCode() {
        return uniqCode;
    }

    public void setUniqCode(String uniqCode) {
        this.uniqCode = uniqCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFormatCheckStatus() {
        // Only code 1 gives the checked label. 0, the default and any other code all give the
        // unchecked label; for example, 2 reads as unchecked.
        return checkStatus == 1 ? "已检查" : "未检查";
    }

    @Override
    public Place clone() {
        try {
            // Object.clone copies field values, so the Community reference and the inherited
            // LitePal fields are shared with the copy. Set a new Community on the copy before
            // changing one in place.
            return (Place) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(categoryId);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(address);
        dest.writeString(businessStatus);
        dest.writeInt(checkStatus);
        dest.writeInt(communityId);
        dest.writeString(communityName);
        dest.writeInt(hiddenDangerCount);
        dest.writeString(operatorName);
        dest.writeString(uniqCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // The same flags are passed on, so the Community writes itself under the flags this Place
        // was given.
        dest.writeParcelable(community, flags);
        // Written last, so the Parcel constructor must also read it last.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
