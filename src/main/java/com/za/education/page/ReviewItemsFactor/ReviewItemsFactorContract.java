/*
 * Pairs the hazard-detail view, which the presenter tells to fill its widgets once data is stored,
 * with an abstract presenter base bound to that view type.
 */
package com.za.education.page.ReviewItemsFactor;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewItemsFactorContract {
    interface ReviewItemsFactorView extends BaseView {

        void initViewToValue();
    }
    abstract class ReviewItemsFactorPresenter extends BasePresenter<ReviewItemsFactorView> {

    }

}
