/*
 * Declares the settings view callbacks for an available update and a finished cache clear, and the
 * presenter base.
 */
package com.za.education.page.Setting;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SettingContract {

    interface SettingView extends BaseView {

        void update();

        void cleanCacheSuccess();

    }

    abstract class SettingPresenter extends BasePresenter<SettingView> {
    }

}
