/*
 * Declares the check history view callbacks for a first-page refresh and a next-page load, plus
 * the abstract presenter base they pair with.
 */
package com.za.education.page.PlaceHistory;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PlaceHistoryContract {
    interface PlaceHistoryView extends BaseView {

        void refreshPlaceHistorySuccess();

        void loadMorePlaceHistorySuccess();

    }

    abstract class PlaceHistoryBasePresenter extends BasePresenter<PlaceHistoryView> {
    }
}
