/*
 * Declares the view callbacks the correction-list presenter invokes after each page request, and
 * an empty presenter base bound to that view.
 */
package com.za.education.page.CorrectCondition;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CorrectConditionContract {
    interface CorrectConditionView extends BaseView {
        /**
         * Which success method runs depends on whether the request was a refresh.
         */
        void refreshSuccess();

        void loadMoreSuccess();

        void refreshFail(String s);

        void loadMoreFail();
    }

    abstract class CorrectConditionPresenterBase extends BasePresenter<CorrectConditionView> {

    }
}
