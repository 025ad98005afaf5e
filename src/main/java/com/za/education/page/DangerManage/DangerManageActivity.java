/*
 * Routed page that inflates act_danger_manage and, in initialize, only requests the toolbar. Its
 * presenter is an empty subclass of the contract's presenter, so the page loads no data of its
 * own.
 */
package com.za.education.page.DangerManage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;

@Route(path = "/danger/manage/list")
public class DangerManageActivity extends BaseActivity<DangerManageContract.DangerManageView, DangerManageContract.DangerManagePresenter>
        implements DangerManageContract.DangerManageView {

    private DangerManagePresenterImpl presenter;
    private String tagName = "DangerManageActivity";

    @Override
    public DangerManageContract.DangerManagePresenter getPresenter() {
        // Created on the first call and reused afterwards, so every caller gets the same presenter
        // instance.
        if (presenter == null) { presenter = new DangerManagePresenterImpl(); }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_danger_manage;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initialize() {
        requestToolBar();
    }

}
