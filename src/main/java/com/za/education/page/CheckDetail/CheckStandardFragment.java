/*
 * Shows the template's check points for the chosen part and sends each click on a point to a
 * confirm dialog, a picker screen or a selection toggle. State lives in the presenter of the host
 * CheckDetailActivity: checkedPoints and uncheckedPoints, with points moving between them, plus
 * checkStatus. refresh redraws from that state. Before the part is confirmed (checkStatus -1), it
 * keeps a placeholder CheckTemplatePoint(2) at the end of checkedPoints; once the part is
 * confirmed, it removes that placeholder. currentPoint remembers the last clicked point so that
 * saveFactors can store the factors returned from the check screen.
 */
package com.za.education.page.CheckDetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CheckItemsView;

import java.util.ArrayList;

public class CheckStandardFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_title)
    private TextView titleText;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_standard_item)
    private LinearLayout standardLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_standard_item)
    private TextView standardText;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_check_number)
    private TextView checkNumberText;

    @AnnotationsUtil.ViewInject(viewId = R.id.checkItemsView)
    private CheckItemsView checkItemsView;

    private CheckDetailPresenter presenter;

    /**
     * Null until the first click; saveFactors dereferences it, so it must only follow a CHECK
     * click.
     */
    private CheckTemplatePoint currentPoint;

    public static CheckStandardFragment newInstance() {
        CheckStandardFragment mCheckStandardFragment = new CheckStandardFragment();
        Bundle bundle = new Bundle();
        mCheckStandardFragment.setArguments(bundle);
        return mCheckStandardFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_detail_standard_module;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The cast needs the host to be CheckDetailActivity with its presenter built.
        presenter = ((CheckDetailActivity) activity).mCheckDetailPresenter;
        titleText.setText(presenter.checkRepository.getRiskPartLabel());
        checkItemsView.setCheckItemClickListener(clickListener);
    }

    CheckItemsView.OnCheckItemClickListener clickListener = (action, point) -> handleClick(action, point);

    private void handleClick(CheckItemsView.ClickAction action, CheckTemplatePoint point) {
        currentPoint = point;
        if (action == CheckItemsView.ClickAction.REMOVE) {
            DialogHelper.showAlert(activity, "删除", "确认无此部位？", "确定", (dialog, which) -> removePoint(point, dialog, which));
        } else if (action == CheckItemsView.ClickAction.ADD) {
            activity.openActivity("/service/riskPart", 8000, false, "CheckItems", presenter.uncheckedPoints);
        } else if (action == CheckItemsView.ClickAction.CHECK) {
            // Request code 10000 is what routes the result back to saveFactors for this
            // currentPoint.
            activity.openActivity("/service/checkRiskPart", 10000, false, "CheckFactors", point.getFactors(), "CheckPlace", presenter.checkPlace);
        } else if (action == CheckItemsView.ClickAction.SELECT) {
            point.setCheckSelected(!point.isCheckSelected());
            refresh();
        }
    }

    private void removePoint(CheckTemplatePoint point, DialogInterface dialog, int which) {
        // Returning the point to uncheckedPoints lets the ADD picker offer it again, and it can
        // re-enable the add cell in refresh.
        presenter.checkedPoints.remove(point);
        presenter.uncheckedPoints.add(point);
        refresh();
    }

    public void refresh() {
        // Templates without a standard method have no points, so nothing is drawn.
        if (!presenter.hasStandardMethod()) {
            return;
        }
        if (presenter.checkStatus != -1) {
            // drop the trailing "add" placeholder once a position is confirmed
            if (checkItemsView.hasAddPoint(presenter.checkedPoints)) {
                // When hasAddPoint finds the placeholder, the last element is dropped, so the
                // count is the real number of points.
                presenter.checkedPoints.remove(presenter.checkedPoints.size() - 1);
            }
            checkNumberText.setText("共" + presenter.checkedPoints.size() + "项");
            standardLayout.setVisibility(View.VISIBLE);
        } else {
            if (!checkItemsView.hasAddPoint(presenter.checkedPoints)) {
                // The placeholder is added once, so the count subtracts it: three real points make
                // the list size 4, and "3" is shown.
                presenter.checkedPoints.add(new CheckTemplatePoint(2));
            }
            checkNumberText.setText("共" + (presenter.checkedPoints.size() - 1) + "项");
            standardLayout.setVisibility(View.GONE);
        }
        // The add cell is active only while unchecked points remain and the part is not yet
        // confirmed.
        checkItemsView.showItems(presenter.checkedPoints,
                !CollectionUtil.isEmpty(presenter.uncheckedPoints) && presenter.checkStatus == -1, presenter.needReset);

        // While unconfirmed, the placeholder keeps the list non-empty, so the empty text can only
        // appear after confirmation.
        if (presenter.checkedPoints.size() == 0) {
            standardText.setVisibility(View.VISIBLE);
            checkItemsView.setVisibility(View.GONE);
        } else {
            standardText.setVisibility(View.GONE);
            checkItemsView.setVisibility(View.VISIBLE);
        }
        // In check mode 2 the layout stays hidden, whatever checkStatus set above.
        if (presenter.checkMode == 2) {
            standardLayout.setVisibility(View.GONE);
        }
    }

    public void saveFactors(ArrayList<CheckTemplateFactor> factors, boolean isCheckOff) {
        // The factors go both to the template point and to its checked copy, matched by the id of
        // currentPoint.
        presenter.setPointFactors(currentPoint.getId(), factors, isCheckOff);
        presenter.setCheckedPointFactors(currentPoint.getId(), factors, isCheckOff);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_standard_item && presenter.checkStatus != -1) {
            // Tapping the confirmed layout reopens editing: statuses are cached first, then
            // onInitSuccess rebuilds the views from the unconfirmed state.
            presenter.checkStatus = -1;
            if (presenter.hasStandardMethod()) {
                presenter.cachePointStatus();
            }
            if (presenter.hasCustomMethod()) {
                presenter.cacheFactorStatus();
            }
            presenter.onInitSuccess();
        }
    }
}
