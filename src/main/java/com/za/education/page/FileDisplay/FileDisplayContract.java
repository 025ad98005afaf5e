/*
 * Pairs the document preview view, called back once a share code loads, with an empty presenter
 * base.
 */
package com.za.education.page.FileDisplay;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface FileDisplayContract {
    interface FileDisplayView extends BaseView {

        //查看二维码接口返回成功后 执行回调
        void initSuccess();
    }

    abstract class FileDisplayPresenter extends BasePresenter<FileDisplayView> {

    }
}
