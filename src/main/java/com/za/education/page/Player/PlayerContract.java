/*
 * Empty presenter base and view interface that bind the video player screen to its base activity.
 */
package com.za.education.page.Player;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PlayerContract {
    abstract class PlayerPresenterBase extends BasePresenter<PlayerView> {

    }

    interface PlayerView extends BaseView {

    }
}
