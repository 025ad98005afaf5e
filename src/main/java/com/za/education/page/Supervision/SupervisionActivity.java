/*
 * Shows one hazard supervision record and lets the user act on it, reading every value from fields
 * of the lazily created SupervisionDetailPresenter. initialize sets the title and photo click
 * handling, then calls presenter.init. The contract callbacks initLayout and initValueToView read
 * presenter.superviseDetail, supervision, superviseDanger and buttons, so those must be filled
 * before either runs. Each action button calls a presenter method directly, confirms through a
 * dialog first, or opens a form screen with a request code. onActivityResult turns the form's
 * extras for codes 18000, 17000, 26000 and 27000 into a ReqSupervise with a matching exec type and
 * passes it to presenter.submitSupervise.
 */
package com.za.education.page.Supervision;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqReportParent;
import com.za.education.bean.request.ReqReportSupervise;
import com.za.education.bean.request.ReqSupervise;
import com.za.education.bean.request.ReqSuperviseDistribution;
import com.za.education.bean.request.ReqSuperviseResult;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;

@Route(path = "/check/supervision")
public class SupervisionActivity extends BaseActivity<SupervisionContract.SupervisionView, SupervisionContract.SupervisionPresenter> implements SupervisionContract.SupervisionView {

    public static final String TAG = "SupervisionActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_type)
    private TextView tvType;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_address)
    private TextView tvAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_riskPhotos)
    private PhotosView riskPhotos;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_dangerPhotos)
    private PhotosView dangerPhotos;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_accessoryPhotos)
    private PhotosView accessoryPhotos;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_accessories)
    private LinearLayout llAccessories;

    /**
     * Block for the second operator record; initLayout shows it only when superviseDetail has an
     * out operator.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervise_detail)
    private LinearLayout llSuperviseDetail;
    /**
     * Block for the first operator record; initLayout shows it only when superviseDetail has an in
     * operator.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_place_action)
    private LinearLayout llPlaceAction;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_danger_accessories)
    private LinearLayout llDangerAccessories;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervise_remark)
    private LinearLayout llSuperviseRemark;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispose_method)
    private LinearLayout llDisposeMethod;

    /**
     * Container for the action buttons; showActionButtons makes it visible and then shows either
     * the picker with btnSure or the individual buttons whose flags are set.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout llSubmit;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_off)
    private Button btnOff;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_dispatch)
    private Button btnDispatch;

    @AnnotationsUtil.ViewInject(viewId = R.id.btn_trace)
    private Button btnTrace;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_report)
    private Button btnReport;

    @AnnotationsUtil.ViewInject(viewId = R.id.btn_accept)
    private Button btnAccept;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_refused)
    private Button btnRefused;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_assign)
    private Button btnAssign;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_sure)
    private Button btnSure;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeName)
    private TextView tvName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeType)
    private TextView tvCode;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_area)
    private TextView tvPointArea;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private TextView tvBusinessAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskFactor)
    private TextView tvRiskFactor;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photoHint)
    private TextView tvPhotoHint;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_people)
    private TextView tvReportPeople;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_time)
    private TextView tvReportTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_remark)
    private TextView tvRemark;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_method)
    private TextView tvDisposeMethod;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_supervise_remark)
    private TextView tvSuperviseRemark;

    /**
     * Picker card for choosing a supervise action. It is hidden at first and shown only when the
     * button list is long enough to need the picker.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_superviseAction)
    private CardItem cardSuperviseAction;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_people)
    private CardItem cardDisposePeople;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_receive_people)
    private CardItem cardReceivePeople;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_time)
    private CardItem cardDisposeTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_method)
    private CardItem cardDisposeMethod;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_tag)
    private ImageView ivTag;

    /**
     * Set only by getPresenter. Every other method dereferences it directly, so they rely on
     * getPresenter having run before them.
     */
    private SupervisionDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public SupervisionContract.SupervisionPresenter getPresenter() {
        // Creates the presenter on first call and returns the same instance afterwards, so the
        // view and this field always share one presenter.
        return presenter == null ? presenter = new SupervisionDetailPresenter() : presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supervision;
    }

    @Override
    public String getTagName() {
        return "SupervisionActivity";
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患督办");
        requestToolBar();

        // All three photo strips share one listener, which opens the tapped photo's URL in the
        // large image viewer.
        riskPhotos.setOnItemClickListener(itemClickListener);
        accessoryPhotos.setOnItemClickListener(itemClickListener);
        dangerPhotos.setOnItemClickListener(itemClickListener);

        // The type and address labels are prefixed with the place name held in AppDataStore, so
        // the wording follows whatever kind of place is configured.
        tvType.setText(AppDataStore.getInstance().getPlaceName() + "类型");
        tvAddress.setText(AppDataStore.getInstance().getPlaceName() + "地址");

        // Runs last, after the listeners and labels above are in place.
        presenter.init();
    }

    @Override
    public void initLayout() {

        // The right toolbar text is the rl_rightNav entry that onClick uses to open the hazard
        // history. requestToolBar is called again so the new text is applied.
        mToolBarData.setNavigationRightText("隐患记录");
        requestToolBar();

        // Attachments and the action picker start hidden. initValueToView and showActionButtons
        // turn them back on only when there is data for them.
        llAccessories.setVisibility(View.GONE);
        cardSuperviseAction.setVisibility(View.GONE);

        // Each operator block is shown only when its operator object exists. initValueToView also
        // fills a block only in that case, so a missing operator never leaves an empty but visible
        // block.
        if (presenter.superviseDetail.getInSuperviseOperator() == null) {
            llPlaceAction.setVisibility(View.GONE);
        } else {
            llPlaceAction.setVisibility(View.VISIBLE);
        }

        if (presenter.superviseDetail.getOutSuperviseOperator() == null) {
            llSuperviseDetail.setVisibility(View.GONE);
        } else {
            llSuperviseDetail.setVisibility(View.VISIBLE);
        }

        showActionButtons();
    }

    /**
     * Chooses between one picker and separate buttons according to how many actions the presenter
     * offers.
     */
    private void showActionButtons() {
        this.llSubmit.setVisibility(View.VISIBLE);
        // With many actions available, a picker plus confirm button replaces the individual buttons
        if (presenter.buttons.size() - 1 > 3) {
            btnSure.setVisibility(View.VISIBLE);
            cardSuperviseAction.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
            cardSuperviseAction.setVisibility(View.GONE);
            // Each button is only ever made visible here, never hidden. Buttons whose flag is
            // false keep the visibility they have in the layout.
            if (presenter.superviseDetail.isBtnAccept()) this.btnAccept.setVisibility(View.VISIBLE);
            if (presenter.superviseDetail.isBtnAssign()) this.btnAssign.setVisibility(View.VISIBLE);
            if (presenter.superviseDetail.isBtnDispatch())
                this.btnDispatch.setVisibility(View.VISIBLE);
            if (presenter.superviseDetail.isBtnOff()) this.btnOff.setVisibility(View.VISIBLE);
            if (presenter.superviseDetail.isBtnRefused())
                this.btnRefused.setVisibility(View.VISIBLE);
            // One report button serves both report kinds. The outside flag relabels it, and
            // onClick checks the same flag to choose which report screen to open.
            if (presenter.superviseDetail.isBtnReport() || presenter.superviseDetail.isBtnReportOutside()) {
                this.btnReport.setVisibility(View.VISIBLE);
                if (presenter.superviseDetail.isBtnReportOutside()) {
                    this.btnReport.setText("上报区");
                }
            }
            if (presenter.superviseDetail.isBtnTrace()) this.btnTrace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initValueToView() {
        tvName.setText(presenter.supervision.getPlaceName());
        tvCode.setText(presenter.supervision.getSecondCategory());
        tvPointArea.setText(presenter.supervision.getCommunityName());
        tvBusinessAddress.setText(presenter.supervision.getBusinessAddress());
        tvRiskFactor.setText(presenter.superviseDanger.getRiskFactor());

        // Sets the status badge before the photos and operator details are filled.
        setStatusIcon(presenter.supervision.getSuperviseStaus());

        // When there are no before-images, the photo strip is hidden and the hint text "无照片" is
        // shown in its place.
        if (!CollectionUtil.isEmpty(presenter.superviseDanger.getBeforeImages())) {
            riskPhotos.setVisibility(View.VISIBLE);
            riskPhotos.setPhotos(presenter.superviseDanger.getBeforeImages());
        } else {
            riskPhotos.setVisibility(View.GONE);
            tvPhotoHint.setText("无照片");
            tvPhotoHint.setVisibility(View.VISIBLE);
        }

        // Fills the first operator block only when that operator exists. A null operator leaves
        // these views with whatever they held before.
        if (presenter.superviseDetail.getInSuperviseOperator() != null) {

            if (!CollectionUtil.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getAnnex())) {
                llDangerAccessories.setVisibility(View.VISIBLE);
                dangerPhotos.setVisibility(View.VISIBLE);
                dangerPhotos.setPhotos(presenter.superviseDetail.getInSuperviseOperator().getAnnex());
            } else {
                llDangerAccessories.setVisibility(View.GONE);
                dangerPhotos.setVisibility(View.GONE);
            }

            // An empty operator remark falls back to "无备注", so the remark line is never blank.
            if (!StringUtils.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorRemark())) {
                tvRemark.setText(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorRemark());
            } else {
                tvRemark.setText("无备注");
            }

            tvReportPeople.setText(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorName());
            tvReportTime.setText(presenter.superviseDetail.getInSuperviseOperator().getCreateTime());

            // The dispose method row is shown only when the operator has an exec remark.
            if (!StringUtils.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getExecRemark())) {
                llDisposeMethod.setVisibility(View.VISIBLE);
                tvDisposeMethod.setText(presenter.superviseDetail.getInSuperviseOperator().getExecRemark());
            } else {
                llDisposeMethod.setVisibility(View.GONE);
            }
        }

        // Fills the second operator block through setCardValue, so each card also carries its
        // SimpleItem as a tag.
        if (presenter.superviseDetail.getOutSuperviseOperator() != null) {
            setCardValue(cardDisposePeople, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorName()));
            setCardValue(cardDisposeTime, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getCreateTime()));
            setCardValue(cardDisposeMethod, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getExecRemark()));

            if (!StringUtils.isEmpty(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorRemark())) {
                llSuperviseRemark.setVisibility(View.VISIBLE);
                tvSuperviseRemark.setText(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorRemark());
            } else {
                llSuperviseRemark.setVisibility(View.GONE);
            }

            // When the operator id and the user id compare equal, the operator handled the case
            // personally and the receiver card is hidden. Otherwise the receiver's name is shown.
            if (presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorId() == presenter.superviseDetail.getOutSuperviseOperator().getSuperviseUserId()) {
                cardReceivePeople.setVisibility(View.GONE);
            } else {
                cardReceivePeople.setVisibility(View.VISIBLE);
                setCardValue(cardReceivePeople, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseUserName()));
            }

            if (!CollectionUtil.isEmpty(presenter.superviseDetail.getOutSuperviseOperator().getAnnex())) {
                llAccessories.setVisibility(View.VISIBLE);
                accessoryPhotos.setVisibility(View.VISIBLE);
                accessoryPhotos.setPhotos(presenter.superviseDetail.getOutSuperviseOperator().getAnnex());
            } else {
                llAccessories.setVisibility(View.GONE);
                accessoryPhotos.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A switch on a String throws NullPointerException for null, so superviseStaus must be
     * non-null. A status matching no case leaves the current icon unchanged.
     */
    private void setStatusIcon(String superviseStaus) {
        switch (superviseStaus) {
            case "待督办":
                ivTag.setImageResource(R.mipmap.icon_wait_supervise);
                break;
            case "已整改":
                ivTag.setImageResource(R.mipmap.icon_done_supervise);
                break;
            case "未整改":
                ivTag.setImageResource(R.mipmap.icon_none_supervise);
                break;
            case "已上报":
                ivTag.setImageResource(R.mipmap.icon_report);
                break;
            case "待签收":
                ivTag.setImageResource(R.mipmap.icon_wait_sign);
                break;
            case "已销号":
                ivTag.setImageResource(R.mipmap.icon_cancal_supervise);
                break;
            case "待审批":
                ivTag.setImageResource(R.mipmap.icon_wait_approval);
                break;
            default:
                break;
        }

        // The tint depends on presenter.status, not on the record status. "wait" gives an orange
        // tint and any other value a grey one. status must be non-null because equals is called on
        // it.
        if (presenter.status.equals("wait")) {
            ivTag.setColorFilter(Color.parseColor("#FF5624"));
        } else {
            ivTag.setColorFilter(Color.parseColor("#D5D7DC"));
        }
    }

    /**
     * The card shows the item's value and keeps the whole item as its tag, so code that reads the
     * card can get the item back.
     */
    private void setCardValue(CardItem card, SimpleItem value) {
        card.setText(value.getValue());
        card.setTag(value);
    }

    /**
     * Photo item views are expected to carry their image URL as a String tag. A null or empty tag
     * is ignored, and any other tag opens the large image view anchored on the tapped view.
     */
    ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (!StringUtils.isEmpty((String) v.getTag())) {
                String url = (String) v.getTag();
                showBigImage(v, url);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The cases below handle only this screen's own
        // views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_dispatch:
                // The request codes 26000, 18000, 17000 and 27000 used here must match the
                // branches in onActivityResult, which builds the submission from each returned
                // form.
                openActivity("/check/supervisionDispatch", 26000);
                break;
            case R.id.rl_rightNav:
                // Opens the hazard history for the danger shown here, passing Mode 1 and the
                // danger id.
                openActivity("/service/review/history", false, "Mode", 1, "dangerId", presenter.superviseDetail.getSuperviseDanger().getId());
                break;
            case R.id.btn_off:
                // The dialog callback receives the input view and casts it to EditText. An empty
                // reason shows a toast and returns without calling writeOff.
                DialogHelper.showEditDialog(this, "确定销号", "请输入销号理由", "确定销号", (position, v) -> {
                    presenter.destructionRemark = ((EditText) v).getText().toString();
                    if (StringUtils.isEmpty(presenter.destructionRemark)) {
                        showToast("销号理由不能为空");
                        return;
                    }
                    presenter.writeOff(presenter.destructionRemark);
                });
                break;
            case R.id.btn_trace:
                openActivity("/check/supervise", 18000);
                break;
            case R.id.btn_report:
                if (presenter.superviseDetail.isBtnReportOutside()) {
                    openActivity("/check/supervisionReport", 27000, false, "report_outside", presenter.superviseDetail.isBtnReportOutside());
                } else {
                    openActivity("/service/report",
                            17000, false, "type", 1);
                }
                break;
            case R.id.btn_refused:
                presenter.refuse();
                break;
            case R.id.btn_sure:
                // currentButton must be non-null here. An empty value means no action has been
                // picked yet, so the user is told to choose one.
                if (StringUtils.isEmpty(presenter.currentButton.getValue())) {
                    showToast("请选择督办操作");
                    return;
                }
                // 销号 asks for its reason as btn_off does
                if ("off".equals(presenter.currentButton.getTag())) {
                    onClick(btnOff);
                    return;
                }
                presenter.onButtonClick();
                break;
            case R.id.edt_superviseAction:
                // The picker lists presenter.buttons with currentButton preselected. The chosen
                // item is read from the tapped view's tag and becomes the new currentButton, which
                // btnSure later submits.
                DialogHelper.showPicker(activity, presenter.buttons, "督办操作", presenter.currentButton, new PositionClickListener() {
                    @Override
                    public void onClick(int position, View view) {
                        presenter.currentButton = (SimpleItem) view.getTag();
                        cardSuperviseAction.setText(presenter.currentButton.getValue());
                    }
                });
                break;
            case R.id.btn_assign:
                // Receipt is confirmed through an alert first. Approve and refuse below call the
                // presenter directly, with no confirmation.
                DialogHelper.showAlert(this, "温馨提示", "是否确认签收", "签收", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.confirmReceipt();
                    }
                });
                break;
            case R.id.btn_accept:
                presenter.approve();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed form returns nothing to submit. After RESULT_OK, data is assumed
        // non-null, since its extras are read without a check.
        if (resultCode != RESULT_OK) return;
        // Trace result: method, date, result text and images become a ReqSuperviseResult, with the
        // image list serialized to a JSON string.
        if (requestCode == 18000) {
            String superviseMethod = data.getStringExtra("Method");
            String superviseDate = data.getStringExtra("Date");
            String result = data.getStringExtra("Result");
            ArrayList<String> images = data.getStringArrayListExtra("Images");
            ReqSuperviseResult reqSuperviseResult = new ReqSuperviseResult();
            reqSuperviseResult.setResult(result);
            reqSuperviseResult.setSuperviseMethod(superviseMethod);
            reqSuperviseResult.setSuperviseDate(superviseDate);
            reqSuperviseResult.setSuperviseImages(JsonUtils.toJson(images));

            ReqSupervise reqSupervise = new ReqSupervise();
            reqSupervise.setExecType("跟踪督办");
            reqSupervise.setSuperviseId(presenter.supervision.getId());
            reqSupervise.setSuperviseResult(reqSuperviseResult);

            presenter.submitSupervise(reqSupervise);

        } else if (requestCode == 17000) {
            Integer reportId = data.getIntExtra("ReportId", 0);
            String remark = data.getStringExtra("Remark");
            ReqReportSupervise reqReportSupervise = new ReqReportSupervise();
            reqReportSupervise.setReportReason(remark);
            reqReportSupervise.setReportUserId(reportId);

            ReqSupervise reqSupervise = new ReqSupervise();
            reqSupervise.setExecType("督办上报");
            reqSupervise.setSuperviseId(presenter.supervision.getId());
            reqSupervise.setReport(reqReportSupervise);

            presenter.submitSupervise(reqSupervise);
        } else if (requestCode == 26000) {
            int userId = data.getIntExtra("userId", 0);
            String correctDeadline = data.getStringExtra("correct_deadline");
            String remark = data.getStringExtra("Remark");
            ReqSupervise reqSupervise = new ReqSupervise();
            ReqSuperviseDistribution distribution = new ReqSuperviseDistribution();
            distribution.setCorrectDeadline(correctDeadline);
            distribution.setSuperviseOperatorRemark(remark);
            distribution.setSuperviseUserId(userId);

            reqSupervise.setExecType("督办分发");
            reqSupervise.setSuperviseId(presenter.supervision.getId());
            reqSupervise.setSuperviseDistribution(distribution);

            presenter.submitSupervise(reqSupervise);
        } else if (requestCode == 27000) {
            int approverId = data.getIntExtra("approver_id", 0);
            int superviserId = data.getIntExtra("superviser_id", 0);
            String remark = data.getStringExtra("Remark");
            ReqSupervise reqSupervise = new ReqSupervise();
            ReqReportParent reportParent = new ReqReportParent();
            reportParent.setReviewerUserId(approverId);
            reportParent.setApprovedUserId(superviserId);
            reportParent.setReportReason(remark);
            reqSupervise.setSuperviseId(presenter.supervision.getId());
            reqSupervise.setExecType("上报区系统");
            reqSupervise.setReportParent(reportParent);
            presenter.submitSupervise(reqSupervise);
        }
    }
}
