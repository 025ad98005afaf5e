/*
 * Declares the view and presenter base types for this page; neither adds anything to BaseView or
 * BasePresenter.
 */
package com.za.education.page.PostWaterOther;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostWaterOtherContract {
    interface PostWaterOtherView extends BaseView {
        
    }

    abstract class PostWaterOtherBasePresenter extends BasePresenter<PostWaterOtherView> {

    }
}
