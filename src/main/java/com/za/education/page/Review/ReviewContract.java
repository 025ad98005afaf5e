/*
 * Pairs the re-check presenter base with the view callbacks it drives: data loaded, layout setup
 * and department users loaded.
 */
package com.za.education.page.Review;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewContract {

    abstract class ReviewBasePresenter extends BasePresenter<ReviewView> {

    }

    interface ReviewView extends BaseView {
        void initSuccess();

        void initLayout();

        void initDepartmentUsersSuccess();
    }
}
