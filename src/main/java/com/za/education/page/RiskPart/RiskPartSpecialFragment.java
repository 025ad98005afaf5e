/*
 * Counterpart of the normal tab for special check points. It shows presenter.specialItems through
 * CheckPointAdapterAlt in its own layout and recycler view. After each row or check-all tap, it
 * makes presenter.selectedSpecial equal to the adapter's selection, and the activity appends that
 * list after the normal picks on confirm. It too needs the part-picking activity as host, with an
 * initialised presenter.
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
import com.za.education.adapter.CheckPointAdapterAlt;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

public class RiskPartSpecialFragment extends BaseFragment {

    /**
     * Shared with the activity and the normal tab; this fragment writes only selectedSpecial.
     */
    private RiskPartPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.special_recycler_view)
    private RecyclerView specialRecyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_checkAll)
    private RelativeLayout checkAllLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_line)
    private View divider;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_check)
    private ImageView checkAllIcon;

    /**
     * Starts false, so the first check-all tap selects every special point and the next clears
     * them.
     */
    private boolean allChecked = false;
    private CheckPointAdapterAlt adapter;
    private PositionClickListener itemClickListener = (p, v) -> onItemClick(p, v);

    public static RiskPartSpecialFragment newInstance() {
        RiskPartSpecialFragment fragment = new RiskPartSpecialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Any other host makes this cast throw ClassCastException.
        presenter = (((RiskPartActivity) activity).mRiskPartPresenter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, 1, false);
        specialRecyclerView.setItemAnimator(new DefaultItemAnimator());
        specialRecyclerView.setPadding(0, 0, 0, (int) ResourceUtil.getDimenRes(R.dimen.dimen_65dp));
        specialRecyclerView.setLayoutManager(layoutManager);
        adapter = new CheckPointAdapterAlt(activity, R.layout.act_risk_part_item);
        adapter.setClickListener(itemClickListener);
        specialRecyclerView.setAdapter(adapter);
        adapter.setData(presenter.specialItems);
        // With no special items, the check-all row and divider are hidden, leaving only the empty
        // list.
        if (presenter.specialItems.size() > 0) {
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
                // Replaced in place so the activity, which holds this same list, sees the new
                // picks; two of four rows checked means two points here.
                presenter.selectedSpecial.clear();
                presenter.selectedSpecial.addAll(adapter.getSelectedPoints());
            }
        });
    }

    private void onItemClick(int p, View v) {
        // The row's tag is cast to CheckTemplatePoint and toggled, so tapping a checked row
        // unchecks it.
        adapter.toggleSelect((CheckTemplatePoint) v.getTag());
        presenter.selectedSpecial.clear();
        presenter.selectedSpecial.addAll(adapter.getSelectedPoints());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_special_part;
    }
}
