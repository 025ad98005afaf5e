/*
 * Shows one place's safety supervision summary: its identity fields, check and hazard counts, a
 * risk level banner and per-category check counts. initialize sets the title and calls the
 * presenter's init, which reads everything from the launching bundle and then calls back
 * initValueToView. initValueToView fills the views from the presenter's data fields. Taps on the
 * category rows open a shared check list route with a position index, or open the hazard list
 * route, passing the place id.
 */
package com.za.education.page.PlaceCodeInfo;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

@Route(path = "/place/placecodeinfo")
public class PlaceCodeInfoActivity extends BaseActivity<PlaceCodeContract.PlaceCodeView, PlaceCodeContract.PlaceCodeBasePresenter> implements PlaceCodeContract.PlaceCodeView {

    /**
     * Assigned only in getPresenter, yet initialize, initValueToView and onClick all dereference
     * it, so getPresenter must have run before initialize.
     */
    private PlaceCodePresenter presenter;

    /**
     * 名称
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private CardItem nameItem;
    /**
     * 类型
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_type)
    private CardItem typeItem;
    /**
     * 公司
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company)
    private CardItem companyItem;
    /**
     * 业态
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_business)
    private CardItem businessItem;
    /**
     * 详细地址
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private CardItem addressItem;
    /**
     * 负责人
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_business_name)
    private CardItem businessNameItem;
    /**
     * 负责人电话
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone)
    private CardItem phoneItem;
    /**
     * 本月新增
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_month_add)
    private TextView monthAddView;
    /**
     * 检查总计
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_check_total)
    private TextView checkTotalView;
    /**
     * 本月上报
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_risk_month)
    private TextView riskMonthView;
    /**
     * 风险总计
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_risk_number)
    private TextView riskNumberView;
    /**
     * 风险等级
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_risk_level)
    private TextView riskLevelView;
    /**
     * 风险等级布局
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dynamic)
    private LinearLayout dynamicLayout;
    /**
     * 主管领导
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_apanage_num)
    private TextView apanageNumView;
    /**
     * 企业自查
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_company_num)
    private TextView companyNumView;
    /**
     * 区级巡查
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_patrol_num)
    private TextView patrolNumView;
    /**
     * 行业领域
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_industry_num)
    private TextView industryNumView;

    private String tagName = "PlaceCodeInfoActivity";

    @Override
    public PlaceCodeContract.PlaceCodeBasePresenter getPresenter() {
        // The field keeps the concrete type so this activity can read the presenter's protected
        // data fields, which it can reach because both classes share a package.
        presenter = new PlaceCodePresenter();
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("安全监管清单");

        hideBottomLineNav();
        // init reads the bundle and synchronously calls initValueToView, so the injected views
        // must already be bound when this line runs.
        presenter.init();
    }

    @Override
    public void initValueToView() {
        // The label is built as the configured place name plus a fixed suffix, so a prefix "X"
        // gives the label "X名称"; the same rule makes "X类型" on the next line.
        nameItem.setLabelText(AppDataStore.getInstance().getPlaceName() + "名称");
        typeItem.setLabelText(AppDataStore.getInstance().getPlaceName() + "类型");

        // Each card shows one field of the place info, and its SimpleItem is kept as the view tag
        // by bindItem.
        bindItem(nameItem, new SimpleItem(presenter.placeInfo.getPlaceName()));
        bindItem(typeItem, new SimpleItem(presenter.placeInfo.getSecCategoryName()));
        bindItem(companyItem, new SimpleItem(presenter.placeInfo.getCompanyName()));
        bindItem(businessItem, new SimpleItem(presenter.placeInfo.getBusinessName()));
        bindItem(addressItem, new SimpleItem(presenter.placeInfo.getBusinessAddress()));
        bindItem(businessNameItem, new SimpleItem(presenter.placeInfo.getMainName()));
        bindItem(phoneItem, new SimpleItem(presenter.placeInfo.getMainMobile()));

        // Renders "本月 +N" with only "+N" inside a colored font span, for example a month check
        // count of 4 renders "本月 +4" with "+4" colored; the next line does the same for the
        // monthly hazard count in a different color.
        monthAddView.setText(Html.fromHtml("本月 <font color='#3AAC4F'>+" + presenter.checkData.getMonthCheckNum() + "</font>"));
        riskMonthView.setText(Html.fromHtml("本月 <font color='#FF5624'>+" + presenter.dangerData.getMonthDangerNum() + "</font>"));
        // Totals are shown as plain numbers, with no prefix or markup.
        checkTotalView.setText(String.valueOf(presenter.checkData.getCheckNum()));
        riskNumberView.setText(String.valueOf(presenter.dangerData.getDangerNum()));
        riskLevelView.setText(presenter.riskData.getRiskDangerDescription());

        // Maps the four level strings "I级" to "IV级" onto four background colors of the banner
        // layout. A level matching none of them leaves the background as it was, and the matching
        // is exact and case-sensitive.
        if (presenter.riskData.getRiskDangerLevel().equals("I级")){
            dynamicLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_ff0000));
        }else if (presenter.riskData.getRiskDangerLevel().equals("II级")){
            dynamicLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_f97c45));
        }else if (presenter.riskData.getRiskDangerLevel().equals("III级")){
            dynamicLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_ffce00));
        }else if (presenter.riskData.getRiskDangerLevel().equals("IV级")){
            dynamicLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_2799ff));
        }

        // Each category count is wrapped in full-width parentheses with 次, so a count of 3 shows
        // as "（3次）".
        apanageNumView.setText("（" + presenter.areaCheckData.getmAreaCheckNum() + "次）");
        patrolNumView.setText("（" + presenter.patrolData.getPatrolNum() + "次）");
        companyNumView.setText("（" + presenter.selfCheckData.getSelfCheckNum() + "次）");
        industryNumView.setText("（" + presenter.partCheckData.getmPartCheckNum() + "次）");
    }

    /**
     * Stores the SimpleItem as the card's tag next to its displayed text, so later code can get
     * the bound data back from the view.
     */
    private void bindItem(CardItem item, SimpleItem data) {
        item.setText(data.getValue());
        item.setTag(data);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and then this switch handles only the five row ids below;
        // any other id does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            // All four check categories open the same route and differ only in "position": this
            // row passes 0, industry passes 1, district patrol passes 2 and company self-check
            // passes 3. The remaining arguments go in as alternating key and value pairs.
            case R.id.apanage_layout:
                //辖区隐患检查
                openActivity("/place/dependent/check", false, "uniqCode", presenter.placeInfo.getUniqCode(), "position", 0, "placeId", presenter.placeInfo.getId());
                break;
            case R.id.ll_danger:
                //是隐患列表
                openActivity("/place/danger/list", false, "placeId", presenter.placeInfo.getId());
                break;
            case R.id.ll_patrol:
                //区级巡查
                openActivity("/place/dependent/check", false, "uniqCode", presenter.placeInfo.getUniqCode(), "position", 2, "placeId", presenter.placeInfo.getId());
                break;
            case R.id.ll_company:
                //企业自查
                openActivity("/place/dependent/check", false, "uniqCode", presenter.placeInfo.getUniqCode(), "position", 3, "placeId", presenter.placeInfo.getId());
                break;
            case R.id.ll_industry:
                //行业领域监管
                openActivity("/place/dependent/check", false, "uniqCode", presenter.placeInfo.getUniqCode(), "position", 1, "placeId", presenter.placeInfo.getId());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_place_code_info;
    }

}
