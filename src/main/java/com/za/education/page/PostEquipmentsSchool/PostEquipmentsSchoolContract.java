/*
 * Pairs the school equipment list view, which is told by initSuccess when data is ready, with an
 * empty presenter base class bound to that view.
 */
package com.za.education.page.PostEquipmentsSchool;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEquipmentsSchoolContract {
    interface PostEquipmentsSchoolView extends BaseView {

        void initSuccess();
    }

    abstract class PostEquipmentsSchoolPresenterBase extends BasePresenter<PostEquipmentsSchoolView> {

    }
}
