/*
 * Pairs the review history view, which must accept initValueToView, with its presenter base type.
 */
package com.za.education.page.ReviewHistory;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewHistoryContract {
    public interface ReviewHistoryView extends BaseView {
        void initValueToView();
    }

    public abstract static class ReviewHistoryPresenter extends BasePresenter<ReviewHistoryView> {

    }
}
