/*
 * Holds the state behind the hazard form. loadData reads the record and edit flag from the view's
 * bundle and loads the danger-level options. When the record already has before or after images,
 * those same list objects become imagePaths and extraPaths, so the activity's additions and
 * removals go straight into the record's lists.
 */
package com.za.education.page.CheckOther;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.CheckOther;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class CheckOtherPresenterImpl extends CheckOtherContract.CheckOtherPresenter {


    protected List<SimpleItem> dangerLevels;
    private ConfigOptions repository = new ConfigOptions();
    protected CheckOther checkOther;
    protected boolean edit;

    public CheckOtherPresenterImpl() {

    }


    public void loadData() {
        CheckOther checkOther = view.getBundle().getParcelable("mCheckOther");
        edit = view.getBundle().getBoolean("mEdit", false);
        dangerLevels = repository.getAccidentHiddenDangerOptions();
        // A missing record becomes a new blank one, so checkOther is never null after loadData.
        if (checkOther == null) {
            this.checkOther = new CheckOther();
        } else {
            this.checkOther = checkOther;
        }
        if (!CollectionUtil.isEmpty(this.checkOther.getBeforeImages())) {
            imagePaths = this.checkOther.getBeforeImages();
        }
        if (!CollectionUtil.isEmpty(this.checkOther.getAfterImages())) {
            extraPaths = this.checkOther.getAfterImages();
        }
    }



}
