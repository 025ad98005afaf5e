/*
 * Declares the view callbacks that the school-building presenter calls, and a presenter base class
 * typed to that view.
 */
package com.za.education.page.PostBuildingSchool;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostBuildingSchoolContract {

    interface PostBuildingSchoolView extends BaseView {
        void initValueToView();

        void initSuccess();
    }
    
    abstract class PostBuildingSchoolBasePresenter extends BasePresenter<PostBuildingSchoolView> { }
}
