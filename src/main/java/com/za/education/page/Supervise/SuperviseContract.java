/*
 * Pairs the supervision form's view, which is told when the upload finishes, with its presenter
 * base type.
 */
package com.za.education.page.Supervise;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 主要功能：监督指导
 */
public interface SuperviseContract {

    interface SuperviseView extends BaseView {

        void uploadFilesSuccess();
    }

    abstract class SupervisePresenter extends BasePresenter<SuperviseView> {
    }
}
