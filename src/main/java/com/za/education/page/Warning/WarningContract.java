/*
 * Contract for the warning menu screen; neither the view nor the presenter base adds any members.
 */
package com.za.education.page.Warning;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WarningContract {
    interface WarningView extends BaseView {

    }

    abstract class WarningPresenterBase extends BasePresenter<WarningView> {

    }
}
