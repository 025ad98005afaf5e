/*
 * Declares the eight callbacks the supervision presenter makes: for the waiting and the past list,
 * success and failure of a refresh and of a load-more. Only refresh failures carry a message.
 */
package com.za.education.page.Supervisions;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SupervisionsContract {
    interface SupervisionsView extends BaseView {

        void refreshSupervisesWaitSuccess();

        void loadMoreSupervisesWaitSuccess();

        void refreshSupervisesWaitFail(String status);

        void loadMoreSupervisesWaitFail();

        void refreshSupervisesPastSuccess();

        void loadMoreSupervisesPastSuccess();

        void refreshSupervisesPastFail(String status);

        void loadMoreSupervisesPastFail();
    }

    abstract class SupervisionsPresenter extends BasePresenter<SupervisionsView> {
    }
}
