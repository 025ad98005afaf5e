/*
 * Pairs the shelter map screen with its presenter, which calls initSuccess after places load and
 * initDetailSuccess after detail loads.
 */
package com.za.education.page.EmergencyPlace;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyPlaceContract {
    interface EmergencyPlaceView extends BaseView {
        void initDetailSuccess();

        void initSuccess();
    }

    abstract class EmergencyPlacePresenter extends BasePresenter<EmergencyPlaceView> {

    }
}
