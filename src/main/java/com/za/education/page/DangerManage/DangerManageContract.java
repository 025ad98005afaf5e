/*
 * Pairs an empty view interface with an abstract presenter bound to that view, for the danger
 * management page.
 */
package com.za.education.page.DangerManage;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerManageContract {

    interface DangerManageView extends BaseView {}

    abstract class DangerManagePresenter extends BasePresenter<DangerManageView> {}
}
