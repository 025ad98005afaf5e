/*
 * Pairs the feedback view callback for a successful save with an empty presenter base bound to
 * that view.
 */
package com.za.education.page.FeedBack;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface FeedBackContract {
    interface FeedBackView extends BaseView {


        void saveFeedbackSuccess();
    }

    abstract class FeedBackPresenter extends BasePresenter<FeedBackView> {

    }
}
