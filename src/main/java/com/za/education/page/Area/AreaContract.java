/*
 * Pairs the area map presenter base with the view callbacks it invokes once each kind of map data
 * (areas, places, people, details) has loaded.
 */
package com.za.education.page.Area;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface AreaContract {

    abstract class AreaBasePresenter extends BasePresenter<AreaView> {

    }

    interface AreaView extends BaseView {
        void initAreaSuccess();

        void initDistrictAreaSuccess();

        void initWaterheadDetailSuccess();

        void initPlaceSuccess(boolean clear);

        void initPlaceDetailSuccess();

        void initPeopleSuccess();
    }
}
