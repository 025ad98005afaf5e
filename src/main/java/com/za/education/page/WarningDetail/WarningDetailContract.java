/*
 * Contract for the warning detail screen: the view is called back once the detail has loaded.
 */
package com.za.education.page.WarningDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WarningDetailContract {

    interface WarningDetailView extends BaseView {

        void initSuccess();
    }

    abstract class WarningDetailPresenterBase extends BasePresenter<WarningDetailView> {
    }
}
