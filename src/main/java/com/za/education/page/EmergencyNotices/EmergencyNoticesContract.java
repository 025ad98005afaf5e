/*
 * Declares the callbacks the notices presenter uses to report results: a success and a failure
 * method for refresh and for load-more on each of the received and sent lists, with refresh
 * failures carrying a message.
 */
package com.za.education.page.EmergencyNotices;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyNoticesContract {

    interface EmergencyNoticesView extends BaseView {
        void refreshReceivedNoticesSuccess();

        void refreshReceivedNoticesFail(String msg);

        void loadMoreReceivedNoticesSuccess();

        void loadMoreReceivedNoticesFail();

        void refreshSentNoticesSuccess();

        void refreshSentNoticesFail(String msg);

        void loadMoreSentNoticesSuccess();

        void loadMoreSentNoticesFail();
    }

    abstract class EmergencyNoticesPresenter extends BasePresenter<EmergencyNoticesView> {
    }

}
