/*
 * View and presenter contract for the business form; the presenter drives the view through these
 * callbacks after loading, uploading, recognising or checking duplicates.
 */
package com.za.education.page.PostBusiness;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostBusinessContract {
    interface PostBusinessView extends BaseView {
        /**
         * 初始化成功
         */
        void initSuccess();

        /**
         * 将营业信息绑定到view上
         */
        void initValueToView();

        /**
         * 上传营业执照成功
         */
        void uploadFileSuccess();

        /**
         * 采集重复成功
         */
        void collectionDuplicateSuccess();

        /**
         * 提交
         */
        void submit();
    }

    /**
     * Abstract base fixing the view type for the business presenter.
     */
    abstract class BasePostBusinessPresenter extends BasePresenter<PostBusinessView> {
    }
}
