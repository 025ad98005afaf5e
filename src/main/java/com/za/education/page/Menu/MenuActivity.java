/*
 * Shows the user's menu tree. initialize asks the presenter to read the stored menus and shows an
 * error view when there are none; otherwise it lists them with AuthMenuTreeAdapter.
 */
package com.za.education.page.Menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.AuthMenuTreeAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

/**
 * 工作台：按分组列出用户的全部菜单，点击菜单经MenuItemRouter打开
 */
@Route(path = "/home/menu")
public class MenuActivity extends BaseActivity<MenuContract.MenuView, MenuContract.MenuBasePresenter>
        implements MenuContract.MenuView {

    public static final String TAG = "MenuActivity";

    private MenuPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    @Override
    public void initialize() {
        mToolBarData.setTitle("工作台");
        requestToolBar();
        // Must run before the empty check, which reads presenter.menus.
        presenter.loadMenus();
        if (presenter.menus.isEmpty()) {
            showErrView("暂无菜单");
            // Returning here leaves the list without a layout manager or adapter.
            return;
        }
        // The list is vertical. The adapter below gets half the display height in pixels, for
        // example 960 on a 1920-pixel-tall screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 最后一组至少占半屏高度
        recyclerView.setAdapter(new AuthMenuTreeAdapter(this, presenter.menus, getResources().getDisplayMetrics().heightPixels / 2));
    }

    @Override
    public MenuContract.MenuBasePresenter getPresenter() {
        // Built once and reused.
        if (presenter == null) {
            presenter = new MenuPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_menu;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
