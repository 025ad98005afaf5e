/*
 * Gathers every section of one archive record into a single object that LitePal can store, Android
 * can parcel, and callers can copy and compare. The sections are place, business licence, safety,
 * school building and equipment, licences, accidents, dangers, risks, punishments, school carts,
 * other and system data. Instances come from the default constructor as a blank record, from a
 * list-level RespArchives response carrying only name, category and addresses, or from a
 * RespArchivesDetail response holding all sections. clone produces a copy whose single sections
 * are separate objects. equals and hashCode compare records by collectionId and section contents
 * rather than by the local id.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.bean.response.RespArchives;
import com.za.education.bean.response.RespArchivesDetail;
import com.za.education.util.JsonUtils;
import com.za.education.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 档案信息
 */

public class Archives extends LitePalSupport implements Parcelable, Cloneable {
    /**
     * id is the row key LitePal manages. collectionId holds the id of the response record and is
     * filled by the response constructors.
     */
    private int id;
    private int collectionId;
    private String topCategory;
    private String secondCategory;
    private Place place;
    private Business business;
    private BuildingSchool buildingSchool;
    /**
     * List fields start empty rather than null. A setter can still replace them with whatever list
     * it is given, for example the lists from a detail response.
     */
    private List<EquipmentSchool> equipmentsSchool = new ArrayList<>();
    private Safety safety;
    private SafetySchool safetySchool;
    private Other other;
    private System system;
    private List<License> licenses = new ArrayList<>();
    private List<EmploymentLicense> employmentLicenses = new ArrayList<>();
    private List<Accident> accidents = new ArrayList<>();
    private List<Danger> dangers = new ArrayList<>();
    private List<Risk> risks = new ArrayList<>();
    private List<Punishment> punishments = new ArrayList<>();
    private List<SchoolCart> mSchoolCarts = new ArrayList<>();

    /**
     * The LitePal column default is a single space, but in Java the field starts as null.
     */
    @Column(defaultValue = " ")
    private String phone;

    /**
     * ignore = true excludes the flag from the LitePal table. It is still written to parcels and
     * copied by clone, so it survives passing between components but is not persisted.
     */
    @Column(ignore = true)
    private boolean isShowStatus;

    /**
     * status is -1 after the no-argument constructor and 0 after the other Java constructors. The
     * Parcel constructor restores the parceled value.
     */
    private int status;

    /**
     * Blank record: place and other are created here so callers can write into them without a null
     * check. business, safety, system and the school sections stay null until set.
     */
    public Archives() {
        setPlace(new Place());
        setStatus(-1);
        setShowStatus(true);
        setOther(new Other());
    }

    /**
     * Sets only collectionId. Unlike the no-argument constructor, this leaves place and other
     * null, status 0 and isShowStatus false.
     */
    public Archives(int collectionId) {
        this.collectionId = collectionId;
    }

    public List<SchoolCart> getmSchoolCarts() {
        return mSchoolCarts;
    }

