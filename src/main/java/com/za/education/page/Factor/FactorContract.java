/*
 * Ties the factor screen's view interface to its presenter base class; neither adds members.
 */
package com.za.education.page.Factor;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface FactorContract {

    interface FactorView extends BaseView {
    }

    abstract class FactorPresenter extends BasePresenter<FactorView> {

    }
}
