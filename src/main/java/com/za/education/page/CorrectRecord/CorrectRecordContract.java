/*
 * Declares the empty presenter base and the two view callbacks the correction-history presenter
 * invokes after its single load.
 */
package com.za.education.page.CorrectRecord;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CorrectRecordContract {
    abstract class CorrectRecordPresenterBase extends BasePresenter<CorrectRecordView> {

    }

    interface CorrectRecordView extends BaseView {
        void initFail(String msg);

        void initSuccess();
    }
}
