/*
 * Pairs AnalyseActivity with its presenter; each view callback tells the screen that one block can
 * be redrawn from the presenter's fields.
 */
package com.za.education.page.Analyse;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface AnalyseContract {
    interface AnalyseView extends BaseView {
        void initAccidentSuccess();
        void initCommunitySuccess();
        void initMonthlyRiskSuccess();
        void initRiskDangerSuccess();
        void initRiskLevelSuccess();
        void initRiskPartSuccess();
        void initTotalStatisticSuccess();
    }

    abstract class AnalysePresenter extends BasePresenter<AnalyseView> {

    }
}
