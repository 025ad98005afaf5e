/*
 * Pairs the view callbacks that the safety presenter calls from init with the abstract presenter
 * type that parameterizes the activity.
 */
package com.za.education.page.PostSafety;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostSafetyContract {

    interface PostSafetyView extends BaseView {
        void initSuccess();

        void initValueToView();
    }

    abstract class PostSafetyPresenterBase extends BasePresenter<PostSafetyView> {

    }

}
