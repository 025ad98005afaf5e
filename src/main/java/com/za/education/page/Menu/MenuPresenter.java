/*
 * Holds the menu tree kept in AppDataStore. loadMenus replaces the starting empty list with the
 * stored one.
 */
package com.za.education.page.Menu;

import com.za.education.api.AppDataStore;
import com.za.education.bean.AuthMenuTree;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单来自登录时保存的权限菜单树
 */
public class MenuPresenter extends MenuContract.MenuBasePresenter {

    public List<AuthMenuTree> menus = new ArrayList<>();

    public void loadMenus() {
        menus = AppDataStore.getInstance().getTreeMenus();
    }
}
