/*
 * Holds the factor list that the risk-part screen shows, read from the view's launch bundle under
 * "factors" when init is called.
 */
package com.za.education.page.RiskPartCustom;

import com.za.education.bean.CheckTemplateFactor;

import java.util.List;

public class RiskPartCustomPresenterImpl extends RiskPartCustomContract.RiskPartCustomPresenter {
    protected List<CheckTemplateFactor> factors;

    public void init() {
        factors = view.getBundle().getParcelableArrayList("factors");
    }
}
