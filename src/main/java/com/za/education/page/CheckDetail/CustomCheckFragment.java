/*
 * Draws the custom-method tab: the presenter's checkedFactors in a CustomCheckItemsView, plus a
 * count and an edit entry. The presenter lists it reads and changes are shared with
 * CheckDetailActivity, which calls refreshFactorList after results and events. In the confirm
 * phase (checkStatus -1) a trailing CheckTemplateFactor(2) entry is kept at the end of the list
 * and left out of the count; in other phases that entry is removed. Item taps are routed by action
 * to remove, add, check or select handling.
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
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CustomCheckItemsView;

public class CustomCheckFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_custom_edit)
    private LinearLayout customEditLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_custom_number)
    private TextView customNumberView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_custom_item)
    private TextView customItemView;
    @AnnotationsUtil.ViewInject(viewId = R.id.customCheckItemsView)
    private CustomCheckItemsView checkItemsView;
    private CheckDetailPresenter presenter;
    private CheckTemplateFactor selectedFactor;

    /**
     * Sets an empty arguments bundle; the fragment gets all its data from the host's presenter.
     */
    public static CustomCheckFragment newInstance() {
        CustomCheckFragment fragment = new CustomCheckFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_detail_custom_module;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The host must be a CheckDetailActivity; its presenter field supplies every list this
        // fragment reads.
        presenter = ((CheckDetailActivity) activity).mCheckDetailPresenter;
        checkItemsView.setCheckItemClickListener(clickListener);
    }

    CustomCheckItemsView.OnCheckItemClickListener clickListener = this::onItemAction;

    private void onItemAction(CustomCheckItemsView.ClickAction action, CheckTemplateFactor factor) {

        // Remembers the tapped factor; setFactorChecked later keys its presenter updates on this
        // factor's id.
        this.selectedFactor = factor;
        if (action == CustomCheckItemsView.ClickAction.REMOVE) {
            DialogHelper.showAlert(activity, "删除", "确认无此部位？", "确定",
                    (DialogInterface.OnClickListener) (dialog, which) -> removeFactor(factor, dialog, which));
        } else if (action == CustomCheckItemsView.ClickAction.ADD) {
            // Add passes the current uncheckedFactors to the picker, and the result returns to the
            // host under REQUEST_ADD_CUSTOM.
            activity.openActivity("/risk/part/custom", CheckDetailActivity.REQUEST_ADD_CUSTOM,
                    false, "factors", presenter.uncheckedFactors);
        } else if (action == CustomCheckItemsView.ClickAction.CHECK) {  //进入检查
            activity.openActivity("/check/custom/part", CheckDetailActivity.REQUEST_MODIFY_CUSTOM_ITEM,
                    false, "factors", factor);
        } else if (action == CustomCheckItemsView.ClickAction.SELECT) {  //选中
            // Select toggles the factor's check-selected flag and redraws the list.
            factor.setCheckSelected(!factor.isCheckSelected());
            refreshFactorList();
        }
    }

    /**
     * Moves the factor from the checked list back to the unchecked list, so it can be picked again
     * through add.
     */
    private void removeFactor(CheckTemplateFactor factor, DialogInterface dialog, int which) {
        presenter.checkedFactors.remove(factor);
        presenter.uncheckedFactors.add(factor);
        //界面刷新
        refreshFactorList();
    }

    public void refreshFactorList() {
        //不使用自定义检查时不处理
        if (!presenter.hasCustomMethod()) return;
        // Outside the confirm phase the trailing add entry is removed, so the count equals the
        // list size. In the confirm phase the entry is appended if missing and excluded from the
        // count: three factors plus the entry show "共3项".
        if (presenter.checkStatus != -1) {
            if (checkItemsView.hasAddItem(presenter.checkedFactors)) {
                int size = presenter.checkedFactors.size();
                presenter.checkedFactors.remove(size - 1);
            }
            customNumberView.setText("共" + presenter.checkedFactors.size() + "项");
            customEditLayout.setVisibility(View.VISIBLE);
        } else {
            if (!checkItemsView.hasAddItem(presenter.checkedFactors)) {
                presenter.checkedFactors.add(new CheckTemplateFactor(2));
            }
            customNumberView.setText("共" + (presenter.checkedFactors.size() - 1) + "项");
            customEditLayout.setVisibility(View.GONE);
        }
        //添加按钮
        boolean allowAdd = !CollectionUtil.isEmpty(presenter.uncheckedFactors)
                && presenter.checkStatus == -1;
        checkItemsView.setFactors(presenter.checkedFactors, allowAdd, presenter.needReset);

        // An empty list shows the placeholder text view instead of the items view.
        if (presenter.checkedFactors.size() == 0) {
            customItemView.setVisibility(View.VISIBLE);
            checkItemsView.setVisibility(View.GONE);
        } else {
            customItemView.setVisibility(View.GONE);
            checkItemsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both presenter updates use the id of the factor last tapped in onItemAction, so an item
     * action must come before this call.
     */
    public void setFactorChecked(CheckTemplateFactor factor, boolean checked) {
        presenter.setFactorDangers(selectedFactor.getId(), factor, checked);
        presenter.setCheckedFactorDangers(selectedFactor.getId(), factor, checked);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom_edit: {
                // Going back to editing happens only from a non-confirm phase. It sets checkStatus
                // to -1 and caches the point and factor statuses of each enabled method, which the
                // host's CONFIRM handler later restores, then calls onInitSuccess.
                if (presenter.checkStatus != -1) {
                    presenter.checkStatus = -1;
                    if (presenter.hasStandardMethod())
                        presenter.cachePointStatus();
                    if (presenter.hasCustomMethod())
                        presenter.cacheFactorStatus();
                    presenter.onInitSuccess();
                }
            }
            break;
        }
    }
}
