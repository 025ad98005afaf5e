/*
 * Binds the part-picking screen's view interface to an abstract presenter base typed on that view.
 */
package com.za.education.page.RiskPart;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface RiskPartContract {

    abstract class RiskPartPresenterBase extends BasePresenter<RiskPartView> {

    }

    interface RiskPartView extends BaseView {

    }
}
