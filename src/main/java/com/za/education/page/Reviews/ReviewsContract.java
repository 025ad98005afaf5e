/*
 * Declares the callbacks the reviews presenter uses to report three paged lists: plans, dispatches
 * and review items. Each list has a refresh and a load-more variant for both success and failure.
 * Only refresh failures carry an error message; load-more failures take none.
 */
package com.za.education.page.Reviews;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewsContract {

    interface ReviewsView extends BaseView {
        void refreshReviewPlansSuccess();

        void loadMoreReviewPlansSuccess();

        void refreshReviewPlansFail(String errorMessage);

        void loadMoreReviewPlansFail();

        void refreshReviewDispatchesSuccess();

        void loadMoreReviewDispatchesSuccess();

        void refreshReviewDispatchesFail(String errorMessage);

        void loadMoreReviewDispatchesFail();

        void refreshReviewItemSuccess();

        void loadMoreReviewItemsSuccess();

        void refreshReviewItemsFail(String errorMessage);

        void loadMoreReviewItemsFail();
    }

    abstract class ReviewsPresenter extends BasePresenter<ReviewsView> {

    }
}
