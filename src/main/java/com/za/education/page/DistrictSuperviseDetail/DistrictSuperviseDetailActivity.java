/*
 * Shows one supervision case and lets the user act on it, reading all data from its presenter. The
 * presenter's `supervision` supplies the place fields, case id and status, `superviseDetail`
 * supplies the danger, the in- and out-operator records and the per-button flags, and
 * `operationItems` supplies the action list. initLayout decides which sections and buttons show,
 * and initValueToView fills them. A click either calls a presenter method directly or opens a form
 * screen with a request code. When that form returns OK, onActivityResult turns its extras into a
 * ReqSupervise with an exec type and the case id, and hands it to presenter.submitSupervise.
 */
package com.za.education.page.DistrictSuperviseDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.utils.CollectionUtil;
import com.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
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
import java.util.Calendar;
import java.util.List;

/**
 * Router path under which other screens open this detail page.
 */
@Route(path = "/service/district/supervisedetail")
public class DistrictSuperviseDetailActivity extends BaseActivity<DistrictSuperviseDetailContract.DistrictSuperviseDetailView
        , DistrictSuperviseDetailContract.DistrictSuperviseDetailPresenter> implements DistrictSuperviseDetailContract.DistrictSuperviseDetailView {

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "DistrictSuperviseDetailActivity";

    /**
     * Set from the case status string by setStatusIcon.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_tag)
    private ImageView tagIcon;

    /**
     * Holds the danger's before-images; a tap opens the large image through photoClickListener.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.v_riskPhotos)
    private PhotosView riskPhotos;
    /**
     * Holds the in-operator's annex images and is shown only when that list is non-empty.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.v_dangerPhotos)
    private PhotosView dangerPhotos;

    /**
     * Holds the out-operator's annex images and shares photoClickListener with riskPhotos.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.v_accessoryPhotos)
    private PhotosView accessoryPhotos;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_accessories)
    private LinearLayout accessoriesLayout;

    /**
     * Section for the out-operator record; initLayout shows it only when that record exists.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervise_detail)
    private LinearLayout superviseDetailLayout;
    //ll_place_action
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_place_action)
    private LinearLayout placeActionLayout;

    //ll_danger_accessories
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_danger_accessories)
    private LinearLayout dangerAccessoriesLayout;

    //ll_supervise_remark
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervise_remark)
    private LinearLayout superviseRemarkLayout;
    //ll_dispose_method
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispose_method)
    private LinearLayout disposeMethodLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_off)
    private Button offButton;
    ///btn_dispatch
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_dispatch)
    private Button dispatchButton;
    ////btn_trace
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_trace)
    private Button traceButton;
    ///btn_report
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_report)
    private Button reportButton;
    ///btn_accept
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_accept)
    private Button acceptButton;
    ///btn_refused
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_refused)
    private Button refusedButton;
    ///btn_assign
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_assign)
    private Button assignButton;

    //////btn_sure
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_sure)
    private Button sureButton;

    @AnnotationsUtil.ViewInject(viewId = R.id.btn_down)
    private Button downButton;


    /**
     * Created lazily in getPresenter; every other method dereferences it without a null check.
     */
    private SuperviseDetailPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeName)
    private TextView placeNameView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeType)
    private TextView placeTypeView;

    //tv_point_area
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_area)
    private TextView pointAreaView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private TextView addressView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskFactor)
    private TextView riskFactorView;

    //tv_photoHint
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photoHint)
    private TextView photoHintView;

    //edt_report_people
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_people)
    private TextView reportPeopleView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_time)
    private TextView reportTimeView;

    //tv_remark
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_remark)
    private TextView remarkView;

    //edt_method
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_method)
    private TextView methodView;

    //tv_supervise_remark
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_supervise_remark)
    private TextView superviseRemarkView;

    //tv_type
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_type)
    private TextView typeView;

    //  tv_address
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_address)
    private TextView addressLabelView;

    //edt_superviseAction
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_superviseAction)
    private CardItem superviseActionItem;

    //edt_dispose_people
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_people)
    private CardItem disposePeopleItem;

    //edt_receive_people
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_receive_people)
    private CardItem receivePeopleItem;

    //edt_dispose_time
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_time)
    private CardItem disposeTimeItem;

    //edt_dispose_method
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispose_method)
    private CardItem disposeMethodItem;

    private Calendar calendar = Calendar.getInstance();

    private List<CardItem> cardItems = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the colour is set ahead of the base class's own setup.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed form returns here, so nothing is submitted and `data`, which may
        // then be null, is never read.
        if (resultCode != RESULT_OK) {
            return;
        }
        //上报责任人
        if (requestCode == 17000) {
            // Result of the responsible-person report screen (opened by btn_report when the
            // outside flag is off).
            String remark = data.getStringExtra("Remark");
            // getIntExtra falls back to 0 when the extra is absent, so a missing id is sent as
            // user 0.
            Integer reportId = data.getIntExtra("ReportId", 0);
            ReqReportSupervise reqReportSupervise = new ReqReportSupervise();
            reqReportSupervise.setReportReason(remark);
            reqReportSupervise.setReportUserId(reportId);

            ReqSupervise req = new ReqSupervise();
            req.setExecType("督办上报");
            req.setSuperviseId(presenter.supervision.getId());
            req.setReport(reqReportSupervise);
            presenter.submitSupervise(req);
        } else if (requestCode == 26000) {
            // Result of the dispatch screen opened by btn_dispatch with type 1; the payload shape
            // matches the 33000 branch, only the exec type differs.
            Integer userId = data.getIntExtra("userId", 0);

            String remark = data.getStringExtra("Remark");
            String correct_deadline = data.getStringExtra("correct_deadline");
            ReqSupervise req = new ReqSupervise();
            ReqSuperviseDistribution distribution = new ReqSuperviseDistribution();
            distribution.setCorrectDeadline(correct_deadline);
            distribution.setSuperviseOperatorRemark(remark);
            distribution.setSuperviseUserId(userId);
            req.setExecType("督办分发");
            req.setSuperviseId(presenter.supervision.getId());
            req.setSuperviseDistribution(distribution);

            presenter.submitSupervise(req);
        } else if (requestCode == 18000) {
            // Result of the trace screen opened by btn_trace; the images come back as a list of
            // strings.
            String result = data.getStringExtra("Result");
            String method = data.getStringExtra("Method");
            String superviseDate = data.getStringExtra("Date");
            ArrayList<String> photos = data.getStringArrayListExtra("Images");
            ReqSuperviseResult item = new ReqSuperviseResult();
            item.setResult(result);
            item.setSuperviseMethod(method);
            item.setSuperviseDate(superviseDate);
            // The photo list is sent as one JSON string, not as a list.
            item.setSuperviseImages(JsonUtils.toJson(photos));

            ReqSupervise req = new ReqSupervise();
            req.setExecType("跟踪督办");
            req.setSuperviseId(presenter.supervision.getId());
            req.setSuperviseResult(item);

            presenter.submitSupervise(req);
        } else if (requestCode == 33000) {
            // Result of the same dispatch screen opened by btn_down with type 2 and the case's
            // systemId.
            Integer userId = data.getIntExtra("userId", 0);
            String remark = data.getStringExtra("Remark");
            String correct_deadline = data.getStringExtra("correct_deadline");
            ReqSupervise req = new ReqSupervise();
            ReqSuperviseDistribution distribution = new ReqSuperviseDistribution();
            distribution.setCorrectDeadline(correct_deadline);
            distribution.setSuperviseOperatorRemark(remark);
            distribution.setSuperviseUserId(userId);
            req.setExecType("督办下发");
            req.setSuperviseId(presenter.supervision.getId());
            req.setSuperviseDistribution(distribution);
            presenter.submitSupervise(req);
        } else if (requestCode == 27000) {//上报
            // Result of the outside report screen; note the mapping: the approver_id extra becomes
            // the reviewer id and superviser_id becomes the approved id.
            Integer userId = data.getIntExtra("approver_id", 0);
            Integer superviserId = data.getIntExtra("superviser_id", 0);
            String remark = data.getStringExtra("Remark");
            ReqSupervise req = new ReqSupervise();
            ReqReportParent parent = new ReqReportParent();
            parent.setReviewerUserId(userId);
            parent.setApprovedUserId(superviserId);
            parent.setReportReason(remark);
            req.setSuperviseId(presenter.supervision.getId());
            req.setExecType("上报区系统");
            req.setReportParent(parent);

            presenter.submitSupervise(req);
        }
    }


    public void uploadFileSuccess(String url) {

    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("挂牌督办");
        // This right-hand toolbar text is the rl_rightNav target that onClick routes to the
        // history screen.
        mToolBarData.setNavigationRightText("属地处理记录");
        requestToolBar();
        // Both photo views share one throttled listener that reads the image path from the tapped
        // view's tag.
        riskPhotos.setOnItemClickListener(photoClickListener);
        accessoryPhotos.setOnItemClickListener(photoClickListener);
        // Runs after the listeners are attached, so views are ready when the presenter starts
        // loading.
        presenter.init();
    }



    @Override
    public void initLayout() {
        // Reset first; initValueToView shows the accessories section again only if the
        // out-operator has annex images.
        accessoriesLayout.setVisibility(View.GONE);
        superviseActionItem.setVisibility(View.GONE);


        // The place-action section reflects the in-operator record: shown when present, hidden
        // when null.
        if (presenter.superviseDetail.getInSuperviseOperator() == null) {
            placeActionLayout.setVisibility(View.GONE);
        } else {
            placeActionLayout.setVisibility(View.VISIBLE);
        }

        if (presenter.superviseDetail.getOutSuperviseOperator() != null) {
            superviseDetailLayout.setVisibility(View.VISIBLE);
        } else {
            superviseDetailLayout.setVisibility(View.GONE);
        }
        showActionButtons();
    }
    //初始化提交操作相关的内容
    private void showActionButtons() {
        // Buttons whose flag is false are not hidden here; they keep whatever visibility they
        // already have.
        submitLayout.setVisibility(View.VISIBLE);
        superviseActionItem.setVisibility(View.GONE);

        // More than four operations switch to picker mode: with 5 items, 5 - 1 = 4 > 3, so only
        // the picker row and btn_sure show; with 4 items, 3 > 3 fails and the flagged buttons show
        // one by one.
        if ((presenter.operationItems.size() - 1 > 3)) {
            sureButton.setVisibility(View.VISIBLE);
            superviseActionItem.setVisibility(View.VISIBLE);
        } else {
            sureButton.setVisibility(View.GONE);
            if (presenter.superviseDetail.isBtnAccept()) {
                acceptButton.setVisibility(View.VISIBLE);
            }
            if (presenter.superviseDetail.isBtnAssign()) {
                assignButton.setVisibility(View.VISIBLE);
            }
            if (presenter.superviseDetail.isBtnDispatch()) {
                dispatchButton.setVisibility(View.VISIBLE);
            }
            if (presenter.superviseDetail.isBtnOff()) {
                offButton.setVisibility(View.VISIBLE);
            }
            if (presenter.superviseDetail.isBtnRefused()) {
                refusedButton.setVisibility(View.VISIBLE);
            }
            if (presenter.superviseDetail.isBtnDownDispatch()) {
                downButton.setVisibility(View.VISIBLE);
            }
            // One button serves both report kinds: with only isBtnReport it keeps its layout text,
            // and with isBtnReportOutside it is relabelled, which onClick also uses to pick the
            // target screen.
            if (presenter.superviseDetail.isBtnReport() || presenter.superviseDetail.isBtnReportOutside()) {
                reportButton.setVisibility(View.VISIBLE);
                if (presenter.superviseDetail.isBtnReportOutside()) {
                    reportButton.setText("上报区");
                }
            }

            if (presenter.superviseDetail.isBtnTrace()) {
                traceButton.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    public void initValueToView() {
        // Both labels take the place name from AppDataStore as a prefix, so the wording follows
        // whatever that store holds.
        typeView.setText(AppDataStore.getInstance().getPlaceName() + "类型");

        addressLabelView.setText(AppDataStore.getInstance().getPlaceName() + "地址");
        placeNameView.setText(presenter.supervision.getPlaceName());

        placeTypeView.setText(presenter.supervision.getSecondCategory());
        pointAreaView.setText(presenter.supervision.getCommunityName());

        addressView.setText(presenter.supervision.getBusinessAddress());

        // Assumes superviseDetail always carries a danger record; a null one would throw here and
        // in the rl_rightNav click.
        riskFactorView.setText(presenter.superviseDetail.getSuperviseDanger().getRiskFactor());

        // getParentSuperviseStatus feeds a String switch, so a null status throws a
        // NullPointerException.
        setStatusIcon(presenter.supervision.getParentSuperviseStatus());

        // With no before-images, the grid is hidden and the hint text takes its place.
        if (!CollectionUtil.isEmpty(presenter.superviseDetail.getSuperviseDanger().getBeforeImages())) {
            riskPhotos.setVisibility(View.VISIBLE);
            riskPhotos.setPhotos(presenter.superviseDetail.getSuperviseDanger().getBeforeImages());
        } else {
            riskPhotos.setVisibility(View.GONE);
            photoHintView.setText("无照片");

            photoHintView.setVisibility(View.VISIBLE);
        }

        // With no in-operator record this block is skipped; initLayout has already hidden the
        // section that holds these views.
        if (presenter.superviseDetail.getInSuperviseOperator() != null) {
            if (!CollectionUtil.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getAnnex())) {
                dangerAccessoriesLayout.setVisibility(View.VISIBLE);
                dangerPhotos.setVisibility(View.VISIBLE);
                dangerPhotos.setPhotos(presenter.superviseDetail.getInSuperviseOperator().getAnnex());
            } else {
                dangerAccessoriesLayout.setVisibility(View.GONE);
                dangerPhotos.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorRemark())) {
                remarkView.setText(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorRemark());
            } else {
                remarkView.setText("无备注");
            }
            reportPeopleView.setText(presenter.superviseDetail.getInSuperviseOperator().getSuperviseOperatorName());
            reportTimeView.setText(presenter.superviseDetail.getInSuperviseOperator().getCreateTime());

            // The dispose-method row appears only when the in-operator has an exec remark.
            if (!StringUtils.isEmpty(presenter.superviseDetail.getInSuperviseOperator().getExecRemark())) {
                disposeMethodLayout.setVisibility(View.VISIBLE);
                methodView.setText(presenter.superviseDetail.getInSuperviseOperator().getExecRemark());
            } else {
                disposeMethodLayout.setVisibility(View.GONE);
            }

        }

        if (presenter.superviseDetail.getOutSuperviseOperator() != null) {
            // bindItem stores each SimpleItem on its CardItem's tag as well as showing its value.
            bindItem(disposePeopleItem, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorName()));
            bindItem(disposeTimeItem, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getCreateTime()));
            bindItem(disposeMethodItem, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getExecRemark()));
            if (!StringUtils.isEmpty(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorRemark())) {
                superviseRemarkLayout.setVisibility(View.VISIBLE);
                superviseRemarkView.setText(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorRemark());
            } else {
                superviseRemarkLayout.setVisibility(View.GONE);
            }
            // When the operator and the assigned user compare equal with ==, the receiver row is
            // hidden, since it would repeat the operator.
            if (presenter.superviseDetail.getOutSuperviseOperator().getSuperviseOperatorId() == presenter.superviseDetail.getOutSuperviseOperator().getSuperviseUserId()) {
                receivePeopleItem.setVisibility(View.GONE);
            } else {
                receivePeopleItem.setVisibility(View.VISIBLE);
                bindItem(receivePeopleItem, new SimpleItem(presenter.superviseDetail.getOutSuperviseOperator().getSuperviseUserName()));
            }


            // Re-shows the accessories section that initLayout hid, but only when annex images
            // exist.
            if (!CollectionUtil.isEmpty(presenter.superviseDetail.getOutSuperviseOperator().getAnnex())) {
                accessoriesLayout.setVisibility(View.VISIBLE);
                accessoryPhotos.setVisibility(View.VISIBLE);
                accessoryPhotos.setPhotos(presenter.superviseDetail.getOutSuperviseOperator().getAnnex());
            } else {
                accessoriesLayout.setVisibility(View.GONE);
                accessoryPhotos.setVisibility(View.GONE);
            }
        }
    }
    private void setStatusIcon(String status) {
        // Only the seven listed statuses change the icon; any other value leaves the current image
        // in place.
        switch (status) {
            case "待督办":
                tagIcon.setImageResource(R.mipmap.icon_wait_supervise);
                break;
            case "待签收":
                tagIcon.setImageResource(R.mipmap.icon_wait_sign);
                break;
            case "待审批":
                tagIcon.setImageResource(R.mipmap.icon_wait_approval);
                break;
            case "未整改":
                tagIcon.setImageResource(R.mipmap.icon_none_supervise);
                break;
            case "已销号":
                tagIcon.setImageResource(R.mipmap.icon_cancal_supervise);
                break;
            case "已上报":
                tagIcon.setImageResource(R.mipmap.icon_report);
                break;
            case "已整改":
                tagIcon.setImageResource(R.mipmap.icon_done_supervise);
                break;
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action REFRESH_DISTRICT_SUPERVISE_DETAIL reloads the detail; every other event is left to the base handler.
        if (event.getAction() == BaseEvent.Action.REFRESH_DISTRICT_SUPERVISE_DETAIL) {
            presenter.loadDetail(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the handling history for this case's danger, with Mode 1.
            case R.id.rl_rightNav://点击了右方导航按钮
                openActivity("/service/review/history", false,
                        "Mode", 1
                        , "dangerId"
                        , presenter.superviseDetail.getSuperviseDanger().getId());
                break;
            case R.id.btn_off://销号
                // The lambda receives the dialog's input view; an empty reason only shows a toast
                // and keeps the case unchanged.
                DialogHelper.showEditDialog(this, "确定销号", "请输入销号理由"
                        , "确定销号"
                        , (position, view) -> {
                            // The reason is kept on the presenter before destroySupervise is
                            // called with it.
                            presenter.destructionRemark = ((EditText) view).getText().toString();
                            if (StringUtils.isEmpty(presenter.destructionRemark)) {
                                showToast("销号理由不能为空");
                            } else {
                                presenter.destroySupervise(presenter.destructionRemark);
                            }
                        });
                break;
            case R.id.btn_dispatch://分发
                // The form's result comes back to onActivityResult under 26000.
                openActivity("/check/supervisionDispatch"
                        , 26000
                        , false
                        , "type", 1
                );
                break;
            case R.id.btn_trace://跟踪督办
                // The trace form's result comes back under 18000.
                openActivity("/check/supervise", 18000);
                break;
            case R.id.btn_report://上报责任人
                // This must agree with showActionButtons. The outside flag both renames the button
                // and sends it to the outside report screen (27000); otherwise the
                // responsible-person report opens (17000).
                if (presenter.superviseDetail.isBtnReportOutside()) {
                    openActivity("/check/supervisionReport", 27000, false
                            , "report_outside", presenter.superviseDetail.isBtnReportOutside());
                } else {
                    openActivity("/service/report"
                            , 17000, false
                            , "type", 1
                    );
                }
                break;
            case R.id.btn_accept:
                // Accept and refuse are handled by the presenter without opening a form screen.
                presenter.approveSupervise();
                break;
            case R.id.btn_refused://驳回督办
                presenter.showRefuseDialog();
                break;
            case R.id.btn_assign://签收
                // Signing runs only after the user confirms in the alert.
                DialogHelper.showAlert(this, "温馨提示", "是否确认签收", "签收", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.signSupervise();
                    }
                });

                break;
            case R.id.edt_superviseAction:
                // The picked item is read from the tapped view's tag and kept as
                // presenter.selectedItem, which btn_sure then acts on.
                DialogHelper.showPicker(activity
                        , presenter.operationItems
                        , "督办操作"
                        , presenter.selectedItem, new PositionClickListener() {
                            @Override
                            public void onClick(int position, View view) {
                                presenter.selectedItem = (SimpleItem) view.getTag();
                                superviseActionItem.setText(presenter.selectedItem.getValue());
                            }
                        });
                break;
            case R.id.btn_sure:
                // With no operation chosen, the user is prompted and nothing is sent.
                if (StringUtils.isEmpty(presenter.selectedItem.getValue())) {
                    showToast("请选择督办操作");
                    return;
                }
                // An item tagged "off" goes through the same reason dialog as btn_off; every other
                // item is left to presenter.onOperationClick. The tag must be non-null here.
                if (presenter.selectedItem.getTag().equals("off")) {
                    DialogHelper.showEditDialog(this, "确定销号", "请输入销号理由"
                            , "确定销号"
                            , (position, view) -> {
                                presenter.destructionRemark = ((EditText) view).getText().toString();
                                if (StringUtils.isEmpty(presenter.destructionRemark)) {
                                    showToast("销号理由不能为空");
                                } else {
                                    presenter.destroySupervise(presenter.destructionRemark);
                                }
                            });
                } else {
                    presenter.onOperationClick();
                }
                break;
            case R.id.btn_down://督办下发
                // Same dispatch screen as btn_dispatch, but with type 2 and the systemId; its
                // result comes back under 33000.
                openActivity("/check/supervisionDispatch"
                        , 33000
                        , false
                        , "type", 2
                        , "systemId", presenter.supervision.getSystemId()
                );
                break;

        }
    }


    //图片的点击查看大图
    ThrottledClickListener photoClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (StringUtils.isEmpty((String) view.getTag())) {
                return;
            }
            String path = (String) view.getTag();
            showBigImage(view, path);
        }
    };

    /**
     * Sets the visible text and keeps the whole item on the tag, so later code can read the item
     * back from the view.
     */
    private void bindItem(CardItem itemView, SimpleItem simpleItem) {
        itemView.setText(simpleItem.getValue());
        itemView.setTag(simpleItem);
    }

    @Override
    public DistrictSuperviseDetailContract.DistrictSuperviseDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SuperviseDetailPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_district_supervise_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
