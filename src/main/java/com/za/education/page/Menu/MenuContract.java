/*
 * Empty contract pairing the workbench page with its presenter.
 */
package com.za.education.page.Menu;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 工作台：显示用户的全部菜单
 */
public interface MenuContract {
    interface MenuView extends BaseView {
    }

    abstract class MenuBasePresenter extends BasePresenter<MenuView> {

    }
}
