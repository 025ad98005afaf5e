/*
 * Pairs the supervision view's two rendering callbacks with an abstract presenter base that adds
 * no members of its own.
 */
package com.za.education.page.Supervision;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SupervisionContract {

    interface SupervisionView extends BaseView {
        void initLayout();

        void initValueToView();
    }

    abstract class SupervisionPresenter extends BasePresenter<SupervisionView> {

    }
}
