/*
 * Declares the callbacks the document management presenter uses to report refresh and load-more
 * results to its view, and the presenter base type.
 */
package com.za.education.page.InstrumentManage;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface InstrumentManageContract {
    interface InstrumentManageView extends BaseView {
        void refreshInstrumentsSuccess();
        void loadMoreInstrumentsSuccess();
        void refreshInstrumentsFail(String error);
        void loadMoreInstrumentsFail();
    }

    abstract class InstrumentManageBasePresenter extends BasePresenter<InstrumentManageView> {
    }
}
