/*
 * Pairs the view callbacks that the school presenter calls from init with the abstract presenter
 * type that parameterizes the school activity.
 */
package com.za.education.page.PostSafetySchool;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostSafetySchoolContract {

    interface PostSafetySchoolView extends BaseView {
        void initSuccess();

        void initValueToView();
    }

    abstract class PostSafetySchoolPresenterBase extends BasePresenter<PostSafetySchoolView> {

    }

}
