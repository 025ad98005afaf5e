/*
 * Declares the callbacks the hazard-correction presenter uses to report back to its screen. There
 * is one callback for the place details. Each of the four lists (done, waiting, cancelled,
 * distribute) has an initial-load success, a load-more success, a refresh failure carrying a
 * message and a load-more failure.
 */
package com.za.education.page.DangerCorrect;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerCorrectContract {

    interface DangerCorrectView extends BaseView {
        void initDetailSuccess();

        void initDoneSuccess();

        void loadMoreDoneSuccess();

        void refreshDoneFail(String message);

        void loadMoreDoneFail();

        void initWaitSuccess();

        void loadMoreWaitSuccess();

        void refreshWaitFail(String message);

        void loadMoreWaitFail();

        void initCancelSuccess();

        void loadMoreCancelSuccess();

        void refreshCancelFail(String message);

        void loadMoreCancelFail();

        void initDistributeSuccess();

        void loadMoreDistributeSuccess();

        void refreshDistributeFail(String message);

        void loadMoreDistributeFail();
    }

    abstract class DangerCorrectPresenterBase extends BasePresenter<DangerCorrectView> {

    }
}
