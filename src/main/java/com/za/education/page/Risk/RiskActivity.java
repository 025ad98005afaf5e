/*
 * Shows one level of a three-level drill-down of risk titles and reopens itself one level deeper
 * when a row is tapped. The RiskLevel extra sets the toolbar title and, through the presenter,
 * which titles are listed. The presenter reads the risks and parent titles from the same bundle
 * and fills its titles list, which the adapter then shows. Level 3 rows have no check mark and do
 * nothing when tapped.
 */
package com.za.education.page.Risk;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckableStringAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/risk")
public class RiskActivity
        extends BaseActivity<RiskContract.RiskView, RiskContract.RiskPresenterBase>
        implements RiskContract.RiskView {

    public static final String TAG = "RiskActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private CheckableStringAdapter adapter;
    private RiskPresenter presenter;
    private int riskLevel;

    private PositionClickListener itemClickListener = (position, v) -> onItemClick(position, v);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // A missing RiskLevel counts as 1, the top level; any value other than 1 or 2 is handled
        // as level 3.
        riskLevel = getBundle().getInt("RiskLevel", 1);
        if (riskLevel == 1) {
            mToolBarData.setTitle("重点部位");
        } else if (riskLevel == 2) {
            mToolBarData.setTitle("风险点");
        } else {
            mToolBarData.setTitle("危险有害因素");
        }
        requestToolBar();

        // A span count of 1 with orientation 1 (vertical), not reversed, gives a plain one-column
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckableStringAdapter(this, R.layout.act_risk_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // init must run before setData, because it fills presenter.titles for the current level.
        presenter.init();
        adapter.setCheckVisible(riskLevel != 3);
        adapter.setData(presenter.titles);
    }

    /**
     * The tapped row's tag is sent on as LeftRisk from level 1 or MiddleRisk from level 2, and the
     * next screen filters on it; level 3 taps fall through both branches.
     */
    private void onItemClick(int p, View v) {
        if (riskLevel == 1) {
            openActivity("/service/risk", false, "RiskLevel", 2, "LeftRisk", v.getTag());
        } else if (riskLevel == 2) {
            openActivity("/service/risk", false, "RiskLevel", 3, "MiddleRisk", v.getTag());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    public void initSuccess() {

    }

    @Override
    public RiskContract.RiskPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new RiskPresenter();
        }
        return presenter;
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
