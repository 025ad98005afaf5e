/*
 * Pairs the signature view, which adds an upload-finished callback, with an empty base presenter
 * bound to it.
 */
package com.za.education.page.Signature;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SignatureContract {
    interface SignatureView extends BaseView {
        void uploadFileSuccess();
    }
    abstract class SignatureBasePresenter extends BasePresenter<SignatureView> {

    }

}
