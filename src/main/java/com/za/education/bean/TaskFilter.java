/*
 * Carries the state of a task filter between Android components as a Parcelable. That state is two
 * lists of SimpleItem options, lists of available and selected schools, lists of available and
 * selected check parts, and an edit flag. The Parcel constructor reads the six lists and then the
 * flag in the same order writeToParcel writes them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskFilter implements Parcelable {

    /**
     * Every list is parceled as a typed list, so each element type has to supply the CREATOR
     * passed in the Parcel constructor.
     */
    private List<SimpleItem> mFilterTypeItems;
    private List<SimpleItem> mFilterConditionItems;
    private List<School> mSchools;
    private List<School> selectSchool;
    private List<CheckPart> checkPart;
    private List<CheckPart> selectCheckPart;
    private boolean isEdit;

    public TaskFilter() {
    }

    /**
     * Reads the lists in the order they were written. A list that was null when written comes back
     * null; a non-null list comes back as a new ArrayList of elements rebuilt through the given
     * CREATOR.
     */
    protected TaskFilter(Parcel in) {
        mFilterTypeItems = in.createTypedArrayList(SimpleItem.CREATOR);
        mFilterConditionItems = in.createTypedArrayList(SimpleItem.CREATOR);
        mSchools = in.createTypedArrayList(School.CREATOR);
        selectSchool = in.createTypedArrayList(School.CREATOR);
        checkPart = in.createTypedArrayList(CheckPart.CREATOR);
        selectCheckPart = in.createTypedArrayList(CheckPart.CREATOR);
        // The flag travels as one byte, and any non-zero value reads back as true.
        isEdit = in.readByte() != 0;
    }

    public static final Creator<TaskFilter> CREATOR = new Creator<TaskFilter>() {
        @Override
        public TaskFilter createFromParcel(Parcel in) {
            return new TaskFilter(in);
        }

        @Override
        public TaskFilter[] newArray(int size) {
            return new TaskFilter[size];
        }
    };

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public List<CheckPart> getCheckPart() {
        return checkPart;
    }

    public void setCheckPart(List<CheckPart> checkPart) {
        this.checkPart = checkPart;
    }

    public List<CheckPart> getSelectCheckPart() {
        return selectCheckPart;
    }

    public void setSelectCheckPart(List<CheckPart> selectCheckPart) {
        this.selectCheckPart = selectCheckPart;
    }

    public List<School> getSelectSchool() {
        return selectSchool;
    }

    public void setSelectSchool(List<School> selectSchool) {
        this.selectSchool = selectSchool;
    }

    /**
     * These accessors keep the m prefix of their fields in their names, for example getmSchools.
     */
    public List<SimpleItem> getmFilterTypeItems() {
        return mFilterTypeItems;
    }

    public void setmFilterTypeItems(List<SimpleItem> mFilterTypeItems) {
        this.mFilterTypeItems = mFilterTypeItems;
    }

    public List<SimpleItem> getmFilterConditionItems() {
        return mFilterConditionItems;
    }

    public void setmFilterConditionItems(List<SimpleItem> mFilterConditionItems) {
        this.mFilterConditionItems = mFilterConditionItems;
    }

    public List<School> getmSchools() {
        return mSchools;
    }

    public void setmSchools(List<School> mSchools) {
        this.mSchools = mSchools;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mFilterTypeItems);
        dest.writeTypedList(mFilterConditionItems);
        dest.writeTypedList(mSchools);
        dest.writeTypedList(selectSchool);
        dest.writeTypedList(checkPart);
        dest.writeTypedList(selectCheckPart);
        // Writes true as 1 and false as 0, which the readByte check in the Parcel constructor
        // turns back into the boolean.
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }
}
