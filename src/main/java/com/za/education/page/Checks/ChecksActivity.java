/*
 * Shows the places of one check plan and opens a place's detail screen on tap. initialize builds
 * the list and asks the presenter to load places for the plan passed in the bundle; the presenter
 * fills its places list and calls back initSuccess, which binds that list to the adapter. A
 * REFRESH_CHECK_LIST event triggers the same load again.
 */
package com.za.education.page.Checks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckPlaceAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

/**
 * 排查
 */
@Route(path = "/service/checks")
public class ChecksActivity extends BaseActivity<ChecksContract.ChecksView, ChecksContract.ChecksPresenterBase> implements ChecksContract.ChecksView {
    public static final String TAG = "ChecksActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private CheckPlaceAdapter adapter;
    private ChecksPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患排查");
        requestToolBar();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CheckPlaceAdapter(this, R.layout.act_check_item);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        // Loading starts after the adapter exists, because initSuccess binds data to it.
        presenter.loadPlaces();
    }

    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int pos, View v) {
            // The tapped row's tag is passed to the detail route unchanged as the "CheckPlace"
            // extra.
            openActivity("/service/checkDetail", false,
                    "CheckPlace", v.getTag());
        }
    };

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        final int action = event.getAction();
        // Event action REFRESH_CHECK_LIST reloads the places from the server.
        if (action == BaseEvent.Action.REFRESH_CHECK_LIST) {
            presenter.loadPlaces();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public ChecksContract.ChecksPresenterBase getPresenter() {
        if (null == presenter) {
            presenter = new ChecksPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // The adapter receives the presenter's list itself, which loadPlaces clears and refills on
        // each reload.
        adapter.setData(presenter.places);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
