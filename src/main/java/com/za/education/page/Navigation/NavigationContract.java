/*
 * Pairs the navigation screen's view interface with an empty presenter base class.
 */
package com.za.education.page.Navigation;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface NavigationContract {
    interface NavigationView extends BaseView {
    }

    abstract class NavigationPresenterBase extends BasePresenter<NavigationView> {

    }

}