    public void setmSchoolCarts(List<SchoolCart> mSchoolCarts) {
        this.mSchoolCarts = mSchoolCarts;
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

    public SafetySchool getSafetySchool() {
        return safetySchool;
    }

    public void setSafetySchool(SafetySchool safetySchool) {
        this.safetySchool = safetySchool;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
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

    /**
     * 检查营业执照信息
     */
    public boolean checkBusinessInfo() {
        // Returns true only when business exists, all seven text fields are non-empty and
        // registerDate is positive. For example, a record with every text field filled but
        // registerDate 0 fails. So does one built from RespArchives, whose Business carries just
        // the two addresses.
        return business != null
                && !StringUtils.isEmpty(business.getLicenseType())
                && !StringUtils.isEmpty(business.getName())
                && !StringUtils.isEmpty(business.getEnterpriseType())
                && !StringUtils.isEmpty(business.getLegalPerson())
                && business.getRegisterDate() > 0
                && !StringUtils.isEmpty(business.getRegisterAddress())
                && !StringUtils.isEmpty(business.getBusinessAddress())
                && !StringUtils.isEmpty(business.getBusinessStatus());
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public Safety getSafety() {
        return safety;
    }

    public void setSafety(Safety safety) {
        this.safety = safety;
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

    public List<Accident> getAccidents() {
        return accidents;
    }

    public void setAccidents(List<Accident> accidents) {
        this.accidents = accidents;
    }

    public List<Danger> getDangers() {
        return dangers;
    }

    public void setDangers(List<Danger> dangers) {
        this.dangers = dangers;
    }

    public List<Risk> getRisks() {
        return risks;
    }

    public void setRisks(List<Risk> risks) {
        this.risks = risks;
    }

    public List<Punishment> getPunishments() {
        return punishments;
    }

    public void setPunishments(List<Punishment> punishments) {
        this.punishments = punishments;
    }

    public System getSystem() {
        return system;
    }

    public void setSystem(System system) {
        this.system = system;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the scalars, the five single sections, the
     * eight lists, then other, system, the isShowStatus byte, status and phone. Changing one side
     * alone shifts every later read.
     */
    protected Archives(Parcel in) {
        id = in.readInt();
        collectionId = in.readInt();
        topCategory = in.readString();
        secondCategory = in.readString();
        place = in.readParcelable(Place.class.getClassLoader());
        business = in.readParcelable(Business.class.getClassLoader());
        buildingSchool = in.readParcelable(BuildingSchool.class.getClassLoader());
        safety = in.readParcelable(Safety.class.getClassLoader());
        safetySchool = in.readParcelable(SafetySchool.class.getClassLoader());
        equipmentsSchool = in.createTypedArrayList(EquipmentSchool.CREATOR);
        licenses = in.createTypedArrayList(License.CREATOR);
        employmentLicenses = in.createTypedArrayList(EmploymentLicense.CREATOR);
        accidents = in.createTypedArrayList(Accident.CREATOR);
        dangers = in.createTypedArrayList(Danger.CREATOR);
        risks = in.createTypedArrayList(Risk.CREATOR);
        punishments = in.createTypedArrayList(Punishment.CREATOR);
        mSchoolCarts = in.createTypedArrayList(SchoolCart.CREATOR);
        other = in.readParcelable(Other.class.getClassLoader());
        system = in.readParcelable(System.class.getClassLoader());
        isShowStatus = in.readByte() != 0;
        status = in.readInt();
        phone = in.readString();
    }

    /**
     * List-level response: collectionId comes from the response id. New Place and Business objects
     * carry only the name, category id and the two addresses. other stays null and status stays 0.
     */
    public Archives(RespArchives respArchives) {
        setCollectionId(respArchives.getId());
        setTopCategory(respArchives.getTopCategory());
        setSecondCategory(respArchives.getSecondCategory());
        Place place = new Place();
        place.setName(respArchives.getName());
        place.setCategoryId(respArchives.getCategoryId());
        setPlace(place);
        Business business = new Business();
        business.setBusinessAddress(respArchives.getBusinessAddress());
        business.setRegisterAddress(respArchives.getRegistAddress());
        setBusiness(business);
    }

    /**
     * Takes the detail response's section objects and lists by reference, so the new Archives and
     * the response share them. Only system is wrapped, in a new System built from the response's
     * raw system data.
     */
    public Archives(RespArchivesDetail respArchivesDetail) {
        setPlace(respArchivesDetail.getPlace());
        setCollectionId(respArchivesDetail.getCollectionId());
        setBusiness(respArchivesDetail.getBusiness());
        setSafety(respArchivesDetail.getSafety());
        setLicenses(respArchivesDetail.getLicenses());
        setEmploymentLicenses(respArchivesDetail.getEmploymentLicenses());
        setmSchoolCarts(respArchivesDetail.getSchoolCarts());
        setAccidents(respArchivesDetail.getAccidents());
        setDangers(respArchivesDetail.getDangers());
        setRisks(respArchivesDetail.getRisks());
        setPunishments(respArchivesDetail.getPunishments());
        if (respArchivesDetail.getRespSystem() != null) {
            setSystem(new System(respArchivesDetail.getRespSystem()));
        }
        // For each of the danger info, dust and finite space flags that equals 0, the matching
        // text is replaced by the JSON form of a one-item list holding 无. Other flag values leave
        // the text as received. These writes change the response's own Other object, which is then
        // stored here.
        if (respArchivesDetail.getOther() != null) {
            if (respArchivesDetail.getOther().getIsDangerInfo() == 0) {
                List<String> dangerInfoList = new ArrayList<>();
                dangerInfoList.add("无");
                respArchivesDetail.getOther().setDangerInfo(JsonUtils.toJson(dangerInfoList));
            }
            if (respArchivesDetail.getOther().getIsDust() == 0) {
                List<String> dustList = new ArrayList<>();
                dustList.add("无");
                respArchivesDetail.getOther().setDust(JsonUtils.toJson(dustList));
            }
            if (respArchivesDetail.getOther().getIsFiniteSpace() == 0) {
                List<String> finiteSpaceList = new ArrayList<>();
                finiteSpaceList.add("无");
                respArchivesDetail.getOther().setFiniteSpace(JsonUtils.toJson(finiteSpaceList));
            }
            setOther(respArchivesDetail.getOther());
        } else {
            setOther(new Other());
        }
        setBuildingSchool(respArchivesDetail.getBuildingSchool());
        setSafetySchool(respArchivesDetail.getSafetySchool());
        setEquipmentsSchool(respArchivesDetail.getEquipmentsSchool());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout read back by the Parcel constructor. writeParcelable
        // also records each section's class, which lets readParcelable find the matching creator.
        dest.writeInt(id);
        dest.writeInt(collectionId);
        dest.writeString(topCategory);
        dest.writeString(secondCategory);
        dest.writeParcelable(place, flags);
        dest.writeParcelable(business, flags);
        dest.writeParcelable(buildingSchool, flags);
        dest.writeParcelable(safety, flags);
        dest.writeParcelable(safetySchool, flags);
        dest.writeTypedList(equipmentsSchool);
        dest.writeTypedList(licenses);
        dest.writeTypedList(employmentLicenses);
        dest.writeTypedList(accidents);
        dest.writeTypedList(dangers);
        dest.writeTypedList(risks);
        dest.writeTypedList(punishments);
        dest.writeTypedList(mSchoolCarts);
        dest.writeParcelable(other, flags);
        dest.writeParcelable(system, flags);
        // The boolean is sent as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isShowStatus ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(phone);
    }

    /**
     * Android calls this to rebuild an Archives from a parcel, for example one passed in an Intent
     * extra.
     */
    public static final Creator<Archives> CREATOR = new Creator<Archives>() {
        @Override
        public Archives createFromParcel(Parcel in) {
            return new Archives(in);
        }

        @Override
        public Archives[] newArray(int size) {
            return new Archives[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isShowStatus() {
        return isShowStatus;
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    @Override
    public Archives clone() {
        Archives archives;
        try {
            // Starts from a field-by-field shallow copy. It then swaps each non-null single
            // section for its own clone, so edits to those sections of the copy leave the original
            // unchanged.
            archives = (Archives) super.clone();
            if (place != null) {
                archives.setPlace(place.clone());
            }
            if (business != null) {
                archives.setBusiness(business.clone());
            }
            if (other != null) {
                archives.setOther(other.clone());
            }
            if (buildingSchool != null) {
                archives.setBuildingSchool(buildingSchool.clone());
            }
            if (safetySchool != null) {
                archives.setSafetySchool(safetySchool.clone());
            }
            if (safety != null) {
                archives.setSafety(safety.clone());
            }
            if (system != null) {
                archives.setSystem(system.clone());
            }
            // Only equipmentsSchool, licenses and employmentLicenses are copied element by
            // element, and only when non-empty. An empty list, and the accident, danger, risk,
            // punishment and school cart lists, remain the same list objects in both copies.
            // Adding to one of those through either copy therefore shows in the other.
            if (!CollectionUtil.isEmpty(equipmentsSchool)) {
                List<EquipmentSchool> result = new ArrayList<>();
                for (EquipmentSchool equipmentSchool : equipmentsSchool) {
                    result.add(equipmentSchool.clone());
                }
                archives.setEquipmentsSchool(result);
            }
            if (!CollectionUtil.isEmpty(licenses)) {
                List<License> result = new ArrayList<>();
                for (License license : licenses) {
                    result.add(license.clone());
                }
                archives.setLicenses(result);
            }
            if (!CollectionUtil.isEmpty(employmentLicenses)) {
                List<EmploymentLicense> result = new ArrayList<>();
                for (EmploymentLicense employmentLicense : employmentLicenses) {
                    result.add(employmentLicense.clone());
                }
                archives.setEmploymentLicenses(result);
            }

            return archives;
        } catch (CloneNotSupportedException e) {
            // Wraps the checked CloneNotSupportedException in an unchecked exception, so the
            // override needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain Archives,
        // even with the same data.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Archives archives = (Archives) o;

        // Compares collectionId, the two categories and nine sections and lists through
        // ObjectUtil.isEqual. id, status, phone, isShowStatus, system and the accident, danger,
        // risk, punishment and school cart lists take no part, so two records differing only in
        // those count as equal.
        if (collectionId != archives.collectionId) {
            return false;
        }
        if (!ObjectUtil.isEqual(topCategory, archives.topCategory)) {
            return false;
        }
        if (!ObjectUtil.isEqual(secondCategory, archives.secondCategory)) {
            return false;
        }

        if (!ObjectUtil.isEqual(place, archives.place)) {
            return false;
        }
        if (!ObjectUtil.isEqual(business, archives.business)) {
            return false;
        }
        if (!ObjectUtil.isEqual(other, archives.other)) {
            return false;
        }
        if (!ObjectUtil.isEqual(buildingSchool, archives.buildingSchool)) {
            return false;
        }
        if (!ObjectUtil.isEqual(safety, archives.safety)) {
            return false;
        }
        if (!ObjectUtil.isEqual(safetySchool, archives.safetySchool)) {
            return false;
        }
        if (!ObjectUtil.isEqual(equipmentsSchool, archives.equipmentsSchool)) {
            return false;
        }
        if (!ObjectUtil.isEqual(licenses, archives.licenses)) {
            return false;
        }

        return ObjectUtil.isEqual(employmentLicenses, archives.employmentLicenses);
    }

    @Override
    public int hashCode() {
        // Every value hashed here is also compared in equals, so records that equals treats as the
        // same hash alike, provided ObjectUtil's hashing agrees with its equality check. safety is
        // compared but not hashed, which only makes collisions more likely.
        return ObjectUtil.hashAll(collectionId,
                topCategory,
                secondCategory,
                place,
                business,
                buildingSchool,
                safetySchool,
                equipmentsSchool,
                licenses,
                employmentLicenses,
                other
        );
    }
}
