/*
 * Declares the callbacks HomePresenter uses to report results to the home screen, and the base
 * type that this presenter extends.
 */
package com.za.education.page.Home;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;
import com.za.education.bean.Message;

public interface HomeContract {
    interface HomeView extends BaseView {
        void getMessageCountSuccess();

        void update();

        void loadMessageDetailSuccess(Message message);

        void initInstrumentDetail();
    }

    abstract class HomePresenterBase extends BasePresenter<HomeView> {

    }
}
