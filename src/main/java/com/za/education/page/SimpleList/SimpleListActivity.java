/*
 * Shows a titled, single-column list of strings taken from the launching bundle. getPresenter
 * creates the presenter. initialize then has it read the "Title" and "Data" entries, sets the
 * toolbar title, and fills a StringAdapter with the list.
 */
package com.za.education.page.SimpleList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.StringAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/simplelist")
public class SimpleListActivity extends BaseActivity<SimpleListContract.SimpleListView, SimpleListContract.SimpleListBasePresenter> implements SimpleListContract.SimpleListView {
    public static final String TAG = "SimpleListActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private StringAdapter adapter;
    private SimpleListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base onCreate runs.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // presenter is used without a null check, so getPresenter must already have run; init must
        // also run before the title and data are read below.
        presenter.init();
        mToolBarData.setTitle(presenter.title);
        requestToolBar();
        // A grid with a span count of one lays items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new StringAdapter(this, R.layout.view_simple_list_item);
        recyclerView.setAdapter(adapter);
        // The adapter gets whatever list the bundle held, which is null when there was no "Data"
        // entry.
        adapter.setData(presenter.dataList);
    }

    public void initSuccess() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SimpleListContract.SimpleListBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SimpleListPresenter();
        }
        return presenter;
    }
}
