/*
 * Lists the normal check points from the host activity's presenter as a checkable one-column list
 * with a check-all row. Every tap, on a row or on check-all, changes the adapter's selection and
 * then copies the adapter's selected points into presenter.selectedNormal, which the activity
 * reads on confirm. The host must be the part-picking activity, and its presenter must already be
 * initialised.
 */
package com.za.education.page.RiskPart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.R;
import com.za.education.adapter.CheckPointAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

public class RiskPartNormalFragment extends BaseFragment {

    private RiskPartPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_checkAll)
    private RelativeLayout checkAllLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_line)
    private View divider;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_check)
    private ImageView checkAllIcon;

    /**
     * Flips on each check-all tap to choose between selectAll and deselectAll; row taps leave it
     * unchanged.
     */
    private boolean allChecked = false;
    private CheckPointAdapter adapter;
    private PositionClickListener itemClickListener = (p, v) -> onItemClick(p, v);

    /**
     * The arguments bundle is empty; the fragment takes its data from the host's presenter
     * instead.
     */
    public static RiskPartNormalFragment newInstance() {
        RiskPartNormalFragment fragment = new RiskPartNormalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        presenter = (((RiskPartActivity) activity).mRiskPartPresenter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, 1, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPadding(0, 0, 0, (int) ResourceUtil.getDimenRes(R.dimen.dimen_65dp));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckPointAdapter(activity, R.layout.act_risk_part_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.setData(presenter.normalItems);
        // The check-all row and its divider appear only when there is at least one normal item.
        if (presenter.normalItems.size() > 0) {
            checkAllLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            checkAllLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        checkAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allChecked = !allChecked;
                if (allChecked) {
                    adapter.selectAll();
                    checkAllIcon.setImageResource(R.mipmap.ic_checked);
                } else {
                    adapter.deselectAll();
                    checkAllIcon.setImageResource(R.drawable.ic_unchecked);
                }
                // The list is cleared and refilled rather than reassigned, which keeps the object
                // the activity reads. With three items, check-all leaves three points in
                // selectedNormal, and a second tap leaves none.
                presenter.selectedNormal.clear();
                presenter.selectedNormal.addAll(adapter.getSelectedPoints());
            }
        });
    }

    private void onItemClick(int p, View v) {
        // Each row's tag must be its CheckTemplatePoint, or this cast fails.
        adapter.toggleSelect((CheckTemplatePoint) v.getTag());
        presenter.selectedNormal.clear();
        presenter.selectedNormal.addAll(adapter.getSelectedPoints());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_risk_part;
    }
}
