/*
 * Defines the callbacks that DistrictPatrolActivity implements and the presenter type it is built
 * on. Patrol places, review plans, review dispatches and review items each have refresh and
 * load-more callbacks for success and failure; only the refresh failures carry a message.
 */
package com.za.education.page.DistrictPatrol;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DistrictPatrolContract {

    interface DistrictPatrolView extends BaseView {
        void refreshPatrolSuccess();

        void loadMorePatrolSuccess();

        void refreshPatrolPlacesFail(String message);

        void loadMorePatrolPlacesFail();

        void refreshPatrolReviewPlansSuccess();

        void loadMorePatrolReviewPlansSuccess();

        void refreshPatrolReviewPlansFail(String message);

        void loadMorePatrolReviewPlansFail();

        void refreshPatrolReviewDispatchesSuccess();

        void loadMorePatrolReviewDispatchesSuccess();

        void refreshPatrolReviewDispatchesFail(String message);

        void loadMorePatrolReviewDispatchesFail();

        void refreshReviewItemSuccess();

        void loadMoreReviewItemsSuccess();

        void refreshReviewItemsFail(String message);

        void loadMoreReviewItemsFail();

    }

    /**
     * Empty abstract base that ties the presenter's view type to DistrictPatrolView; it is the
     * type that DistrictPatrolActivity's getPresenter returns.
     */
    abstract class BasePatrolPresenter extends BasePresenter<DistrictPatrolView> {

    }

}
