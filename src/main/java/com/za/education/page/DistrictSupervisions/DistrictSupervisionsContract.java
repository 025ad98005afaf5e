/*
 * Declares the callbacks a district supervision view receives and the base presenter type bound to
 * that view. The callbacks cover initial setup and three lists: dispatch, dispatch-done and trace.
 * Each list has refresh and load-more outcomes, and only the refresh failures carry a message.
 */
package com.za.education.page.DistrictSupervisions;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DistrictSupervisionsContract {

    interface DistrictSupervisionsView extends BaseView {
        void initSuccess();
        void refreshDispatchSupervisionsSuccess();

        void loadMoreDispatchSupervisionsSuccess();

        void refreshDispatchSupervisionsFail(String msg);

        void loadMoreDispatchSupervisionsFail();

        void refreshDispatchSupervisionsDoneSuccess();

        void loadMoreDispatchSupervisionsDoneSuccess();

        void refreshDispatchSupervisionsDoneFail(String msg);

        void loadMoreDispatchSupervisionsDoneFail();

        void refreshTraceSupervisionsSuccess();

        void loadMoreTraceSupervisionsSuccess();

        void refreshTraceSupervisionsFail(String msg);

        void loadMoreTraceSupervisionsFail();
    }

    abstract class DistrictSupervisionsBasePresenter extends BasePresenter<DistrictSupervisionsView> {
    }
}
