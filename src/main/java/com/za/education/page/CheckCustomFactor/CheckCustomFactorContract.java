/*
 * Pairs this screen's view and presenter types; neither type adds any members beyond its base
 * type.
 */
package com.za.education.page.CheckCustomFactor;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckCustomFactorContract {
    interface CheckCustomFactorView extends BaseView {
    }

    abstract class CheckCustomFactorPresenterBase extends BasePresenter<CheckCustomFactorView> {
    }
}
