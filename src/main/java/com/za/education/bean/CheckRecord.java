/*
 * Combines one place's check, the place itself, a progress value, risk information and corrected
 * check conditions into a single Parcelable record. The response constructor wraps nested response
 * objects into DangerCheck, DangerCheckPlace, DangerConnect and CheckCondition. It also flattens
 * four separate condition lists into the single correct list. Parcelling carries check, place,
 * schedule, latest check time, the risk flag, the correct list and the completion flag in one
 * shared order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespCheckCondition;
import com.za.education.bean.response.RespCheckRecord;
import com.za.education.bean.response.RespDangerConnect;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;

public class CheckRecord implements Parcelable, Cloneable {

    private DangerCheck check;
    private DangerCheckPlace place;
    private int schedule;
    private String latelyCheckTime; //最近检查时间
    private boolean haveRisk; //是否有风险点
    /**
     * Marks the field for LitePal to skip when mapping the class to a table; it still travels
     * through parcels, written last after the correct list.
     */
    @Column(ignore = true)
    private boolean isCheckComplete; //是否检查完成
    /**
     * Filled only by the response constructor and only when the response list is non-empty;
     * otherwise it stays null.
     */
    private List<DangerConnect> listConnect;
    private List<CheckCondition> correct; //已经修改的检查点

    public CheckRecord() {
    }

    /**
     * Always wraps check and place, then copies schedule, the formatted check time and the risk
     * flag. listConnect is assigned only when the response list is non-empty. correct is always
     * assigned a new list, which may be empty when all four source lists are empty.
     */
    public CheckRecord(RespCheckRecord checkRecord) {
        setCheck(new DangerCheck(checkRecord.getCheck()));
        setPlace(new DangerCheckPlace(checkRecord.getPlace()));
        setSchedule(checkRecord.getSchedule());
        setLatelyCheckTime(checkRecord.getFormatCheckTime());
        setHaveRisk(checkRecord.isHaveRisk());
        if (!CollectionUtil.isEmpty(checkRecord.getListConnect())) {
            List<DangerConnect> connectList = new ArrayList<>();
            for (RespDangerConnect respDangerConnect : checkRecord.getListConnect()) {
                connectList.add(new DangerConnect(respDangerConnect));
            }
            setListConnect(connectList);
        }

        // Concatenates custom, other, standard category and standard special conditions in that
        // order. For example, 2 custom, 0 other, 3 category and 1 special conditions give 6
        // entries with the custom ones first. Lists that CollectionUtil.isEmpty reports as empty
        // are skipped.
        List<CheckCondition> correct = new ArrayList<>();
        if (!CollectionUtil.isEmpty(checkRecord.getCustomCheck())) {
            for (RespCheckCondition respCheckCondition : checkRecord.getCustomCheck()) {
                correct.add(new CheckCondition(respCheckCondition));
            }
        }

        if (!CollectionUtil.isEmpty(checkRecord.getOtherCheck())) {
            for (RespCheckCondition respCheckCondition : checkRecord.getOtherCheck()) {
                correct.add(new CheckCondition(respCheckCondition));
            }
        }

        if (!CollectionUtil.isEmpty(checkRecord.getStandardCategoryCheck())) {
            for (RespCheckCondition respCheckCondition : checkRecord.getStandardCategoryCheck()) {
                correct.add(new CheckCondition(respCheckCondition));
            }
        }

        if (!CollectionUtil.isEmpty(checkRecord.getStandardSpecialCheck())) {
            for (RespCheckCondition respCheckCondition : checkRecord.getStandardSpecialCheck()) {
                correct.add(new CheckCondition(respCheckCondition));
            }
        }

        setCorrect(correct);
    }

    /**
     * Reads in the same order writeToParcel writes. Booleans come back from single bytes, where
     * any nonzero byte means true. A null correct list written by writeTypedList comes back as
     * null from createTypedArrayList.
     */
    protected CheckRecord(Parcel in) {
        check = in.readParcelable(DangerCheck.class.getClassLoader());
        place = in.readParcelable(DangerCheckPlace.class.getClassLoader());
        schedule = in.readInt();
        latelyCheckTime = in.readString();
        haveRisk = in.readByte() != 0;
        correct = in.createTypedArrayList(CheckCondition.CREATOR);
        isCheckComplete = in.readByte() != 0;
    }

    public static final Creator<CheckRecord> CREATOR = new Creator<CheckRecord>() {
        @Override
        public CheckRecord createFromParcel(Parcel in) {
            return new CheckRecord(in);
        }

        @Override
        public CheckRecord[] newArray(int size) {
            return new CheckRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(check, flags);
        dest.writeParcelable(place, flags);
        dest.writeInt(schedule);
        dest.writeString(latelyCheckTime);
        // Encodes the flag as byte 1 or 0 so it pairs with the readByte() != 0 decode.
        dest.writeByte((byte) (haveRisk ? 1 : 0));
        dest.writeTypedList(correct);
        dest.writeByte((byte) (isCheckComplete ? 1 : 0));
    }

    public boolean isCheckComplete() {
        return isCheckComplete;
    }

    public void setCheckComplete(boolean checkComplete) {
        isCheckComplete = checkComplete;
    }

    public List<CheckCondition> getCorrect() {
        return correct;
    }

    public void setCorrect(List<CheckCondition> correct) {
        this.correct = correct;
    }

    public boolean isHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(boolean haveRisk) {
        this.haveRisk = haveRisk;
    }

    public List<DangerConnect> getListConnect() {
        return listConnect;
    }

    public void setListConnect(List<DangerConnect> listConnect) {
        this.listConnect = listConnect;
    }

    public String getLatelyCheckTime() {
        return latelyCheckTime;
    }

    public void setLatelyCheckTime(String latelyCheckTime) {
        this.latelyCheckTime = latelyCheckTime;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public DangerCheck getCheck() {
        return check;
    }

    public void setCheck(DangerCheck check) {
        this.check = check;
    }

    public DangerCheckPlace getPlace() {
        return place;
    }

    public void setPlace(DangerCheckPlace place) {
        this.place = place;
    }
}
