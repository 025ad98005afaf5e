/*
 * Pairs the emergency notice screen's view interface with the presenter base class its presenter
 * extends.
 */
package com.za.education.page.NewEmergencyNotice;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface NewEmergencyNoticeContract {

    interface NewEmergencyNoticeView extends BaseView {

    }

    abstract class NewEmergencyNoticePresenterBase extends BasePresenter<NewEmergencyNoticeView> {

    }

}
