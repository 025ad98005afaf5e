/*
 * Pairs an empty map view interface with the abstract presenter type that MapActivity and
 * MapPresenterImpl use.
 */
package com.za.education.page.Map;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface MapContract {

    interface MapView2 extends BaseView {

    }

    abstract class MapPresenter extends BasePresenter<MapView2> {

    }
}
