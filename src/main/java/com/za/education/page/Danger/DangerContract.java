/*
 * Links the hazard pages to DangerPresenter; the view's only extra callback reports that data is
 * ready.
 */
package com.za.education.page.Danger;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerContract {

    interface DangerView extends BaseView{
        void initSuccess();
    }

    abstract class DangerPresenterBase extends BasePresenter<DangerView>{

    }
}
