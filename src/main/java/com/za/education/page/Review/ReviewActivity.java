/*
 * Shows one re-check task for a place: the place labels, an expandable list of hazard places and
 * their parts, and cards for suggestion, signature, extension, escalation report and dispatch
 * target. ReviewRecheckPresenter holds the task state. This activity reads that state in
 * initValueToView and showStatusControls, and writes back the results of child pages opened with
 * request codes, saving a draft after most edits. Mode 1 is the re-check flow ending in
 * submitReview, and any other mode is the dispatch flow ending in dispatchReview. Tapping a part
 * records its group and child position, which onActivityResult later uses to write the returned
 * result into that same part.
 */
package com.za.education.page.Review;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.DangerPlaceAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.listener.ItemClickListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.MapNavigator;
import com.za.education.widget.CardItem;
import com.za.education.widget.CustomerExpandableListView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/review")
public class ReviewActivity extends BaseActivity<ReviewContract.ReviewView, ReviewContract.ReviewBasePresenter> implements ItemClickListener, ReviewContract.ReviewView {
    public static final String TAG = "ReviewActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.expand_list_view)
    private CustomerExpandableListView expandListView;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_suggestion)
    private CardItem cardSuggestion;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_sign)
    private CardItem cardSign;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout llSubmit;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispatch_people)
    private LinearLayout llDispatchPeople;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_review_list)
    private LinearLayout llReviewList;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_delay_time)
    private CardItem cardDelayTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report)
    private CardItem cardReport;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dispatch_people)
    private CardItem cardDispatchPeople;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_type)
    private TextView tvType;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_left)
    private Button btnLeft;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_right)
    private Button btnRight;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_type)
    private TextView tvPointType;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private TextView tvName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private TextView tvEditAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct_time)
    private TextView tvCorrectTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct_status)
    private TextView tvCorrectStatus;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_address)
    private TextView tvAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_connect)
    private TextView tvConnect;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_area)
    private TextView tvPointArea;


    /**
     * These cards are checked by validateCardItemForm in submitCheck. initLayout adds only the
     * signature card, so the signature is the only card validated there.
     */
    private List<CardItem> cardItems = new ArrayList<>();


    /**
     * Created lazily in getPresenter and used by every method here as the holder of the task's
     * state.
     */
    private ReviewRecheckPresenter presenter;
    /**
     * Built in initLayout with the presenter's mode. initValueToView feeds it dangerPlaces, and
     * submitCheck and the suggestion card ask it whether every part has been reviewed.
     */
    private DangerPlaceAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("整改复查");
        mToolBarData.setNavigationRightText("检查记录");
        requestToolBar();
        // The mode branch below reads presenter.mode after init has run.
        presenter.init();
        // Mode 1 (re-check) shows the review list and hides the dispatch target and the contact
        // link; every other mode does the reverse.
        if (presenter.mode == 1) {
            llReviewList.setVisibility(View.VISIBLE);
            llDispatchPeople.setVisibility(View.GONE);
            tvConnect.setVisibility(View.GONE);
        } else {
            llReviewList.setVisibility(View.GONE);
            llDispatchPeople.setVisibility(View.VISIBLE);
            tvConnect.setVisibility(View.VISIBLE);
        }
        initPlaceLabels();

    }

    private void initPlaceLabels() {

        // Both labels prepend the configured place name; for example, a name X gives "X类型" and
        // "X地址".
        tvType.setText(AppDataStore.getInstance().getPlaceName() + "类型");

        tvAddress.setText(AppDataStore.getInstance().getPlaceName() + "地址");

    }

    /**
     * 活动结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child pages change nothing, and each branch below also ignores a null result
        // intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 14000 comes back from the part detail page opened in onClickItem, and mGroupPosition and
        // mChildPosition still point at that part.
        if (requestCode == 14000 && data != null) {
            CheckCondition condition = data.getParcelableExtra("CheckCondition");
            // Order matters. The result is applied to the part, then flags are updated and the
            // draft saved. Only then do showStatusControls (which reads hasReport and hasDelay) and
            // the view refresh run.
            applyCheckCondition(condition);
            presenter.updateReportFlags();

            presenter.saveDraft();

            showStatusControls();
            initValueToView();
        } else if (requestCode == 11000 && data != null) {
            //签名
            presenter.signImage = data.getStringExtra("SignatureUrl");
            // The signature URL is shown as an image and also stored as the card's value.
            cardSign.setImage(presenter.signImage, false);
            setCardValue(cardSign, new SimpleItem(presenter.signImage));

            presenter.saveDraft();
        } else if (requestCode == 16000 && data != null) {
            //延期申请理由
            presenter.extensionDate = data.getLongExtra("Date", 0L);
            presenter.delayRemark = data.getStringExtra("Remark");
            presenter.delayImages = data.getStringArrayListExtra("Images");

            setCardValue(cardDelayTime, new SimpleItem("已完善"));

            presenter.saveDraft();

        } else if (requestCode == 17000 && data != null) {
            //上报申请理由
            presenter.reportId = data.getIntExtra("ReportId", 0);
            presenter.reportRemark = data.getStringExtra("Remark");


            setCardValue(cardReport, new SimpleItem("已完善"));

            presenter.saveDraft();
        } else if (requestCode == 30000 && data != null) {
            //分发
            presenter.currentUser = (User) data.getParcelableExtra("TaskObject");
            cardDispatchPeople.setText(presenter.currentUser.getName());
        }
    }


    @Override
    public void handlePermissionResult(int permsRequestCode, boolean granted) {
        super.handlePermissionResult(permsRequestCode, granted);
        // Code 1 opens the camera page for result 19000. Code 5 is the call permission asked for
        // by the contact picker, and phoneNumber was stored just before that request.
        if (permsRequestCode == 1 && granted) {
            openActivity("/service/prettyCamera",
                    19000,
                    R.anim.push_bottom_in,
                    0, false);
        } else if (permsRequestCode == 5) {
            if (granted) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
            } else {
                showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }


    private void applyCheckCondition(CheckCondition condition) {

        // Writes into the part opened by onClickItem, located by the stored group and child
        // positions. The correct type is always copied, and the other fields depend on it.
        presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setCorrectType(condition.getCorrectType());

        // An unrectified part ("未整改") keeps only the chosen review action and drops any
        // rectification text and after-photos. Any other type keeps a one-item rectification list
        // and the after-photos, and clears the action.
        if (condition.getCorrectType().equals("未整改")) {
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setReviewAction(condition.getActionType());
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setAfterImages(new ArrayList<>());
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setEmends(new ArrayList<>());
        } else {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(condition.getEmend());
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setEmends(strings);
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setAfterImages((ArrayList<String>) condition.getAfterImages());
            presenter.dangerPlaces.get(mGroupPosition).getDangerParts().get(mChildPosition).setReviewAction("");
        }

        // Refreshes the list so the part shows its new state.
        adapter.notifyDataSetChanged();
    }

    /**
     * The card shows the item's value and keeps the SimpleItem itself as its tag.
     */
    private void setCardValue(CardItem view, SimpleItem item) {
        view.setText(item.getValue());
        view.setTag(item);
    }

    @Override
    public ReviewContract.ReviewBasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ReviewRecheckPresenter();
        }
        return presenter;
    }

    /**
     * Called by the presenter once data is ready. Values are filled first, then the buttons and
     * cards that depend on the task status are set.
     */
    @Override
    public void initSuccess() {
        //首次赋值
        initValueToView();

        showStatusControls();
    }

    @Override
    public void initLayout() {
        // All four listeners do nothing, and the click listeners return false, so the list still
        // expands and collapses groups by default.
        expandListView.setOnGroupClickListener(groupClickListener);
        expandListView.setOnChildClickListener(childClickListener);
        expandListView.setOnGroupCollapseListener(groupCollapseListener);
        expandListView.setOnGroupExpandListener(groupExpandListener);

        // The adapter gets this activity as its ItemClickListener, so taps on a part arrive at
        // onClickItem.
        adapter = new DangerPlaceAdapter(activity, presenter.mode, this);
        expandListView.setAdapter(adapter);

        cardItems.add(cardSign);

        cardSuggestion.setLabelText(AppDataStore.getInstance().getReportTitle());

    }


    /**
     * Copies presenter state to the views and is also rerun after each part result. It restores
     * draft values too: a stored signature is shown again, and a positive extension date or report
     * id marks that card as completed ("已完善").
     */
    public void initValueToView() {

        tvEditAddress.setText(presenter.reviewDetail.getPlaceInfo().getBusinessAddress());
        tvName.setText(presenter.reviewDetail.getPlaceInfo().getPlaceName());

        tvPointType.setText(presenter.reviewDetail.getPlaceInfo().getSecCategoryName());

        tvCorrectTime.setText(presenter.review.getMinCorrectDeadline());

        tvCorrectStatus.setText(presenter.review.getAllCheckStatus());

        adapter.setData(presenter.dangerPlaces);

        tvPointArea.setText(presenter.reviewDetail.getPlaceInfo().getCommunityName());


        // Only the first group starts expanded, and only when at least one group exists.
        if (presenter.dangerPlaces.size() > 0) {
            expandListView.expandGroup(0);
        }

        if (!TextUtils.isEmpty(presenter.signImage)) {
            cardSign.setImage(presenter.signImage, false);
            setCardValue(cardSign, new SimpleItem(presenter.signImage));
        }
        if (presenter.extensionDate > 0) {
            setCardValue(cardDelayTime, new SimpleItem("已完善"));
        }
        if (presenter.reportId > 0) {
            setCardValue(cardReport, new SimpleItem("已完善"));
        }
    }

    /**
     * Sets the bottom buttons and which cards show. In mode 1, a status of 待查, 待复查 or 已延期 shows
     * the submit button tagged 1. Otherwise 已整改, 已上报 or a false pendingCheck hides submit and the
     * signature for view-only use. A pending status takes precedence even when pendingCheck is
     * false. Other modes hide the signature and show the dispatch button tagged 4.
     */
    private void showStatusControls() {
        if (presenter.mode == 1) {
            if ("待查".equals(presenter.review.getCheckStatus())
                    || "待复查".equals(presenter.review.getCheckStatus()) || "已延期".equals(presenter.review.getCheckStatus())) {
                //复查任务
                llSubmit.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setTag(1);
                btnLeft.setText("确认提交");
                btnRight.setVisibility(View.GONE);
            } else if ("已整改".equals(presenter.review.getCheckStatus()) || "已上报".equals(presenter.review.getCheckStatus())
                    || !presenter.pendingCheck //是否允许选择
            ) {
                //查看模式，不可修改
                llSubmit.setVisibility(View.GONE);
                cardSign.setVisibility(View.GONE);
                cardSuggestion.setBackgroundSrc(R.drawable.bg_view_selector);
            }


            // The report and delay cards follow the presenter flags, which updateReportFlags
            // recomputes after each part result.
            if (presenter.hasReport) {
                cardReport.setVisibility(View.VISIBLE);
            } else {
                cardReport.setVisibility(View.GONE);
            }
            if (presenter.hasDelay) {
                cardDelayTime.setVisibility(View.VISIBLE);
            } else {
                cardDelayTime.setVisibility(View.GONE);
            }

        } else {
            //分发模式
            cardSign.setVisibility(View.GONE);
            llSubmit.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setTag(4);
            btnLeft.setText("复查分发");
            btnRight.setVisibility(View.GONE);
        }
    }


    /**
     * Position of the part last opened in onClickItem, read by applyCheckCondition when its result
     * returns.
     */
    public int mGroupPosition;
    public int mChildPosition;

    @Override
    public void onClickItem(int groupPosition, int childPosition) {
        this.mGroupPosition = groupPosition;
        this.mChildPosition = childPosition;
        // The part itself is passed as CheckItem, and IsEdit is passed pendingCheck; the result
        // returns on 14000.
        openActivity("/service/reviewDetail",
                14000,
                false,
                "CheckItem",
                presenter.dangerPlaces.get(groupPosition).getDangerParts().get(childPosition),
                "IsEdit",
                presenter.pendingCheck);
    }

    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return false;
        }
    };

    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            return false;
        }
    };

    ExpandableListView.OnGroupCollapseListener groupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {
        @Override
        public void onGroupCollapse(int groupPosition) {

        }
    };
    ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                // The tag comes from showStatusControls. 1 submits the re-check, 4 dispatches it.
                int type = (int) v.getTag();
                if (type == 1) {
                    //提交整改复查结果
                    submitCheck();
                } else if (type == 4) {
                    //复查分发
                    dispatchReview();
                }
                break;
            case R.id.btn_right:
                int rightType = (int) v.getTag();
                if (rightType == 3) {
                    //提交整改复查结果
                    submitCheck();
                }
                break;
            case R.id.edt_suggestion:
                //复查建议
                if (presenter.mode == 2) {
                    showToast("还未生成" + AppDataStore.getInstance().getReportTitle());
                    return;
                }
                if (!adapter.allPartsReviewed()) {
                    showToast("还有未复查的隐患");
                    return;
                }
                presenter.previewReview();
                break;
            case R.id.edt_sign:
                //签名
                openActivity("/service/signature", 11000);
                break;
            case R.id.edt_delay_time:
                //延期时间
                openActivity("/service/extension", 16000, false,
                        "Mode", 1,
                        "extensionDate", presenter.extensionDate,
                        "delayRemark", presenter.delayRemark,
                        "delayImages", presenter.delayImages);
                break;
            case R.id.edt_dispatch_people:
                //分发对象
                openActivity("/service/pubObjects", 30000, false, "PageTitle", "分发对象",
                        "TaskObjects", presenter.users, "IsEdit", true, "ListMode", 1);
                break;
            case R.id.edt_report:
                //上报
                openActivity("/service/report", 17000, false,
                        "reportId", presenter.reportId,
                        "remark", presenter.reportRemark,
                        "communityId",presenter.review.getCommunityId());
                break;
            // The right toolbar text ("检查记录") opens the place's check history.
            case R.id.rl_rightNav:
                openActivity("/service/place/history", false, "placeId", presenter.review.getPlaceId());
                break;
            case R.id.edt_address:
                //点击地图
                String mapPackage = AppDataStore.getInstance().getMapLocation();
                if (!StringUtils.isEmpty(mapPackage)) {
                    MapNavigator.navigate(activity, mapPackage,
                            presenter.reviewDetail.getPlaceInfo().getLongitude(), presenter.reviewDetail.getPlaceInfo().getLatitude(),
                            presenter.review.getBusinessAddress());
                } else {
                    DialogHelper.showPicker(this, presenter.items, "选择地图", (position, view) -> onMapItemSelected(position, view));
                }
                break;
            case R.id.tv_connect:
                //联系复查人员
                if (presenter.recheckContacts.size() == 0) {
                    return;
                }
                DialogHelper.showChoice(this, presenter.recheckContacts, "联系复查人员", new PositionClickListener() {
                    @Override
                    public void onClick(int position, View itemView) {
                        DialogHelper.dismissChoice();
                        SimpleItem item = (SimpleItem) itemView.getTag();
                        // 拨打电话
                        phoneNumber = (String) item.getTag();
                        requestPermission(5);
                    }
                });
                break;
        }
    }

    private void onMapItemSelected(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        // Positions 0, 1 and 2 map to navigateAmap, navigateBaiduMap and navigateQqMap, each given
        // the item's tag string; any other position does nothing.
        if (position == 0) {
            MapNavigator.navigateAmap(activity, presenter.reviewDetail.getPlaceInfo().getLongitude(), presenter.reviewDetail.getPlaceInfo().getLatitude(), presenter.reviewDetail.getPlaceInfo().getBusinessAddress(), (String) item.getTag());
        } else if (position == 1) {
            MapNavigator.navigateBaiduMap(activity, presenter.reviewDetail.getPlaceInfo().getLongitude(),
                    presenter.reviewDetail.getPlaceInfo().getLatitude(), (String) item.getTag(), presenter.reviewDetail.getPlaceInfo().getBusinessAddress());
        } else if (position == 2) {
            MapNavigator.navigateQqMap(activity, presenter.reviewDetail.getPlaceInfo().getBusinessAddress(), presenter.reviewDetail.getPlaceInfo().getLongitude(),
                    presenter.reviewDetail.getPlaceInfo().getLatitude(), (String) item.getTag());
        }
    }

    @Override
    public void initDepartmentUsersSuccess() {

    }

    private String phoneNumber;

    /**
     * 直接调用打电话功能
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials at once instead of opening the dialer, so this runs only after the
        // call permission is granted; the lint check for that permission is suppressed here.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 整改复查
     */
    private void submitCheck() {

        //校验复查
        if (!adapter.allPartsReviewed()) {
            showToast("还有未复查的隐患");
            return;
        }

        // After the all-parts check, the signature card is validated, then the delay and report
        // cards when hasDelay or hasReport require them. The first failure stops before
        // submitReview.
        if (!validateCardItemForm(cardItems)) {
            return;
        }

        if (presenter.hasDelay && !cardDelayTime.hasValue()) {
            cardDelayTime.showEmptyTip();
            return;
        }
        if (presenter.hasReport && !cardReport.hasValue()) {
            cardReport.showEmptyTip();
            return;
        }


        presenter.submitReview();
    }

    /**
     * 分发整改复查
     */
    private void dispatchReview() {
        // currentUser is set only by the 30000 result from the dispatch target page.
        if (null == presenter.currentUser) {
            showToast("请选择分发人员");
            return;
        }
        presenter.dispatchReview(presenter.currentUser.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
