/*
 * Holds one recent check plan, copied field by field from a RespDangerLatelyCheckPlan response so
 * it can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must visit the six fields in the same order. CREATOR is how the platform rebuilds an
 * instance from that stream.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerLatelyCheckPlan;

import java.util.List;

public class DangerLatelyCheckPlan implements Parcelable {

    private String checkTimeEnd;
    private String checkers;
    private int id;
    private int planCheckAllCount;
    private int planCheckCompleteCount;
    private List<String> checkersUserName;

    /**
     * Builds the bean from a server response by calling each setter in turn; plan must not be
     * null, since every line dereferences it.
     */
    public DangerLatelyCheckPlan(RespDangerLatelyCheckPlan plan) {
        setCheckers(plan.getCheckers());
        setCheckTimeEnd(plan.getCheckTimeEnd());
        setId(plan.getId());
        setPlanCheckAllCount(plan.getPlanCheckAllCount());
        setPlanCheckCompleteCount(plan.getPlanCheckCompleteCount());
        setCheckersUserName(plan.getCheckersUserName());
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanCheckAllCount() {
        return planCheckAllCount;
    }

    public void setPlanCheckAllCount(int planCheckAllCount) {
        this.planCheckAllCount = planCheckAllCount;
    }

    public int getPlanCheckCompleteCount() {
        return planCheckCompleteCount;
    }

    public void setPlanCheckCompleteCount(int planCheckCompleteCount) {
        this.planCheckCompleteCount = planCheckCompleteCount;
    }

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: two strings, three ints, then the name list. The Parcel
        // constructor reads in exactly this sequence, so any field added here must be added there
        // at the same position.
        dest.writeString(this.checkTimeEnd);
        dest.writeString(this.checkers);
        dest.writeInt(this.id);
        dest.writeInt(this.planCheckAllCount);
        dest.writeInt(this.planCheckCompleteCount);
        dest.writeStringList(this.checkersUserName);
    }

    protected DangerLatelyCheckPlan(Parcel in) {
        this.checkTimeEnd = in.readString();
        this.checkers = in.readString();
        this.id = in.readInt();
        this.planCheckAllCount = in.readInt();
        this.planCheckCompleteCount = in.readInt();
        // createStringArrayList gives a new ArrayList, or null when a null list was written, so
        // callers of getCheckersUserName must allow for null.
        this.checkersUserName = in.createStringArrayList();
    }

    /**
     * The platform uses this when unparcelling: createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<DangerLatelyCheckPlan> CREATOR = new Creator<DangerLatelyCheckPlan>() {
        @Override
        public DangerLatelyCheckPlan createFromParcel(Parcel source) {
            return new DangerLatelyCheckPlan(source);
        }

        @Override
        public DangerLatelyCheckPlan[] newArray(int size) {
            return new DangerLatelyCheckPlan[size];
        }
    };
}
