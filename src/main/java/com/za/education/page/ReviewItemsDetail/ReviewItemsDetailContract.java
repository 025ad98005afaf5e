/*
 * Pairs the review detail view, which must accept onInitViewSuccess, with its presenter base type.
 */
package com.za.education.page.ReviewItemsDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewItemsDetailContract {
    public interface ReviewItemsDetailView extends BaseView {

        void onInitViewSuccess();
    }

    public abstract static class ReviewItemsDetailPresenter extends BasePresenter<ReviewItemsDetailView> {

    }
}
