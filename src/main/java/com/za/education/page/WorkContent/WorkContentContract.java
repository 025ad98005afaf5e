/*
 * Binds the work-content screen to its presenter type; neither the view nor the presenter base
 * adds members.
 */
package com.za.education.page.WorkContent;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WorkContentContract {

    public interface WorkContentView extends BaseView {

    }

    public abstract class WorkContentBasePresenter extends BasePresenter<WorkContentView> {

    }
}
