/*
 * Holds the license edited by the form, a clone of it taken at load for change detection, and the
 * option lists that the form's dialogs read. init loads the photo sources and license name groups,
 * takes the license from the bundle or creates a new one, and then snapshots it. onImagesUploaded
 * writes the first image path into the license before telling the view to show it.
 */
package com.za.education.page.PostEmploymentLicense;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.SimpleItem;

import java.util.List;
import java.util.Map;

public class PostEmploymentLicensePresenter extends PostEmploymentLicenseContract.PostEmploymentLicensePresenterBase {

    private ConfigOptions repository = new ConfigOptions();

    /**
     * The license the form writes into; it is replaced in init and read by the activity on confirm
     * and back.
     */
    public EmploymentLicense license;
    protected SimpleItem selectedName;
    protected SimpleItem selectedNameOption;


    /**
     * Clone taken at the end of init; hasUnsavedChanges compares against it.
     */
    public EmploymentLicense originalLicense;


    protected List<SimpleItem> photoSources;
    /**
     * Maps each name group to its selectable names, as given to the cascade dialog.
     */
    protected Map<SimpleItem, List<SimpleItem>> nameOptions;


    public void init() {
        photoSources = repository.getPhotoSourceOptions();
        nameOptions = repository.getEmploymentLicenseGroups();

        // Preselects a group, so the first cascade dialog opens on it; stays null when there are
        // no groups.
        selectedName = firstNameGroup();

        EmploymentLicense tempLicense = view.getBundle().getParcelable("EmploymentLicense");
        if (tempLicense == null) {
            license = new EmploymentLicense();
        } else {
            license = tempLicense;
            // The cards are filled only for a passed license, and the new blank license leaves
            // them empty.
            view.initLicenseToView();
        }


        // Snapshot taken after the license is chosen, so an untouched form compares equal.
        originalLicense = license.clone();
        view.initSuccess();
    }

    // Returns the first license group, if any
    protected SimpleItem firstNameGroup() {
        // Returns whichever key the map's iteration yields first.
        if (nameOptions != null && nameOptions.size() > 0) {
            for (SimpleItem keyOption : nameOptions.keySet()) {
                return keyOption;
            }
        }
        return null;
    }

    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        // Takes entry 0 of imagePaths as the license URL; getImage keeps exactly one entry there.
        license.setLicenseUrl(imagePaths.get(0));
        view.uploadFileSuccess();
    }

    protected boolean hasUnsavedChanges() {
        // Depends on EmploymentLicense.equals covering the fields that syncFormToModel writes.
        return !originalLicense.equals(license);
    }

}
