/*
 * Presenter for the navigation screen; it holds no state or logic.
 */
package com.za.education.page.Navigation;

public class NavigationPresenter extends NavigationContract.NavigationPresenterBase {

    public NavigationPresenter() {

    }
}
