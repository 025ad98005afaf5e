/*
 * Holds a facility's base record: ids, a position, the main and security contacts, the managing
 * unit, a map scope string, and pictures kept both as one images string and as a list. It can be
 * saved through LitePal, copied field by field with the copy constructor and passed between
 * components as a Parcelable. Boxed Integer and Double fields let an unset id or position stay
 * null, and the parcel code writes them with writeValue so that null survives the round trip.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Basic information of a public facility (水源等): position, contacts and pictures.
 */
public class PublicWaterPlaceInfo extends LitePalSupport implements Parcelable {
    private Integer id;
    private Integer placeId;
    private String images;
    private Double latitude;
    private Double longitude;
    private String mainName;
    private String mainMobile;
    private String managementUnit;
    private String mapScope;
    private String securityName;
    private String securityMobile;
    /**
     * Starts as an empty list for new objects, but the copy constructor and parcel reading can
     * replace it with another list or with null.
     */
    private List<String> listImages = new ArrayList<>();

    public PublicWaterPlaceInfo() {
    }

    /**
     * Copies each field through its setter; the image list is assigned, not duplicated, so both
     * objects then share one list and an edit through one shows in the other.
     */
    public PublicWaterPlaceInfo(PublicWaterPlaceInfo info) {
        setId(info.getId());
        setPlaceId(info.getPlaceId());
        setImages(info.getImages());
        setLatitude(info.getLatitude());
        setLongitude(info.getLongitude());
        setMainName(info.getMainName());
        setMainMobile(info.getMainMobile());
        setManagementUnit(info.getManagementUnit());
        setMapScope(info.getMapScope());
        setSecurityName(info.getSecurityName());
        setSecurityMobile(info.getSecurityMobile());
        setListImages(info.getListImages());
    }

    protected PublicWaterPlaceInfo(Parcel in) {
        // readValue returns the boxed value or null, and the cast to Integer holds because
        // writeValue wrote an Integer or null at this position.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        placeId = (Integer) in.readValue(Integer.class.getClassLoader());
        images = in.readString();
        // Latitude and longitude go through readValue too, so a record without a position comes
        // back with null rather than 0.0.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        mainName = in.readString();
        mainMobile = in.readString();
        managementUnit = in.readString();
        mapScope = in.readString();
        securityName = in.readString();
        securityMobile = in.readString();
        // createStringArrayList returns null if writeStringList was given null, so listImages may
        // be null after unparceling.
        listImages = in.createStringArrayList();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getMainMobile() {
        return mainMobile;
    }

    public void setMainMobile(String mainMobile) {
        this.mainMobile = mainMobile;
    }

    public String getManagementUnit() {
        return managementUnit;
    }

    public void setManagementUnit(String managementUnit) {
        this.managementUnit = managementUnit;
    }

    public String getMapScope() {
        return mapScope;
    }

    public void setMapScope(String mapScope) {
        this.mapScope = mapScope;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public List<String> getListImages() {
        return listImages;
    }

    public void setListImages(List<String> listImages) {
        this.listImages = listImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly: id, placeId, images,
        // latitude, longitude, then the six name, number, unit and scope strings, then the image
        // list.
        dest.writeValue(id);
        dest.writeValue(placeId);
        dest.writeString(images);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(mainName);
        dest.writeString(mainMobile);
        dest.writeString(managementUnit);
        dest.writeString(mapScope);
        dest.writeString(securityName);
        dest.writeString(securityMobile);
        dest.writeStringList(listImages);
    }

    public static final Creator<PublicWaterPlaceInfo> CREATOR = new Creator<PublicWaterPlaceInfo>() {
        @Override
        public PublicWaterPlaceInfo createFromParcel(Parcel in) {
            return new PublicWaterPlaceInfo(in);
        }

        @Override
        public PublicWaterPlaceInfo[] newArray(int size) {
            return new PublicWaterPlaceInfo[size];
        }
    };
}
