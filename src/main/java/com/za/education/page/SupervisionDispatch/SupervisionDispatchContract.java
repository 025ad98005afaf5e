/*
 * Pairs the dispatch view, which adds only an initSuccess callback, with an abstract presenter
 * base bound to that view.
 */
package com.za.education.page.SupervisionDispatch;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SupervisionDispatchContract {

    interface SupervisionDispatchView extends BaseView {
        void initSuccess();
    }

    abstract class BaseSupervisionDispatchPresenter extends BasePresenter<SupervisionDispatchView> {

    }
}
