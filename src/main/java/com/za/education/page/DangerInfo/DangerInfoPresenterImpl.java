/*
 * Loads the chemical-type options and marks the ones the caller passed in as already selected.
 * init reads "dangerType" and "IsEdit" from the view's bundle, so the view must already be
 * attached. The selection is written into each option's id, and the activity's adapter displays
 * and toggles that value.
 */
package com.za.education.page.DangerInfo;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class DangerInfoPresenterImpl extends DangerInfoContract.DangerInfoPresenter {
    protected ConfigOptions repository = new ConfigOptions();

    protected List<SimpleItem> dangerList;
    protected List<String> selectedTypes = new ArrayList<>();
    protected boolean isEdit;

    public void init() {
        dangerList = repository.getDangerInfoTypeOptions();
        selectedTypes = view.getBundle().getStringArrayList("dangerType");
        isEdit = view.getBundle().getBoolean("IsEdit");
        // A missing "dangerType" extra gives null, so an empty list is used instead; later
        // contains and clear calls rely on this.
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        markSelectedTypes();
    }

    /**
     * Options are matched by their value string. For example, an incoming ["X"] sets id 1 on the
     * option whose value is "X" and id 0 on all the others.
     */
    private void markSelectedTypes() {
        for (SimpleItem si : dangerList) {
            if (selectedTypes.contains(si.getValue())) {
                si.setId(1);
            } else {
                si.setId(0);
            }
        }
    }
}
