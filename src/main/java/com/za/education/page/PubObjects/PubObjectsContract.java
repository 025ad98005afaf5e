/*
 * Declares the callbacks the PubObjects presenter drives: initSuccess or initFail after reading
 * the bundle, and searchSuccess after each filter pass.
 */
package com.za.education.page.PubObjects;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 该类用途：契约类
 */

public interface PubObjectsContract {
    interface PubObjectsView extends BaseView{
        void initSuccess();

        void searchSuccess();

        void initFail();
    }

    abstract class PubObjectsPresenter extends BasePresenter<PubObjectsContract.PubObjectsView>{

    }
}
