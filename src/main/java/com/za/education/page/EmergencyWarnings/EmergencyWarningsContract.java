/*
 * Declares the warning list's view callbacks, one success and one failure each for a refresh and
 * for a further page, plus the presenter base type.
 */
package com.za.education.page.EmergencyWarnings;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyWarningsContract {
    interface EmergencyWarningsView extends BaseView {
        void refreshSuccess();

        void loadMoreSuccess();

        void loadMoreFail();

        void refreshFail(String error);
    }

    abstract class EmergencyWarningsBasePresenter extends BasePresenter<EmergencyWarningsView> {
    }
}
