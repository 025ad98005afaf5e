/*
 * Reads the screen's inputs from the view's launch bundle into fields the activity reads directly:
 * the edit flag, result type, stored deadline and the parcelable row list under "correct". It also
 * loads the deadline options from ConfigOptions. loadData must run before any field is read.
 */
package com.za.education.page.CheckConditions;

import com.za.education.bean.CheckCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.api.ConfigOptions;

import java.util.List;

public class CheckConditionsPresenterImpl extends CheckConditionsContract.CheckConditionsPresenter {

    private ConfigOptions dataManager = new ConfigOptions();
    /**
     * 是否编辑模式
     */
    protected boolean isEdit;
    protected int checkResultType;


    protected String correctDeadline;

    protected List<CheckCondition> correctList;

    protected List<SimpleItem> simpleItems;

    public void loadData() {
        // Missing keys give Bundle defaults: false, 0, and null for the deadline string and row
        // list.
        isEdit = view.getBundle().getBoolean("IsEdit");
        checkResultType = view.getBundle().getInt("CheckResultType");
        correctDeadline = view.getBundle().getString("correctDeadline");
        correctList = view.getBundle().getParcelableArrayList("correct");
        simpleItems = dataManager.getRectifyDeadlineOptions();
        onDatePickerDismissed();

    }

    private void onDatePickerDismissed() {

    }

}
