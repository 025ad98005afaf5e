/*
 * Pairs the work item detail screen with its presenter: the view only has to render through
 * initSuccessToValue once the presenter has read its extras.
 */
package com.za.education.page.WorkDetailItem;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WorkDetailItemContract {

    interface WorkDetailItemView extends BaseView {
        void initSuccessToValue();
    }

    abstract class WorkDetailItemPresenterBase extends BasePresenter<WorkDetailItemContract.WorkDetailItemView> {

    }
}
