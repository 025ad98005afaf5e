/*
 * Pairs the detail screen's view, which must provide initLayout and initValueToView, with an
 * abstract presenter type adding nothing to BasePresenter.
 */
package com.za.education.page.DistrictSuperviseDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DistrictSuperviseDetailContract {
    interface DistrictSuperviseDetailView extends BaseView {

        void initLayout();

        void initValueToView();
    }

    abstract class DistrictSuperviseDetailPresenter extends BasePresenter<DistrictSuperviseDetailView> {

    }
}
