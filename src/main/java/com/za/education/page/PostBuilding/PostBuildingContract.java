/*
 * Declares the view callbacks that the building presenter drives, and a presenter base type bound
 * to that view.
 */
package com.za.education.page.PostBuilding;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostBuildingContract {

    interface PostBuildingView extends BaseView {
        void initValueToView();

        void initSuccess();
    }
    
    abstract class PostBuildingBasePresenter extends BasePresenter<PostBuildingView> { }
}
