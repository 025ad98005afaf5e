/*
 * Presenter for the warning menu screen; it has no state and no logic.
 */
package com.za.education.page.Warning;

public class WarningPresenter extends WarningContract.WarningPresenterBase {

    public WarningPresenter() {

    }

}
