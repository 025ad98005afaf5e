/*
 * Builds a paged hazard-list query filtered by status, place, an is_self value and a keyword, and
 * can also travel inside an Android Parcel. Fastjson writes status, place_id, is_self and keyword,
 * while flag stays on the object because it is excluded from serialization. The Parcel path is
 * narrower than the JSON path: writeToParcel and the Parcel constructor write and read only the
 * status string, so the two must change together.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqDangers extends ReqBasicList implements Parcelable {
    /**
     * The three fixed strings a caller can hand to the status filter.
     */
    public interface Status {
        String NONE = "未整改";
        String DONE = "已整改";
        String CANCEL = "已销号";
    }


    @JSONField(name = "status")
    private String status;

    @JSONField(name = "place_id")
    private Integer placeId;


    /**
     * Excluded from the JSON body; it only travels with the object itself.
     */
    @JSONField(serialize = false)
    private Integer flag;

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    @JSONField(name = "is_self")
    private Integer isSelf;

    @JSONField(name = "keyword")
    private String keyword;

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    /**
     * Sets only the status; the paging fields keep whatever the no-argument ReqBasicList
     * constructor leaves.
     */
    public ReqDangers(String status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ReqDangers(Integer pageNum, Integer pageSize, String status, Integer placeId, Integer isSelf, String keyword,Integer flag) {
        super(pageNum, pageSize);
        this.status = status;
        this.placeId = placeId;
        this.flag = flag;
        this.isSelf = isSelf;
        this.keyword = keyword;
    }

    /**
     * Reads values in the same order writeToParcel wrote them. Adding a field means adding it to
     * both methods at the same position.
     */
    protected ReqDangers(Parcel in) {
        status = in.readString();
    }

    public static final Creator<ReqDangers> CREATOR = new Creator<ReqDangers>() {
        @Override
        public ReqDangers createFromParcel(Parcel in) {
            return new ReqDangers(in);
        }

        @Override
        public ReqDangers[] newArray(int size) {
            return new ReqDangers[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
