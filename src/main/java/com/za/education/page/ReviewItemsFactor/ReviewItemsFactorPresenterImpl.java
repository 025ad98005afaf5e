/*
 * Reads the hazard item and its display mode from the view's bundle, then asks the view to render
 * them; the view reads both fields directly.
 */
package com.za.education.page.ReviewItemsFactor;

import com.za.education.bean.ReviewItemsFactor;

public class ReviewItemsFactorPresenterImpl extends ReviewItemsFactorContract.ReviewItemsFactorPresenter {

    protected ReviewItemsFactor reviewItemsFactor;
    protected int mode;

    public void init() {
        reviewItemsFactor = view.getBundle().getParcelable("reviewItemsFactor");
        // When the "Tag" key is absent, getInt yields 0, which the activity shows as neither
        // corrected nor delayed.
        mode = view.getBundle().getInt("Tag");
        view.initViewToValue();
    }
}
