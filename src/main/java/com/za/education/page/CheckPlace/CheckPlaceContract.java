/*
 * Ties the place-picking screen to its presenter: the view callbacks report the result of a
 * first-page load or a next-page load.
 */
package com.za.education.page.CheckPlace;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckPlaceContract {

    interface CheckPlaceView extends BaseView {
        void refreshSuccess();

        void loadMoreSuccess();

        void loadMoreFail();

        void refreshFail(String error);
    }

    abstract class CheckPlaceBasePresenter extends BasePresenter<CheckPlaceView> {

    }
}
