/*
 * Declares the callbacks the scan presenter uses to report whether a scanned code passed
 * authorisation.
 */
package com.za.education.page.Scan;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ScanContract {
    interface ScanView extends BaseView {
        void authSuccess();

        void authError();

    }

    abstract class ScanPresenter extends BasePresenter<ScanView> {
    }
}
