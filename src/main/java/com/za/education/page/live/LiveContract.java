/*
 * Pairs the live screen's view, which has two success callbacks, with its abstract presenter base.
 */
package com.za.education.page.live;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LiveContract {

    abstract class LiveBasePresenter extends BasePresenter<LiveView> {
    }

    interface LiveView extends BaseView {

        void onImUserInfoSuccess();

        void centerAccountSuccess();
    }
}
