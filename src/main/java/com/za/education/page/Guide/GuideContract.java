/*
 * Pairs an empty guide view interface with an empty presenter base bound to it.
 */
package com.za.education.page.Guide;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface GuideContract {
    interface GuideView extends BaseView {

    }

    abstract class GuidePresenter extends BasePresenter<GuideView> {

    }
}
