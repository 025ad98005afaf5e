/*
 * Shows the hazard investigation ledger as a one-column list and opens a detail page for a tapped
 * row. DangerPresenter fills its dangers list either from the launching bundle or from the server,
 * then calls initSuccess, which hands that list to the adapter.
 */
package com.za.education.page.Danger;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.DangerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;

@Route(path = "/service/danger")
public class DangerActivity extends BaseActivity<DangerContract.DangerView, DangerContract.DangerPresenterBase>
        implements DangerContract.DangerView {

    public static final String TAG = "DangerActivity";

    @ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private DangerAdapter adapter;
    private DangerPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initialize() {

        mToolBarData.setTitle("隐患排查治理台账");
        requestToolBar();

        // A GridLayoutManager with a span count of 1 lays the rows out like a vertical linear
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DangerAdapter(this, R.layout.act_danger_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        // This has to come after the adapter setup. When the bundle already carries data, init
        // calls initSuccess synchronously, and initSuccess writes into adapter.
        presenter.init();

    }

    PositionClickListener itemClickListener = this::openDetail;


    /**
     * The tapped row's view tag is passed under the key Danger, which DangerPresenter.init on the
     * detail page reads back as the record to show.
     */
    private void openDetail(int position, View view) {
        openActivity("/service/dangerDetail", false, "Danger", view.getTag());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }

    }

    /**
     * Creates the presenter on the first call and caches it in the presenter field, which
     * initialize and initSuccess read directly.
     */
    @Override
    public DangerContract.DangerPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new DangerPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        adapter.setData(presenter.dangers);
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
