/*
 * Pairs the history list view, which is told once entries are loaded, with its presenter base
 * type.
 */
package com.za.education.page.SuperviseHistory;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 主要功能：督办历史
 */
public interface SuperviseHistoryContract {

    interface SuperviseHistoryView extends BaseView {

        void initSuccess();
    }

    abstract class SuperviseHistoryPresenter extends BasePresenter<SuperviseHistoryView> {
    }
}
