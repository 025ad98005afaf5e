/*
 * Accident ledger list: builds a single-column vertical grid, attaches an AccidentAdapter, and
 * asks the presenter to load accidents from the launch bundle. The presenter calls initSuccess
 * back, which hands its list to the adapter; tapping a row opens the detail route with the row
 * view's tag as the Accident extra.
 */
package com.za.education.page.Accident;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.AccidentAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/accident")
public class AccidentActivity extends BaseActivity<AccidentContract.AccidentView, AccidentContract.AccidentPresenterBase> implements AccidentContract.AccidentView {
    public static final String TAG = "AccidentActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private AccidentPresenter presenter;
    private AccidentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("事故登记台账");
        requestToolBar();

        // One span in a vertical GridLayoutManager lays rows out like a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before loadAccidents, because that call reaches initSuccess
        // synchronously and uses adapter.
        adapter = new AccidentAdapter(this, R.layout.act_accident_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        presenter.loadAccidents();
    }

    PositionClickListener itemClickListener = this::onItemClick;

    private void onItemClick(int position, View view) {
        // Passes whatever the adapter stored as the clicked view's tag, under the key Accident.
        openActivity("/service/accidentDetail", false, "Accident", view.getTag());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }


    @Override
    public AccidentContract.AccidentPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new AccidentPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // Receives the list read from the bundle key Accidents; it is null if the launching intent
        // carried no such list.
        adapter.setData(presenter.accidents);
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
