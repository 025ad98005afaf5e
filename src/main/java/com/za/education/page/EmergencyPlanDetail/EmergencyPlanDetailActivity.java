/*
 * Shows one emergency plan read-only: the presenter takes the plan from the launch bundle and
 * calls back initValueToView, which fills four card rows and a content row. Tapping the content
 * row opens the file display page with the plan's annex as its DocUrl, but only when an annex
 * exists, because the row is disabled otherwise.
 */
package com.za.education.page.EmergencyPlanDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;

/**
 * 应急预案详情
 */
@Route(path = "/service/emergencyplandetail")
public class EmergencyPlanDetailActivity extends BaseActivity<EmergencyPlanDetailContract.EmergencyPlanDetailView,
        EmergencyPlanDetailContract.EmergencyPlanDetailPresenterBase> implements EmergencyPlanDetailContract.EmergencyPlanDetailView {

    public static final String TAG = "EmergencyPlanDetailActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private CardItem nameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company)
    private CardItem companyItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_preparationDate)
    private CardItem preparationDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_revisionDate)
    private CardItem revisionDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_content)
    private LinearLayout contentLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_content)
    private AutoSplitTextView contentText;

    private EmergencyPlanDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(){
        return R.layout.act_emergency_plan_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize(){
        mToolBarData.setTitle("应急预案");
        requestToolBar();

        // presenter is assigned only inside getPresenter, so that method must have run before
        // initialize; init then reads the bundle and fills the views synchronously.
        presenter.init();
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // A disabled view gets no clicks, and initValueToView disables ll_content when the annex
        // is empty, so this path runs only with a non-empty annex.
        if (v.getId() == R.id.ll_content) {
            openActivity("/service/fileDiaplay", false, "DocUrl", presenter.plan.getPlanAnnex());
        }
    }

    @Override
    public EmergencyPlanDetailContract.EmergencyPlanDetailPresenterBase getPresenter() {
        // Created once and then reused, so every later call and the presenter field point to the
        // same instance.
        if (presenter == null) {
            presenter = new EmergencyPlanDetailPresenter();
        }
        return presenter;
    }

    public void initSuccess(){
    }


    /**
     * Besides the visible text, the whole SimpleItem is kept as the view's tag so it can be read
     * back from the CardItem later.
     */
    private void setCardValue(CardItem item, SimpleItem value) {
        item.setText(value.getValue());
        item.setTag(value);
    }

    @Override
    public void initValueToView(){
        setCardValue(nameItem, new SimpleItem(presenter.plan.getName()));
        setCardValue(companyItem, new SimpleItem(presenter.plan.getCompany()));
        setCardValue(preparationDateItem, new SimpleItem(presenter.plan.getPreparationTime()));
        setCardValue(revisionDateItem, new SimpleItem(presenter.plan.getRevisionTime()));

        // An empty or missing annex shows the placeholder text and disables the row. Otherwise the
        // row is enabled and shows the plan text, while a click still sends the annex, not the
        // text.
        if (StringUtils.isEmpty(presenter.plan.getPlanAnnex())) {
            contentText.setMText("无应急预案");
            contentText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
            contentLayout.setEnabled(false);
        } else {
            contentLayout.setEnabled(true);
            contentText.setMText(presenter.plan.getPlanText());
            contentText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        }
    }
}
