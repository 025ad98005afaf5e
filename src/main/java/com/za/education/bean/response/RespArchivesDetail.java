/*
 * Holds the full archive of one collected place as a fastjson-mapped bean: six single-object
 * sections sit beside eight list sections, a numeric collection id and a RespSystem block. Each
 * field carries its own JSON key, so the annotations fix the wire names, not the Java names.
 * Renaming a field or accessor leaves the mapping unchanged, while editing a key changes what
 * fastjson reads and writes. The getters and setters only store and return references; no section
 * depends on another.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.Accident;
import com.za.education.bean.BuildingSchool;
import com.za.education.bean.Business;
import com.za.education.bean.Danger;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.License;
import com.za.education.bean.Other;
import com.za.education.bean.Place;
import com.za.education.bean.Punishment;
import com.za.education.bean.Risk;
import com.za.education.bean.Safety;
import com.za.education.bean.SafetySchool;
import com.za.education.bean.SchoolCart;

import java.util.List;

/**
 * A collected place with all its archive sections (api/collection/{id}); keys as in ReqArchives.
 */
public class RespArchivesDetail extends BasicResp {
    /**
     * A primitive int, so an answer without "collection_id" leaves it at 0 rather than null, and
     * callers cannot tell a missing id from an id of 0.
     */
    @JSONField(name = "collection_id")
    private int collectionId;
    @JSONField(name = "place")
    private Place place;
    @JSONField(name = "business")
    private Business business;
    @JSONField(name = "safety")
    private Safety safety;
    /**
     * The key is "security_school" while the field and accessors say safety school; the key, not
     * the Java name, decides which JSON object lands here.
     */
    @JSONField(name = "security_school")
    private SafetySchool safetySchool;
    @JSONField(name = "building_school")
    private BuildingSchool buildingSchool;
    @JSONField(name = "other")
    private Other other;
    /**
     * Each list field stays null when its key is absent, and becomes an empty list for an empty
     * JSON array, so readers should handle both.
     */
    @JSONField(name = "equipments_school")
    private List<EquipmentSchool> equipmentsSchool;
    @JSONField(name = "licenses")
    private List<License> licenses;
    @JSONField(name = "employment_licenses")
    private List<EmploymentLicense> employmentLicenses;
    /**
     * The key "school_cars" fills the field schoolCarts, whose element type is SchoolCart.
     */
    @JSONField(name = "school_cars")
    private List<SchoolCart> schoolCarts;
    @JSONField(name = "accidents")
    private List<Accident> accidents;
    @JSONField(name = "dangers")
    private List<Danger> dangers;
    @JSONField(name = "risks")
    private List<Risk> risks;
    @JSONField(name = "punishments")
    private List<Punishment> punishments;
    /**
     * The key "system" fills respSystem, which stays null when the answer has no such object.
     */
    @JSONField(name = "system")
    private RespSystem respSystem;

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

    public Safety getSafety() {
        return safety;
    }

    public void setSafety(Safety safety) {
        this.safety = safety;
    }

    public SafetySchool getSafetySchool() {
        return safetySchool;
    }

    public void setSafetySchool(SafetySchool safetySchool) {
        this.safetySchool = safetySchool;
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

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * contents.
     */
    public List<EquipmentSchool> getEquipmentsSchool() {
        return equipmentsSchool;
    }

    public void setEquipmentsSchool(List<EquipmentSchool> equipmentsSchool) {
        this.equipmentsSchool = equipmentsSchool;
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

    public List<SchoolCart> getSchoolCarts() {
        return schoolCarts;
    }

    public void setSchoolCarts(List<SchoolCart> schoolCarts) {
        this.schoolCarts = schoolCarts;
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

    public RespSystem getRespSystem() {
        return respSystem;
    }

    public void setRespSystem(RespSystem respSystem) {
        this.respSystem = respSystem;
    }
}
