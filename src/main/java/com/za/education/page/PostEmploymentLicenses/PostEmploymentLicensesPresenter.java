/*
 * Loads the license list from the bundle, marks every license editable or not from the "IsEdit"
 * flag, and hands the list to the view. refreshEmptyView switches between the error view and the
 * list, and the activity calls it again after each add and delete.
 */
package com.za.education.page.PostEmploymentLicenses;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class PostEmploymentLicensesPresenter extends PostEmploymentLicensesContract.PostEmploymentLicensesPresenterBase {

    private ConfigOptions repository = new ConfigOptions();


    protected List<SimpleItem> options;
    protected List<EmploymentLicense> licenses;


    public void init() {
        options = repository.getPhotoSourceOptions();
        // The list comes from the bundle key "EmploymentLicenses"; the activity's add and delete
        // handlers change this same list.
        licenses = view.getBundle().getParcelableArrayList("EmploymentLicenses");
        for (EmploymentLicense license : licenses) {
            license.setEdit(view.getBundle().getBoolean("IsEdit"));
        }

        // The list goes to the adapter before the empty view is decided.
        view.initSuccess();

        refreshEmptyView();
    }

    // Shows the empty view when there are no licenses
    public void refreshEmptyView() {
        // An empty list shows the error view with a message; any entry hides it.
        if (CollectionUtil.isEmpty(licenses)) {
            view.showErrView("您还没有添加上岗证");
        } else {
            view.hideErrView();
        }
    }


}
