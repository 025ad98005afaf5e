/*
 * Runs the check of one place part: initialize loads the factors, builds the expandable adapter
 * and shows the submit button only when editing is allowed. A hazard click stores that hazard in
 * currentDanger and opens the confirm page. onActivityResult then writes the returned values back
 * onto the same object, which lives inside presenter.factors. submit refuses while the presenter
 * still finds an unconfirmed hazard and expands that hazard's group; otherwise it posts the whole
 * factor list and closes the page.
 */
package com.za.education.page.CheckRiskPart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckRiskExpandableAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.AnimatedExpandableListView;

/**
 * 部位检查：风险点为分组，隐患为子项。开关决定风险点是否纳入检查，
 * 点击隐患进入确认页（/service/factor），提交时以事件1281把结果交回检查页。
 */
@Route(path = "/service/checkRiskPart")
public class CheckRiskPartActivity extends BaseActivity<CheckRiskPartContract.View, CheckRiskPartContract.Presenter>
        implements CheckRiskPartContract.View {

    public static final String TAG = "CheckRiskPartActivity";
    /**
     * Tags the confirm page request so that onActivityResult can tell its answer apart from
     * others.
     */
    private static final int REQUEST_FACTOR = 11000;

    private CheckRiskPartPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.expand_list)
    private AnimatedExpandableListView expandableList;

    private CheckRiskExpandableAdapter adapter;
    private CheckTemplateDanger currentDanger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("部位检查");
        requestToolBar();
        presenter.loadFactors();
        // Editable only with a checkPlace whose checkStatus is 0; status 1 or a null place shows
        // the list read-only, with no submit button.
        boolean editable = presenter.checkPlace != null && presenter.checkPlace.getCheckStatus() == 0;

        adapter = new CheckRiskExpandableAdapter(this, presenter.factors, editable);
        // 开关打开表示纳入检查（checkStatus 1），关闭时记为-1
        adapter.setSwitchListener((groupPosition, view, checked) -> adapter.setFactorChecked(groupPosition, checked, true));
        expandableList.setAdapter(adapter);
        expandableList.setOnGroupClickListener(groupClickListener);
        expandableList.setOnChildClickListener(childClickListener);
        if (editable) {
            showBottomButton("提交", v -> submit());
        }
    }

    /**
     * Returns true to consume the click so that the list's own expand does not also run; the
     * animated collapse and expand are used instead.
     */
    private ExpandableListView.OnGroupClickListener groupClickListener = (parent, v, groupPosition, id) -> {
        if (expandableList.isGroupExpanded(groupPosition)) {
            expandableList.collapseGroupWithAnimation(groupPosition);
        } else {
            expandableList.expandGroupWithAnimation(groupPosition);
        }
        return true;
    };

    private ExpandableListView.OnChildClickListener childClickListener = (parent, v, groupPosition, childPosition, id) -> {
        // Clicks inside a group that the adapter reports as invalid are swallowed without opening
        // the confirm page.
        if (adapter.isFactorInvalid(groupPosition)) {
            return true;
        }
        // A reference into presenter.factors, not a copy, so the edits made in onActivityResult
        // reach the list that submit sends.
        currentDanger = presenter.factors.get(groupPosition).getDangers().get(childPosition);
        openActivity("/service/factor", REQUEST_FACTOR, false, "CheckItem", currentDanger, "CheckPlace", presenter.checkPlace);
        return true;
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FACTOR || resultCode != RESULT_OK || currentDanger == null) {
            return;
        }
        currentDanger.setBeforeImages(data.getStringArrayListExtra("Images"));
        currentDanger.setRemark(data.getStringExtra("Remark"));
        // getIntExtra falls back to -1 when the extra is missing.
        currentDanger.setHaveRisk(data.getIntExtra("HaveRisk", -1));
        currentDanger.setHaveEmend(data.getIntExtra("HaveEmend", -1));
        currentDanger.setEmend(data.getStringExtra("Emend"));
        currentDanger.setAfterImages(data.getStringArrayListExtra("ModifyUrl"));
        // An absent extra gives null, which the cast passes through; any non-Integer value would
        // throw a ClassCastException.
        currentDanger.setDangerLevel((Integer) data.getSerializableExtra("DangerLevel"));
        // Clears this hazard's error flag before the list redraws.
        currentDanger.setError(false);
        adapter.notifyChanged();
    }

    private void submit() {
        CheckTemplateDanger unchecked = presenter.findUnchecked();
        if (unchecked != null) {
            // position[0] is used as the group index of the unconfirmed hazard; that group is
            // expanded without animation so that the hazard comes into view.
            int[] position = adapter.findDangerPosition(unchecked);
            expandableList.expandGroup(position[0]);
            showToast("还有隐患未确认");
            return;
        }
        sendEvent(new BaseEvent(BaseEvent.Action.CHECK_POINT, presenter.factors, true));
        destoryActivity();
    }

    @Override
    public CheckRiskPartContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckRiskPartPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_risk_part;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
