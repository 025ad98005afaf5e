/*
 * Pairs the extension screen's view, which must handle a finished upload, with its presenter base
 * type.
 */
package com.za.education.page.Extension;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ExtensionContract {

    interface ExtensionView extends BaseView {
        void uploadFilesSuccess();
    }

    abstract class ExtensionPresenter extends BasePresenter<ExtensionView> {

    }
}
