/*
 * Reads the hazard record and the edit flag from the view's bundle and exposes them, together with
 * the compliance options, as fields that the activity reads directly. loadData must run before
 * those fields are used. The record is dereferenced without a null check, so the bundle has to
 * carry a "danger" parcelable.
 */
package com.za.education.page.CheckCustomFactor;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class CheckCustomFactorPresenter extends CheckCustomFactorContract.CheckCustomFactorPresenterBase {

    private ConfigOptions configOptions = new ConfigOptions();
    protected boolean editMode;
    protected CheckTemplateDanger danger;
    protected List<SimpleItem> complianceOptions;

    public void loadData() {
        danger = view.getBundle().getParcelable("danger");
        // Defaults to false, so a caller that omits the flag gets the read-only screen.
        editMode = view.getBundle().getBoolean("mEdit", false);
        complianceOptions = configOptions.getComplianceOptions();
        // When CollectionUtil.isEmpty holds for a stored list, imagePaths or extraPaths keep the value the base class
        // already holds.
        if (!CollectionUtil.isEmpty(danger.getBeforeImages())) {
            imagePaths = danger.getBeforeImages();
        }
        if (!CollectionUtil.isEmpty(danger.getAfterImages())) {
            extraPaths = danger.getAfterImages();
        }
    }

}
