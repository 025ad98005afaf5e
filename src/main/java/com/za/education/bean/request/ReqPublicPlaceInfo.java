/*
 * Carries the editable details of a place as a request object: contact names and phone numbers,
 * management unit, map scope, coordinates and images. It can be built empty and filled by setters,
 * or built from a PublicWaterPlaceInfo, whose values are taken field by field. Images exist in two
 * forms, a single images string and a listImages list, and the two are set independently of each
 * other.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.PublicWaterPlaceInfo;

import java.util.ArrayList;
import java.util.List;

public class ReqPublicPlaceInfo extends BasicReq implements Parcelable {
    private Integer id;
    private String images;
    private Double longitude;
    private Double latitude;
    private String mainMobile;
    private String mainName;
    private String managementUnit;
    private String mapScope;
    private Integer placeId;
    private String securityMobile;
    private String securityName;
    /**
     * May be null or empty internally; getListImages hides that from callers.
     */
    private List<String> listImages;

    public ReqPublicPlaceInfo() {
    }

    /**
     * Each value goes through the matching setter, so nothing here checks or converts it. info
     * must not be null, since its getters are called unconditionally.
     */
    public ReqPublicPlaceInfo(PublicWaterPlaceInfo info) {
        setId(info.getId());
        setImages(info.getImages());
        setLatitude(info.getLatitude());
        setLongitude(info.getLongitude());
        setMainMobile(info.getMainMobile());
        setMainName(info.getMainName());
        setManagementUnit(info.getManagementUnit());
        setMapScope(info.getMapScope());
        setPlaceId(info.getPlaceId());
        setSecurityMobile(info.getSecurityMobile());
        setSecurityName(info.getSecurityName());
        setListImages(info.getListImages());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getMainMobile() {
        return mainMobile;
    }

    public void setMainMobile(String mainMobile) {
        this.mainMobile = mainMobile;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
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

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    /**
     * Returns a fresh empty ArrayList whenever the stored list is null or empty, so callers never
     * get null. Items added to that empty list are not kept, because it is never stored back into
     * listImages.
     */
    public List<String> getListImages() {
        return CollectionUtil.isEmpty(listImages) ? new ArrayList<>() : listImages;
    }

    /**
     * Keeps the given reference as it is; a null stored here is later read back as an empty list.
     */
    public void setListImages(List<String> listImages) {
        this.listImages = listImages;
    }
}
