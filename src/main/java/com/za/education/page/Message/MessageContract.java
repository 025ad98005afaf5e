/*
 * Callbacks MessagePresenter uses to report a refreshed first page, an appended page, either kind
 * of failure, and a message the server accepted as opened.
 */
package com.za.education.page.Message;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;
import com.za.education.bean.Message;

/**
 * 消息列表：刷新和加载下一页的结果
 */
public interface MessageContract {
    interface MessageView extends BaseView {
        void refreshSuccess();

        void loadMoreSuccess();

        void loadMoreFail();

        void refreshFail(String errorMessage);

        void openMessageSuccess(Message message);
    }

    abstract class MessageBasePresenter extends BasePresenter<MessageView> {

    }
}
