/*
 * Holds the safety record being edited, a clone of it as it was loaded, and the insurance options
 * for the picker. init must run before the other methods because it sets both records. It pushes
 * values to the view only when the bundle carried a Safety.
 */
package com.za.education.page.PostSafety;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.Safety;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class PostSafetyPresenter extends PostSafetyContract.PostSafetyPresenterBase {
    protected Safety safety;
    protected Safety originalSafety;

    protected List<SimpleItem> items;

    private ConfigOptions repository = new ConfigOptions();

    public void init() {
        items = repository.getEmployerResponsibilityOptions();

        view.initSuccess();
        Safety safety = view.getBundle().getParcelable("Safety");
        if (safety == null) {
            this.safety = new Safety();
        } else {
            this.safety = safety;
            view.initValueToView();
        }
        // The clone is taken after loading, so isModified stays false until a change reaches the
        // record.
        originalSafety = this.safety.clone();
    }

    /**
     * Reverses the activity's flag mapping. Liability 0 gives 未购买 whatever the other flags hold.
     * Otherwise, employers 1 gives 雇主责任险 and any other value gives 安全生产责任险.
     */
    public SimpleItem insuranceItem() {
        if (safety.getLiabilityInsurance() == 0) {
            return new SimpleItem("未购买");
        } else if (safety.getEmployersInsurance() == 1) {
            return new SimpleItem("雇主责任险");
        } else {
            return new SimpleItem("安全生产责任险");
        }
    }

    protected boolean isModified() {
        return !originalSafety.equals(this.safety);
    }
}
