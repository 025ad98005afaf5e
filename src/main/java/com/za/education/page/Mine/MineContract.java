/*
 * Pairs the profile screen's view interface with its presenter base class.
 */
package com.za.education.page.Mine;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface MineContract {

    interface MineView extends BaseView {
    }

    abstract class MinePresenterBase extends BasePresenter<MineView> {
    }

}
