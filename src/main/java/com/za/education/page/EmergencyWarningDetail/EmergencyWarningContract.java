/*
 * Pairs a presenter base typed to its view with a view that can be told to display the loaded
 * warning.
 */
package com.za.education.page.EmergencyWarningDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyWarningContract {
    abstract class EmergencyWarningBasePresenter extends BasePresenter<EmergencyWarningContract.EmergencyWarningView> {
    }

    interface EmergencyWarningView extends BaseView {
        void initValueToView();
    }
}
