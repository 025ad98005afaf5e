/*
 * Shows check factors passed in by the caller and lets the user mark one or more of them,
 * returning the marked ones as the activity result. initialize has the presenter read the factor
 * list from the launch bundle, then hands that list to a single-column adapter. Each row tap
 * toggles that row's factor in the adapter. The bottom button packs the selected factors into an
 * Intent under "mFactors" and finishes with RESULT_OK.
 */
package com.za.education.page.RiskPartCustom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckFactorAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

@Route(path = "/risk/part/custom")
public class RiskPartCustomActivity extends BaseActivity<RiskPartCustomContract.RiskPartCustomView, RiskPartCustomContract.RiskPartCustomPresenter> implements RiskPartCustomContract.RiskPartCustomView {
    public static final String TAG = "RiskPartActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private CheckFactorAdapter mAdapter;
    private RiskPartCustomPresenterImpl mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initialize() {
        mToolBarData.setTitle("重点部位");
        requestToolBar();
        showBottomButton("确定添加", mConfirmClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The 65dp bottom padding leaves room below the last row, where the bottom button added
        // above is shown.
        recyclerView.setPadding(0, 0, 0, ResourceUtil.getDimenPixelRes(R.dimen.dimen_65dp));
        recyclerView.setLayoutManager(layoutManager);
        // init has to run before setData below, because it is what fills mPresenter.factors from
        // the bundle; before that the list is null.
        mPresenter.init();
        mAdapter = new CheckFactorAdapter(this, R.layout.act_risk_part_item);
        mAdapter.setClickListener(mItemClickListener);
        recyclerView.setAdapter(mAdapter);

        // The adapter is given the presenter's list, so selection state is tracked by the adapter,
        // not by the presenter.
        mAdapter.setData(mPresenter.factors);
    }

    private PositionClickListener mItemClickListener = (position, data) -> onItemClick(position, data);

    private void onItemClick(int position, View data){
        // Each row view carries its CheckTemplateFactor as its tag, and toggling works on that
        // object rather than on the position.
        CheckTemplateFactor item = (CheckTemplateFactor)data.getTag();
        mAdapter.toggleSelect(item);
    }

    private View.OnClickListener mConfirmClickListener = view -> onConfirmClick(view);

    private void onConfirmClick(View view){
        // Confirming with nothing selected only shows a toast and keeps the screen open.
        if (!mAdapter.hasSelected()){
            showToast("请选择一个吧!");
            return;
        }

        Intent intent = new Intent();
        // The caller reads the selection back from the "mFactors" extra of the result Intent.
        intent.putParcelableArrayListExtra("mFactors", mAdapter.getSelectedFactors());
        destoryActivity(Activity.RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public RiskPartCustomContract.RiskPartCustomPresenter getPresenter() {
        // mPresenter is assigned only here, so the base class must call getPresenter before
        // initialize uses mPresenter; later calls return the same instance.
        if(mPresenter == null)
            mPresenter = new RiskPartCustomPresenterImpl();
        return mPresenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
