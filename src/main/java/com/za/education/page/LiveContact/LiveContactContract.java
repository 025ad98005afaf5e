/*
 * Defines the screen-presenter contract: the presenter tells the view when the user list has
 * loaded, when a room was granted, and when something failed.
 */
package com.za.education.page.LiveContact;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LiveContactContract {

    interface LiveContactView extends BaseView {
        void centerAccountSuccess();

        void onError();

        void onLiveStart();
    }

    public abstract class LiveContactPresenterBase extends BasePresenter<LiveContactView> {
    }
}
