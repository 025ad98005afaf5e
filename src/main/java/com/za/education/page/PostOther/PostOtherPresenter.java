/*
 * Loads the starting state for the other-information form from the view's bundle: the record under
 * "Others", the "IsEdit" and "change" flags, and the option lists for each selector. The activity
 * reads these fields directly. A passed record becomes the working copy and triggers updateStatus;
 * otherwise a blank record is made and the cards stay empty.
 */
package com.za.education.page.PostOther;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.Other;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class PostOtherPresenter extends PostOtherContract.PostOtherPresenterBase {
    protected List<SimpleItem> hasOptions;
    protected Other other;
    protected List<SimpleItem> dangerInfoOptions;
    protected List<SimpleItem> finiteSpaceOptions;
    protected List<SimpleItem> dustOptions;
    protected boolean isEdit;
    protected boolean isChange;
    private ConfigOptions configOptions = new ConfigOptions();

    public void initData() {
        Other others = view.getBundle().getParcelable("Others");
        isEdit = view.getBundle().getBoolean("IsEdit");
        isChange = view.getBundle().getBoolean("change");
        hasOptions = configOptions.getHasOptions();
        dangerInfoOptions = configOptions.getDangerInfoTypeOptions();
        finiteSpaceOptions = configOptions.getFiniteSpaceTypeOptions();
        dustOptions = configOptions.getDustTypeOptions();
        if (others == null) {
            other = new Other();
        } else {
            other = others;
            view.updateStatus();
        }
    }
}
