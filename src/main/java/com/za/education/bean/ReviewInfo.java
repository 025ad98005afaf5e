/*
 * Holds what a user enters for one recheck: an extension date, a delay remark and photos, a report
 * remark, two yes/no flags and a signature image. It extends LitePalSupport so the object can be
 * stored with LitePal. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 * getExtensionDate and getDelayImages return 0 and an empty list when nothing is set.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class ReviewInfo extends LitePalSupport implements Parcelable, Cloneable {
    private int id;
    private int reportId;// 复查id
    /**
     * Kept as a nullable Long because null means no extension date was chosen, and writeToParcel
     * encodes that case with a marker byte instead of a value.
     */
    private Long extensionDate;//延期时间
    private String delayRemark;//延期说明
    /**
     * Starts as an empty list, but setDelayImages and the Parcel constructor can replace it with
     * null.
     */
    private List<String> delayImages = new ArrayList<>();//延期照片
    private String reportRemark;//上报说明
    private boolean isReport;//是否上报
    private boolean isDelayTime;//是否延期
    private String signImage;//签名

    public ReviewInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public boolean isDelayTime() {
        return isDelayTime;
    }

    public void setDelayTime(boolean delayTime) {
        isDelayTime = delayTime;
    }

    public Long getExtensionDate() {
        // The int 0 and the Long are promoted to long, so an unset date comes back as 0L rather
        // than null; callers cannot tell an unset date from a real zero through this getter.
        return extensionDate == null ? 0 : extensionDate;
    }

    public void setExtensionDate(Long extensionDate) {
        this.extensionDate = extensionDate;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public List<String> getDelayImages() {
        // When the list is null or empty, a new list is returned, so anything added to the result
        // is not kept in this object; store images through setDelayImages instead.
        if (CollectionUtil.isEmpty(delayImages)) {
            return new ArrayList<>();
        }
        return delayImages;
    }

    public void setDelayImages(List<String> delayImages) {
        this.delayImages = delayImages;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so this write order must match the Parcel constructor
        // exactly; a new field has to be added at the same position in both.
        dest.writeInt(this.id);
        dest.writeInt(this.reportId);
        // A marker byte (0 absent, 1 present) comes before the long so the reader knows whether a
        // long follows; the Parcel constructor reads this byte at the same point.
        if (this.extensionDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.extensionDate);
        }
        dest.writeString(this.delayRemark);
        dest.writeStringList(this.delayImages);
        dest.writeString(this.reportRemark);
        dest.writeByte(this.isReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelayTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.signImage);
    }

    protected ReviewInfo(Parcel in) {
        this.id = in.readInt();
        this.reportId = in.readInt();
        if (in.readByte() == 0) {
            this.extensionDate = null;
        } else {
            this.extensionDate = in.readLong();
        }
        this.delayRemark = in.readString();
        this.delayImages = in.createStringArrayList();
        this.reportRemark = in.readString();
        this.isReport = in.readByte() != 0;
        this.isDelayTime = in.readByte() != 0;
        this.signImage = in.readString();
    }

    public static final Parcelable.Creator<ReviewInfo> CREATOR = new Parcelable.Creator<ReviewInfo>() {
        @Override
        public ReviewInfo createFromParcel(Parcel source) {
            return new ReviewInfo(source);
        }

        @Override
        public ReviewInfo[] newArray(int size) {
            return new ReviewInfo[size];
        }
    };
}
