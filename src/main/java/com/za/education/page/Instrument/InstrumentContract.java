/*
 * Declares the four callbacks through which the document list presenter reports refresh and
 * load-more results, and the presenter base type.
 */
package com.za.education.page.Instrument;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface InstrumentContract {
    interface InstrumentView extends BaseView {
        void refreshInstrumentsSuccess();
        void loadMoreInstrumentsSuccess();
        void loadMoreFail();
        void refreshFail(String error);
    }

    abstract class InstrumentBasePresenter extends BasePresenter<InstrumentView> {
    }
}
