/*
 * Pairs the custom risk-part view with its presenter type; neither adds members to its base.
 */
package com.za.education.page.RiskPartCustom;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface RiskPartCustomContract {
    interface RiskPartCustomView extends BaseView {
    }

    abstract class RiskPartCustomPresenter extends BasePresenter<RiskPartCustomView> {
    }
}
