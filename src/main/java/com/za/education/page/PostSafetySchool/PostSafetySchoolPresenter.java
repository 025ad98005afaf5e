/*
 * Holds the school safety record under edit, a clone taken when it was loaded, the label map used
 * for the page title and an options list. init fills all of these, so it must come before the
 * activity's title lookup and before any isModified call.
 */
package com.za.education.page.PostSafetySchool;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.SafetySchool;
import com.za.education.bean.SimpleItem;

import java.util.List;
import java.util.Map;

public class PostSafetySchoolPresenter extends PostSafetySchoolContract.PostSafetySchoolPresenterBase {
    protected SafetySchool safetySchool;//安全信息对象
    protected SafetySchool originalSchool;//原生数据

    protected List<SimpleItem> items;
    protected Map<String, String> labels;

    private ConfigOptions repository = new ConfigOptions();

    public void init() {
        labels = repository.getPlaceInfoMap();
        items = repository.getEmployerResponsibilityOptions();

        view.initSuccess();
        SafetySchool safetySchool = view.getBundle().getParcelable("SafetySchool");
        if (safetySchool == null) {
            this.safetySchool = new SafetySchool();
        } else {
            this.safetySchool = safetySchool;
            view.initValueToView();
        }
        // The clone is taken after loading, so isModified is false until a change reaches
        // safetySchool.
        originalSchool = this.safetySchool.clone();
    }

    /**
     * Uses SafetySchool.equals, so true means the current record no longer equals the clone taken
     * in init.
     */
    protected boolean isModified() {
        return !originalSchool.equals(this.safetySchool);
    }
}
