/*
 * Pairs the place-list view's four success and failure callbacks with the presenter base type that
 * PostPlacePresenter extends.
 */
package com.za.education.page.PostPlace;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostPlaceContract {
    interface PostPlaceView extends BaseView {
        void refreshPlacesSuccess();

        void loadMorePlacesSuccess();

        void refreshPlacesFail(String message);

        void loadMorePlacesFail();

    }

    abstract class BasePostPlacePresenter extends BasePresenter<PostPlaceView> {
    }
}
