/*
 * Lists the callbacks the check presenter uses to report plan and random list loads, split by full
 * refresh or load more and by success or failure.
 */
package com.za.education.page.Check;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckContract {

    interface CheckView extends BaseView {

        void refreshCheckPlansSuccess();

        void loadMoreCheckPlansSuccess();

        void refreshCheckPlansFail(String message);

        void loadMoreCheckPlansFail();

        void refreshCheckRandomsSuccess();

        void loadMoreCheckRandomsSuccess();

        void refreshCheckRandomsFail(String message);

        void loadMoreCheckRandomsFail();

    }


    abstract class CheckPresenter extends BasePresenter<CheckView> {

    }

}
