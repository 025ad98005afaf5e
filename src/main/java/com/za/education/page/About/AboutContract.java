/*
 * Pairs the About screen's view interface with its presenter base; neither adds methods beyond
 * BaseView and BasePresenter.
 */
package com.za.education.page.About;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface AboutContract {

    interface AboutView extends BaseView {

    }

    abstract class AboutPresenterBase extends BasePresenter<AboutView> {

    }
}
