/*
 * Builds the archive submission for a collection from an Archives object. It copies the place,
 * business, school, safety and other sections plus four lists into fastjson-named fields. It also
 * writes and reads all of them through a Parcel in a fixed order.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.StringUtils;
import com.za.education.bean.Archives;
import com.za.education.bean.BuildingSchool;
import com.za.education.bean.Business;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.License;
import com.za.education.bean.Other;
import com.za.education.bean.Place;
import com.za.education.bean.SafetySchool;
import com.za.education.bean.SchoolCart;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReqArchives extends BasicReq implements Parcelable{

    /**
     * The four list fields start as empty lists, but the Archives constructor replaces them with
     * whatever the source returns, which may include null.
     */
    @JSONField(name = "equipments_school")
    private List<EquipmentSchool> equipmentsSchool = new ArrayList<>();
    @JSONField(name = "school_cars")
    private List<SchoolCart> schoolCarts = new ArrayList<>();
    @JSONField(name = "licenses")
    private List<License> licenses = new ArrayList<>();
    @JSONField(name = "employment_licenses")
    private List<EmploymentLicense> employmentLicenses = new ArrayList<>();


    /**
     * Copied from the source Archives and written first after the token in the parcel layout.
     */
    @JSONField(name = "collection_id")
    private int collectionId;

    /**
     * The Archives constructor stamps this place's end time before storing it.
     */
    @JSONField(name = "place")
    private Place place;

    @JSONField(name = "business")
    private Business business;

    @JSONField(name = "building_school")
    private BuildingSchool buildingSchool;

    @JSONField(name = "security_school")
    private SafetySchool safetySchool;

    @JSONField(name = "other")
    private Other other;

    public ReqArchives(){}

    public ReqArchives(Archives archives){
        setCollectionId(archives.getCollectionId());
        archives.getPlace().setEndTime(System.currentTimeMillis());
        setPlace(archives.getPlace());
        setBusiness(archives.getBusiness());
        setEquipmentsSchool(archives.getEquipmentsSchool());
        setLicenses(archives.getLicenses());
        setEmploymentLicenses(archives.getEmploymentLicenses());
        setEmploymentLicenses(archives.getEmploymentLicenses());
        setSchoolCarts(archives.getmSchoolCarts());
        //判断是否有数据
        if (StringUtils.isEmpty(JsonUtils.toJson(archives.getOther()))){
            setOther(null);
        }else {
            setOther(archives.getOther());
        }
        setBuildingSchool(archives.getBuildingSchool());
        setSafetySchool(archives.getSafetySchool());

    }

    public List<SchoolCart> getSchoolCarts() {
        return schoolCarts;
    }

    public void setSchoolCarts(List<SchoolCart> schoolCarts) {
        this.schoolCarts = schoolCarts;
    }

    public SafetySchool getSafetySchool() {
        return safetySchool;
    }

    public void setSafetySchool(SafetySchool safetySchool) {
        this.safetySchool = safetySchool;
    }

    public List<EquipmentSchool> getEquipmentsSchool() {
        return equipmentsSchool;
    }

    public void setEquipmentsSchool(List<EquipmentSchool> equipmentsSchool) {
        this.equipmentsSchool = equipmentsSchool;
    }

    public BuildingSchool getBuildingSchool() {
        return buildingSchool;
    }

    public void setBuildingSchool(BuildingSchool buildingSchool) {
        this.buildingSchool = buildingSchool;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }


    public List<License> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<License> licenses) {
        this.licenses = licenses;
    }

    public List<EmploymentLicense> getEmploymentLicenses() {
        return employmentLicenses;
    }

    public void setEmploymentLicenses(List<EmploymentLicense> employmentLicenses) {
        this.employmentLicenses = employmentLicenses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout after the token: collectionId, then the five single objects, then the four typed
     * lists. The Parcel constructor must mirror this sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.collectionId);
        dest.writeParcelable(this.place, flags);
        dest.writeParcelable(this.business, flags);
        dest.writeParcelable(this.buildingSchool, flags);
        dest.writeParcelable(this.safetySchool, flags);
        dest.writeParcelable(this.other, flags);
        // writeTypedList records a null list as a -1 length, and createTypedArrayList turns that
        // back into null, so a null list survives the round trip as null.
        dest.writeTypedList(this.equipmentsSchool);
        dest.writeTypedList(this.schoolCarts);
        dest.writeTypedList(this.licenses);
        dest.writeTypedList(this.employmentLicenses);
    }

    /**
     * Each single object is read with its own class's loader, and each list is rebuilt with that
     * element type's CREATOR.
     */
    protected ReqArchives(Parcel in) {
        super(in);
        this.collectionId = in.readInt();
        this.place = in.readParcelable(Place.class.getClassLoader());
        this.business = in.readParcelable(Business.class.getClassLoader());
        this.buildingSchool = in.readParcelable(BuildingSchool.class.getClassLoader());
        this.safetySchool = in.readParcelable(SafetySchool.class.getClassLoader());
        this.other = in.readParcelable(Other.class.getClassLoader());
        this.equipmentsSchool = in.createTypedArrayList(EquipmentSchool.CREATOR);
        this.schoolCarts = in.createTypedArrayList(SchoolCart.CREATOR);
        this.licenses = in.createTypedArrayList(License.CREATOR);
        this.employmentLicenses = in.createTypedArrayList(EmploymentLicense.CREATOR);
    }

    public static final Creator<ReqArchives> CREATOR = new Creator<ReqArchives>() {
        @Override
        public ReqArchives createFromParcel(Parcel source) {
            return new ReqArchives(source);
        }

        @Override
        public ReqArchives[] newArray(int size) {
            return new ReqArchives[size];
        }
    };
}
