/*
 * Pairs the privacy page's view and presenter types; neither adds anything to its base type.
 */
package com.za.education.page.Privacy;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 该类用途：契约类
 */

public interface PrivacyContract {
    interface PrivacyView extends BaseView{
    }

    abstract class PrivacyPresenter extends BasePresenter<PrivacyView>{
    }
}
