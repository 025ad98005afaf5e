/*
 * Represents one place scheduled for a hazard check under a plan. It is stored locally through
 * LitePal by extending LitePalSupport and passed between Android components as a Parcelable. It
 * can be built from a RespCheckPlace response, from a place id and plan id pair, or empty.
 * getFormatCheckStatus and getStatusResource combine checkStatus, isDraft and resultInstrumentNo
 * into the status label and the tag drawable for the place.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.response.RespCheckPlace;

import org.litepal.crud.LitePalSupport;

public class CheckPlace extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CheckPlace> CREATOR = new Creator<CheckPlace>() {
        @Override
        public CheckPlace createFromParcel(Parcel in) {
            return new CheckPlace(in);
        }

        @Override
        public CheckPlace[] newArray(int size) {
            return new CheckPlace[size];
        }
    };
    private int id;
    /**
     * Once checkStatus is not NONE, whether this is empty decides if the place reads as awaiting
     * submission or as checked.
     */
    private String resultInstrumentNo;
    private int placeId;              //场所ID
    private int planId;              //隐患检查计划ID
    private String name;             //单位名称
    private int categoryId;          //单位类别
    private int checkStatus;         //检查状态  0: 未检查, 1: 已检查
    private String checkTime;        //预约时间
    private String startCheckTime;   //预约起始时间
    private String address;          //单位地址
    private String category;         //单位类别
    private String businessStatus;   //营业状态
    private String communityName;     //小区名称
    private String companyName;     //企业名称
    private int communityId;// 小区ID
    private int checkCount;          //隐患检查项数
    private String recentCheckTime;  //最近检查时间
    private boolean selected;        //是否选中
    /**
     * Affects the label only while checkStatus is NONE; it is parceled as a single byte, like
     * selected.
     */
    private boolean isDraft;    //是否为草稿

    /**
     * Every other field keeps its default, so checkStatus is NONE and isDraft is false, and the
     * place is labelled 待检查 until it is updated.
     */
    public CheckPlace(int placeId, int planId) {
        this.placeId = placeId;
        this.planId = planId;
    }

    /**
     * Must match writeToParcel field for field. The parcel order is not the declaration order, and
     * resultInstrumentNo comes last in the parcel.
     */
    protected CheckPlace(Parcel in) {
        id = in.readInt();
        placeId = in.readInt();
        planId = in.readInt();
        name = in.readString();
        categoryId = in.readInt();
        checkStatus = in.readInt();
        checkTime = in.readString();
        startCheckTime = in.readString();
        address = in.readString();
        category = in.readString();
        businessStatus = in.readString();
        checkCount = in.readInt();
        recentCheckTime = in.readString();
        selected = in.readByte() != 0;
        isDraft = in.readByte() != 0;
        companyName = in.readString();
        communityName = in.readString();
        communityId = in.readInt();
        resultInstrumentNo = in.readString();
    }

    /**
     * Must stay in step with the Parcel constructor. Each boolean is written as one byte, 1 or 0,
     * and read back as a nonzero test.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeString(name);
        dest.writeInt(categoryId);
        dest.writeInt(checkStatus);
        dest.writeString(checkTime);
        dest.writeString(startCheckTime);
        dest.writeString(address);
        dest.writeString(category);
        dest.writeString(businessStatus);
        dest.writeInt(checkCount);
        dest.writeString(recentCheckTime);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isDraft ? 1 : 0));
        dest.writeString(companyName);
        dest.writeString(communityName);
        dest.writeInt(communityId);
        dest.writeString(resultInstrumentNo);
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values for checkStatus. The formatting getters compare only against NONE, so any other
     * value, not just DONE, is treated as checked.
     */
    public interface CheckStatus {
        int NONE = 0;
        int DONE = 1;
    }

    public CheckPlace() {
    }

    /**
     * Copies the response fields, taking the formatted time getters for checkTime, startCheckTime
     * and recentCheckTime. communityId, selected and isDraft are not set here and keep their
     * defaults of 0 and false.
     */
    public CheckPlace(RespCheckPlace respCheckPlace) {
        setId(respCheckPlace.getId());
        setPlaceId(respCheckPlace.getPlaceId());
        setPlanId(respCheckPlace.getPlanId());
        setName(respCheckPlace.getName());
        setCategoryId(respCheckPlace.getCategoryId());
        setCheckStatus(respCheckPlace.getCheckStatus());
        setCheckTime(respCheckPlace.getFormatCheckTime());
        setStartCheckTime(respCheckPlace.getFormatStartCheckTime());
        setAddress(respCheckPlace.getAddress());
        setCategory(respCheckPlace.getCategory());
        setBusinessStatus(respCheckPlace.getBusinessStatus());
        setCheckCount(respCheckPlace.getCheckCount());
        setRecentCheckTime(respCheckPlace.getFormatRecentCheckTime());
        setCommunityName(respCheckPlace.getCommunityName());
        setCompanyName(respCheckPlace.getCompanyName());
        setResultInstrumentNo(respCheckPlace.getResultInstrumentNo());
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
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

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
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

    public int getCheckStatus() {
        return checkStatus;
    }

    /**
     * Chooses a label with two tests. Status NONE gives 草稿 for a draft and 待检查 otherwise. Any
     * other status gives 待提交 when StringUtils.isEmpty reports resultInstrumentNo empty, and 已检查
     * otherwise. For example, checkStatus 1 with no result number gives 待提交.
     */
    public String getFormatCheckStatus() {
        return checkStatus == CheckStatus.NONE ? (isDraft ? "草稿" : "待检查") : (StringUtils.isEmpty(resultInstrumentNo) ? "待提交" : "已检查");
    }

    /**
     * Uses the same branches as getFormatCheckStatus, except that draft and pending places share
     * the grey tag. NONE gives grey, a checked place with an empty resultInstrumentNo gives
     * yellow, and any other place gives blue.
     */
    public int getStatusResource() {
        return checkStatus == CheckStatus.NONE ? R.drawable.bg_grey_check_item_tag :
                (StringUtils.isEmpty(resultInstrumentNo) ? R.drawable.bg_yellow_check_item_tag : R.drawable.bg_blue_check_item_tag);
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getStartCheckTime() {
        return startCheckTime;
    }

    public void setStartCheckTime(String startCheckTime) {
        this.startCheckTime = startCheckTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public String getRecentCheckTime() {
        return recentCheckTime;
    }

    public void setRecentCheckTime(String recentCheckTime) {
        this.recentCheckTime = recentCheckTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDraft() {
        return isDraft;
    }

    /**
     * The setter is named setDraft while the getter is isDraft, and both work on the same isDraft
     * field.
     */
    public void setDraft(boolean draft) {
        isDraft = draft;
    }
}
