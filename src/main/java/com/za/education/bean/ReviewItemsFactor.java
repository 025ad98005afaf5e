/*
 * Describes one danger found in a recheck: its risk texts and level, accident type, correction
 * deadline, fix and remark texts, before and after photos, and the place, address, time and user
 * copied from the parent detail. The five-argument constructor builds it from a
 * RespReviewItemsFactor. Display getters replace empty values with the placeholder "无" or join
 * list entries into one string. It implements Parcelable with a fixed field order shared by
 * writeToParcel and the Parcel constructor: scalar fields first, then the four string lists.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.bean.response.RespReviewItemsFactor;

import java.util.List;

/**
 * 复查隐患因素
 */
public class ReviewItemsFactor implements Parcelable {
    /**
     * The recheckTime argument is stored with setDeadLine, so deadLine holds the time passed by
     * the caller, while the recheckTime and recheckUser fields stay null on this path. The list
     * setters keep whatever list objects the response getters return.
     */
    public ReviewItemsFactor(RespReviewItemsFactor respReviewItemsFactor, String placeName, String address,
                             String recheckTime, String recheckName) {
        setAccidentType(respReviewItemsFactor.getAccidentType());
        setCorrectDeadline(respReviewItemsFactor.getCorrectDeadline());
        setDescription(respReviewItemsFactor.getDescription());
        setId(respReviewItemsFactor.getId());
        setRiskDangerDescription(respReviewItemsFactor.getRiskDangerDescription());
        setRiskDangerLevel(respReviewItemsFactor.getRiskDangerLevel());
        setRiskFactor(respReviewItemsFactor.getRiskFactor());
        setRiskPart(respReviewItemsFactor.getRiskPart());
        setRiskPoint(respReviewItemsFactor.getRiskPoint());
        setEmends(respReviewItemsFactor.getEmends());
        setImagesBefore(respReviewItemsFactor.getImagesBefore());
        setRemarks(respReviewItemsFactor.getRemarks());
        setImagesAfter(respReviewItemsFactor.getImagesAfter());
        setPlaceName(placeName);
        setAddress(address);
        setDeadLine(recheckTime);
        setRecheckName(recheckName);
    }

    public ReviewItemsFactor() {
    }

    public String getRecheckName() {
        return recheckName;
    }

    public void setRecheckName(String recheckName) {
        this.recheckName = recheckName;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getRecheckUser() {
        return recheckUser;
    }

    public void setRecheckUser(String recheckUser) {
        this.recheckUser = recheckUser;
    }

    public String getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<String> getImagesAfter() {
        return imagesAfter;
    }

    public void setImagesAfter(List<String> imagesAfter) {
        this.imagesAfter = imagesAfter;
    }

    /**
     * Three int codes, 1, 2 and 3, named for corrected, delayed and reported dangers. No field of
     * this class stores one of them.
     */
    public interface Type {
        int CORRECT = 1;
        int DELAY = 2;
        int REPORT = 3;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public String getRiskPart() {
        // The raw field can be null or empty, and this getter returns "无" in that case.
        // writeToParcel writes the raw field, so the placeholder never goes into a Parcel.
        return StringUtils.isEmpty(riskPart) ? "无" : riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        // Same fallback as getRiskPart: a null or empty riskPoint is shown as "无" while the field
        // itself stays unchanged.
        return StringUtils.isEmpty(riskPoint) ? "无" : riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public List<String> getEmends() {
        return emends;
    }

    /**
     * Joins all entries with no separator, so ["Fix A", "Fix B"] gives "Fix AFix B". A null or
     * empty list gives "无".
     */
    public String getEmend() {
        if (CollectionUtil.isEmpty(emends)) {
            return "无";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String emend : emends) {
            stringBuffer.append(emend);
        }
        return stringBuffer.toString();
    }

    public void setEmends(List<String> emends) {
        this.emends = emends;
    }

    public List<String> getImagesBefore() {
        return imagesBefore;
    }

    public void setImagesBefore(List<String> imagesBefore) {
        this.imagesBefore = imagesBefore;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    /**
     * Only the first remark is returned, so ["a", "b"] gives "a". A null or empty list gives "无".
     */
    public String getRemark() {
        if (CollectionUtil.isEmpty(remarks)) {
            return "无";
        }
        return remarks.get(0);
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    private String accidentType;
    private String correctDeadline;
    private String description;
    private int id;
    private String riskDangerDescription;
    private String riskDangerLevel;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    /**
     * The list fields may be null. The Parcel constructor's createStringArrayList returns null
     * wherever writeStringList was given null.
     */
    private List<String> emends;
    private List<String> imagesBefore;
    private List<String> remarks;
    private List<String> imagesAfter;
    private String placeName;
    private String address;
    private String recheckUser;
    private String recheckTime;
    private String deadLine;
    private String recheckName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen Strings and one int, then the four lists. The Parcel constructor reads
        // them in this exact order, so a field added here must be added at the same position
        // there.
        dest.writeString(this.accidentType);
        dest.writeString(this.correctDeadline);
        dest.writeString(this.description);
        dest.writeInt(this.id);
        dest.writeString(this.riskDangerDescription);
        dest.writeString(this.riskDangerLevel);
        dest.writeString(this.riskFactor);
        dest.writeString(this.riskPart);
        dest.writeString(this.riskPoint);
        dest.writeString(this.placeName);
        dest.writeString(this.address);
        dest.writeString(this.recheckUser);
        dest.writeString(this.recheckTime);
        dest.writeString(this.deadLine);
        dest.writeString(this.recheckName);
        dest.writeStringList(this.emends);
        dest.writeStringList(this.imagesBefore);
        dest.writeStringList(this.remarks);
        dest.writeStringList(this.imagesAfter);
    }

    /**
     * Mirrors writeToParcel field for field, including the int id placed between the Strings; any
     * mismatch shifts every later read.
     */
    protected ReviewItemsFactor(Parcel in) {
        this.accidentType = in.readString();
        this.correctDeadline = in.readString();
        this.description = in.readString();
        this.id = in.readInt();
        this.riskDangerDescription = in.readString();
        this.riskDangerLevel = in.readString();
        this.riskFactor = in.readString();
        this.riskPart = in.readString();
        this.riskPoint = in.readString();
        this.placeName = in.readString();
        this.address = in.readString();
        this.recheckUser = in.readString();
        this.recheckTime = in.readString();
        this.deadLine = in.readString();
        this.recheckName = in.readString();
        this.emends = in.createStringArrayList();
        this.imagesBefore = in.createStringArrayList();
        this.remarks = in.createStringArrayList();
        this.imagesAfter = in.createStringArrayList();
    }

    /**
     * The platform finds this static CREATOR field by name to rebuild factors, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<ReviewItemsFactor> CREATOR = new Creator<ReviewItemsFactor>() {
        @Override
        public ReviewItemsFactor createFromParcel(Parcel source) {
            return new ReviewItemsFactor(source);
        }

        @Override
        public ReviewItemsFactor[] newArray(int size) {
            return new ReviewItemsFactor[size];
        }
    };
}
