/*
 * Contract shared by the punishment list and detail activities; the presenter's init always ends
 * by calling initSuccess.
 */
package com.za.education.page.Punishment;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 该类用途：契约类
 */

public interface PunishmentContract {
    interface PunishmentView extends BaseView{
        void initSuccess();
    }

    abstract class PunishmentPresenter extends BasePresenter<PunishmentView>{

    }


}
