/*
 * Declares the empty view and presenter pair for the check-conditions screen.
 */
package com.za.education.page.CheckConditions;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckConditionsContract {

    interface CheckConditionsView extends BaseView {

    }

    abstract class CheckConditionsPresenter extends BasePresenter<CheckConditionsView> {

    }


}
