/*
 * Pairs the equipment list view, which is told by initSuccess when data is ready, with an empty
 * presenter base class bound to that view.
 */
package com.za.education.page.PostEquipments;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEquipmentsContract {
    interface PostEquipmentsView extends BaseView {

        void initSuccess();
    }

    abstract class PostEquipmentsPresenterBase extends BasePresenter<PostEquipmentsView> {

    }
}
