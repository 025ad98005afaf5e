/*
 * Binds the risk screen's view interface to an abstract presenter base typed on that view.
 */
package com.za.education.page.Risk;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface RiskContract {
    interface RiskView extends BaseView {

    }

    abstract class RiskPresenterBase extends BasePresenter<RiskView> {

    }
}
