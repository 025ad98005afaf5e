/*
 * Pairs the emergency response presenter base with a view that adds no callbacks beyond BaseView.
 */
package com.za.education.page.Response;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ResponseContract {

    abstract class ResponseBasePresenter extends BasePresenter<ResponseView> {

    }

    interface ResponseView extends BaseView {
    }
}
