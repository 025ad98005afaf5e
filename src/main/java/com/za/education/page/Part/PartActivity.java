/*
 * Shows the candidate inspection parts passed in the launch bundle and lets the user toggle which
 * ones to execute when the bundle's "IsEdit" flag is set. The presenter reads the bundle and calls
 * back initSuccess or initFail, and only then is the adapter built. In edit mode a bottom confirm
 * button returns the selected parts to the caller. The presenter field is assigned only in
 * getPresenter, so initialize relies on getPresenter having run before it.
 */
package com.za.education.page.Part;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckPartAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckPart;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 检查部位选择
 */
@Route(path = "/check/part")
public class PartActivity extends BaseActivity<PartContract.PartView, PartContract.PartPresenterBase> implements PartContract.PartView {

    private String tagName = "PartActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private PartPresenter presenter;
    private CheckPartAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Edit mode gets a scroll setting sized by a 50dp dimension; this runs before
        // super.onCreate, so it comes before any setup the base class does there.
        if (getBundle().getBoolean("IsEdit")) {
            setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_50dp));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public PartContract.PartPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new PartPresenter();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("选择部位");
        requestToolBar();
        // A grid with one span in vertical orientation behaves as a plain single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Only edit mode shows a confirm button; without it, selections cannot be returned.
        if (getBundle().getBoolean("IsEdit")) {
            showBottomButton("确定", bottomButtonListener);
        }
        // Leads synchronously to initSuccess or initFail, depending on whether the bundle held any
        // parts.
        presenter.init();
    }

    @Override
    public void initSuccess() {
        // The adapter is created only after the presenter has loaded and marked the parts, and it
        // receives the presenter's edit flag.
        adapter = new CheckPartAdapter(activity, R.layout.act_task_part_item, presenter.isEdit);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // These parts already carry selected flags for any ids that appeared in the bundle's
        // previous selection list.
        adapter.setData(presenter.parts);
    }

    /**
     * The clicked part is read from the item view's tag, not looked up by position.
     */
    private PositionClickListener itemClickListener = (position, view) -> {
        CheckPart part = (CheckPart) view.getTag();
        adapter.toggleSelection(part);
    };

    @Override
    public void initFail() {
        showErrView("无部位可选");
        // The bottom button is still shown, with an empty label, and it keeps the same confirm
        // listener.
        showBottomButton("", bottomButtonListener);
    }

    private ThrottledClickListener bottomButtonListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            // At least one part must be selected before the result is returned.
            if (!adapter.hasSelected()) {
                showToast("请选择一个检查部位吧!");
            } else {
                Intent intent = new Intent();
                ArrayList<CheckPart> selectedParts = adapter.getSelectedParts();
                // Callers read the chosen parts back under the "ExecuteParts" key.
                intent.putParcelableArrayListExtra("ExecuteParts", selectedParts);
                destoryActivity(Activity.RESULT_OK, intent);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_part;
    }
}
