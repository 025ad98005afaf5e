/*
 * Defines the view and abstract presenter pair that connect the place information screen to its
 * presenter.
 */
package com.za.education.page.PlaceCodeInfo;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PlaceCodeContract {
    interface PlaceCodeView extends BaseView {
        void initValueToView();
    }

    abstract class PlaceCodeBasePresenter extends BasePresenter<PlaceCodeView> {
    }
}
