/*
 * Drives a rectification review form for one hazard record: it shows the record's description,
 * point, part, remarks and before photos, lets the user pick a status, and, for the rectified
 * status, collects per-category measures and after photos. The presenter's init reads the record
 * and the edit flag from the bundle and then calls initValueToView, which runs again after every
 * status or action pick. New photos go from the add slot through a permission request and a camera
 * screen back into the presenter's imagePaths. Submit validates the form and uploads the images
 * through the presenter, and uploadFilesSuccess packs a CheckCondition into the result intent and
 * closes the screen.
 */
package com.za.education.page.ReviewDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path, so other screens open it through the router and not by class
 * name.
 */
@Route(path = "/service/reviewdetail")
public class ReviewDetailActivity extends BaseActivity<ReviewDetailContract.ReviewDetailView, ReviewDetailContract.ReviewDetailPresenter> implements ReviewDetailContract.ReviewDetailView {

    @ViewInject(viewId = R.id.et_protection)
    private EditText protectionEdit;

    @ViewInject(viewId = R.id.ll_measure)
    private LinearLayout measureLayout;
    @ViewInject(viewId = R.id.tv_measure_hint)
    private TextView measureHintView;

    @ViewInject(viewId = R.id.ll_technology)
    private LinearLayout technologyLayout;
    @ViewInject(viewId = R.id.ll_manage)
    private LinearLayout manageLayout;
    @ViewInject(viewId = R.id.ll_education)
    private LinearLayout educationLayout;
    @ViewInject(viewId = R.id.ll_defend)
    private LinearLayout defendLayout;
    @ViewInject(viewId = R.id.ll_dispose)
    private LinearLayout disposeLayout;
    @ViewInject(viewId = R.id.ll_remark)
    private LinearLayout remarkLayout;

    @ViewInject(viewId = R.id.cb_technology)
    private CheckBox technologyCheck;
    @ViewInject(viewId = R.id.cb_manage)
    private CheckBox manageCheck;
    @ViewInject(viewId = R.id.cb_education)
    private CheckBox educationCheck;
    @ViewInject(viewId = R.id.cb_dispose)
    private CheckBox disposeCheck;
    @ViewInject(viewId = R.id.cb_defend)
    private CheckBox defendCheck;

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "ReviewDetailActivity";
    private ReviewDetailPresenterImpl reviewPresenter;

    @ViewInject(viewId = R.id.tv_riskDesc)
    private AutoSplitTextView riskDescView;
    @ViewInject(viewId = R.id.tv_riskPoint)
    private AutoSplitTextView riskPointView;
    @ViewInject(viewId = R.id.tv_riskRemark)
    private TextView riskRemarkView;
    @ViewInject(viewId = R.id.tv_riskPart)
    private AutoSplitTextView riskPartView;


    @ViewInject(viewId = R.id.v_beforePhotos)
    private PhotosView beforePhotosView;

    @ViewInject(viewId = R.id.edt_status)
    private CardItem statusItem;
    @ViewInject(viewId = R.id.edt_action)
    private CardItem actionItem;

    @ViewInject(viewId = R.id.ll_correctAfter)
    private LinearLayout correctAfterLayout;

    @ViewInject(viewId = R.id.edt_measure)
    private EditText measureEdit;
    @ViewInject(viewId = R.id.v_afterPhotos)
    private PhotosView afterPhotosView;

    @ViewInject(viewId = R.id.et_project)
    private EditText projectEdit;
    @ViewInject(viewId = R.id.et_manage)
    private EditText manageEdit;
    @ViewInject(viewId = R.id.et_train)
    private EditText trainEdit;
    @ViewInject(viewId = R.id.et_dispose)
    private EditText disposeEdit;

    /**
     * Only statusItem is ever added, so the generic form check in onSubmitClick validates just the
     * status card.
     */
    private List<CardItem> cardItems = new ArrayList<>();

    /**
     * collectMeasures resets this to true and sets it false on the first visible measure section
     * left empty.
     */
    private boolean canSubmit = true;

    /**
     * Set once the rectified section has been filled, so later re-renders from picker choices do
     * not parse the measures again or add the after photos and the add button twice; nothing
     * resets it.
     */
    private boolean correctAfterShown = false;

    /**
     * Result object reused across submit attempts; collectMeasures clears its five measure fields
     * each time before refilling them.
     */
    private CheckCondition checkCondition = new CheckCondition();

    /**
     * Shared by both photo views; onImageClick tells the add slot from a real photo by the view's
     * tag.
     */
    View.OnClickListener itemClickListener = this::onImageClick;

    /**
     * The tag of a photo's remove button is the photo path, and removal happens only after the
     * delete button in the confirm dialog is pressed.
     */
    ViewClickListener beforeRemoveListener =
            new ViewClickListener(){
                @Override
                public void onViewClick(View view) {
                    String path = (String) view.getTag();
                    DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> onRemoveConfirmed(path,dialog,which));
                }
                private void onRemoveConfirmed(String path, DialogInterface dialogInterface, int i){
                    beforePhotosView.removePhoto(path);
                    // The path is also dropped from imagePaths, the list that uploadFilesSuccess
                    // sends as after images.
                    reviewPresenter.imagePaths.remove(path);
                }
            };

    /**
     * Same confirm-then-remove flow for after photos; this listener is attached in read-only mode
     * as well.
     */
    ViewClickListener afterRemoveListener =
            new ViewClickListener(){
                @Override
                public void onViewClick(View view) {
                    String path = (String) view.getTag();
                    DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> onRemoveConfirmed(path,dialog,which));
                }
                private void onRemoveConfirmed(String path, DialogInterface dialogInterface, int i){
                    afterPhotosView.removePhoto(path);
                    // Keeps imagePaths in step with the view, so a removed photo is neither
                    // uploaded nor counted by the photo check in onSubmitClick.
                    reviewPresenter.imagePaths.remove(path);
                }
            };

    private View.OnClickListener submitListener = this::onSubmitClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);

        super.onCreate(savedInstanceState);
    }

    /**
     * Listeners are attached before reviewPresenter.init(), because init ends by calling
     * initValueToView, which fills the photo views and may add the add button.
     */
    @Override
    public void initialize() {
        mToolBarData.setTitle("整改复查");
        mToolBarData.setNavigationRightText("隐患记录");
        requestToolBar();
        cardItems.add(statusItem);
        beforePhotosView.setOnItemClickListener(itemClickListener);
        afterPhotosView.setOnItemClickListener(itemClickListener);

        // Before photos get remove buttons only in edit mode.
        if (reviewPresenter.editable) {
            beforePhotosView.setOnRemoveClickListener(beforeRemoveListener);
        }

        afterPhotosView.setOnRemoveClickListener(afterRemoveListener);

        reviewPresenter.init();
    }

    private void onImageClick(View v) {
        // an empty tag marks the "add photo" slot
        if (StringUtils.isEmpty((String) v.getTag())) {
            // Request code 1 is matched in handlePermissionResult, which then opens the camera
            // screen.
            requestPermission(1);
        } else {
            showBigImage(v, (String) v.getTag());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, before the intent data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 19000 is the camera request code used in handlePermissionResult; the camera screen
            // returns its compressed image path under "CompressPath", and that path goes into
            // imagePaths and into the after photo view, with the edit flag passed along.
            case 19000:
                String compressPath = data.getStringExtra("CompressPath");
                reviewPresenter.imagePaths.add(compressPath);
                afterPhotosView.addPhotoView(compressPath, reviewPresenter.editable);
                break;
            default:
                break;
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isAllGranted) {
        super.handlePermissionResult(requestCode, isAllGranted);
        // The camera opens only when request 1 had every permission granted; its result comes back
        // to onActivityResult as request 19000.
        if (requestCode == 1 && isAllGranted) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }

    /**
     * Checks run in order: status card, then the rules for the chosen status, then upload.
     * Example: with status "已整改" and the technology box ticked but its text empty, collectMeasures
     * shows "请输入工程技术的整改措施" and returns false, then "请输入整改措施" is shown as well and nothing is
     * uploaded. A status other than the two named ones goes straight to the upload.
     */
    private void onSubmitClick(View view) {
        canSubmit = true;
        if (!validateCardItemForm(cardItems)) return;

        if ("已整改".equals(statusItem.getTagValue())) {
            // A rectified status needs collectMeasures to pass and a non-empty formatted measure
            // text, and after that at least one entry in imagePaths.
            if (!collectMeasures() || TextUtils.isEmpty(checkCondition.getFormatEmend())) {
                showToast("请输入整改措施");
                return;
            } else if (CollectionUtil.isEmpty(reviewPresenter.imagePaths)) {
                showToast("请上传照片");
                return;
            }
        } else if ("未整改".equals(statusItem.getTagValue())) {
            // An unrectified status needs a value chosen in the action picker.
            if (StringUtils.isEmpty(actionItem.getTagValue())) {
                showToast("请选择未整改操作");
                return;
            }
        }

        // canSubmit was reset at the top and only collectMeasures lowers it, and that result was
        // already checked on the rectified path.
        if (canSubmit) {
            // Upload completion returns through the presenter's onImagesUploaded, which calls
            // uploadFilesSuccess.
            reviewPresenter.uploadImages("review");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The status and action cards open pickers over the presenter's option lists, and the
        // picked row is handled in onCorrectTypeSelected or onActionSelected.
        switch (v.getId()) {
            case R.id.edt_status:
                DialogHelper.showPicker(this, reviewPresenter.correctTypeOptions, statusItem.getCurrentTag(), (position, itemView) -> onCorrectTypeSelected(position, itemView));
                break;
            case R.id.edt_action:
                DialogHelper.showPicker(this, reviewPresenter.actionOptions, actionItem.getCurrentTag(), (position, itemView) -> onActionSelected(position, itemView));
                break;
            case R.id.edt_suggestion:
                // The suggestion card opens the document viewer only when the record has a
                // correction document URL, passing its number and the record id with it.
                if (StringUtils.isEmpty(reviewPresenter.dangerPart.getCorrectInstrumentUrl())) {
                    showToast("无相关证书文件");
                } else {
                    openActivity("/service/fileDiaplay", false, "DocUrl", reviewPresenter.dangerPart.getCorrectInstrumentUrl(), "DocNo", reviewPresenter.dangerPart.getResultInstrumentNo(), "placeId", reviewPresenter.dangerPart.getId(), "Share", false);
                }
                break;
            // The toolbar's right-hand text opens the review history for this record.
            case R.id.rl_rightNav:
                openActivity("/service/review/history", false, "dangerId", reviewPresenter.dangerPart.getId());
                break;
            default:
                break;
        }
    }

    private void onCorrectTypeSelected(int position, View v) {
        // Picker rows carry their SimpleItem as the view tag; its value is written to the card and
        // to the record, and then the whole form is rendered again.
        SimpleItem item = (SimpleItem) v.getTag();
        fillCardItem(statusItem, item);
        reviewPresenter.dangerPart.setCorrectType(item.getValue());
        this.initValueToView();
    }

    private void onActionSelected(int position, View v) {
        SimpleItem item = (SimpleItem) v.getTag();
        fillCardItem(actionItem, item);
        reviewPresenter.dangerPart.setReviewAction(item.getValue());
        this.initValueToView();
    }

    /**
     * The card shows the item's value and keeps the item itself as its tag.
     */
    private void fillCardItem(CardItem card, SimpleItem item) {
        card.setText(item.getValue());
        card.setTag(item);
    }

    @Override
    public ReviewDetailContract.ReviewDetailPresenter getPresenter() {
        if (reviewPresenter == null) {
            reviewPresenter = new ReviewDetailPresenterImpl();
        }
        return reviewPresenter;
    }

    @Override
    public void initValueToView() {

        // Runs at init and again after each picker choice, so every step here must tolerate
        // repeated calls; the one-time work below is guarded by correctAfterShown.
        statusItem.setCanClick(reviewPresenter.editable);
        actionItem.setCanClick(reviewPresenter.editable);

        if (reviewPresenter.editable) {
            showBottomButton("确认", submitListener);
            requestToolBar();
        }

        // The remarks panel is hidden when the record has no remarks.
        if (reviewPresenter.dangerPart.getRemarks().size() > 0) {
            remarkLayout.setVisibility(View.VISIBLE);
            showRemarks();
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
        riskDescView.setMText(reviewPresenter.dangerPart.getRiskDesc());
        riskDescView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));

        riskPointView.setMText(reviewPresenter.dangerPart.getRiskPoint());
        riskPointView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));

        riskPartView.setMText(reviewPresenter.dangerPart.getRiskPart());
        riskPartView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));

        if (reviewPresenter.dangerPart.getBeforeImages() != null && !CollectionUtil.isEmpty(reviewPresenter.dangerPart.getBeforeImages()))
            beforePhotosView.setPhotos(reviewPresenter.dangerPart.getBeforeImages());

        String value;
        value = reviewPresenter.dangerPart.getCorrectType();
        // item picks the branch below and displayedStatus is what the card shows. In read-only
        // mode an empty correct type counts as "未整改" for both. In edit mode it stays empty and
        // falls to the last branch.
        SimpleItem item = reviewPresenter.editable ? new SimpleItem(value) : new SimpleItem(StringUtils.isEmpty(value) ? "未整改" : value);
        SimpleItem displayedStatus = new SimpleItem(value);
        if (reviewPresenter.editable == true) {
        } else {
            value = StringUtils.isEmpty(value) ? "未整改" : value;
            displayedStatus = new SimpleItem(value);
        }
        fillCardItem(statusItem, displayedStatus);
        // Rectified: the after section is shown, and only the first entry of getEmends is parsed
        // into the measure fields.
        if ("已整改".equals(item.getValue())) {
            correctAfterLayout.setVisibility(View.VISIBLE);
            actionItem.setVisibility(View.GONE);
            statusItem.setBackgroundSrc(R.drawable.bg_view_selector);
            statusItem.setLineVisibility(true);

            if (!correctAfterShown && !CollectionUtil.isEmpty(reviewPresenter.dangerPart.getEmends()))
                parseMeasures(reviewPresenter.dangerPart.getEmends().get(0));

            if (!correctAfterShown && reviewPresenter.dangerPart.getAfterImages() != null && !CollectionUtil.isEmpty(reviewPresenter.dangerPart.getAfterImages()))
                afterPhotosView.addPhotos(reviewPresenter.dangerPart.getAfterImages(), reviewPresenter.editable);

            // The add slot is added only in edit mode, and only on the first rectified render.
            if (reviewPresenter.editable && !correctAfterShown) {
                afterPhotosView.addAddButton(R.drawable.ic_add);
            }
            correctAfterShown = true;
        } else if ("未整改".equals(item.getValue())) {

            actionItem.setVisibility(View.VISIBLE);
            // In read-only mode an empty action becomes "", and in edit mode the raw action value
            // is used.
            SimpleItem actionObject = reviewPresenter.editable ? new SimpleItem(reviewPresenter.dangerPart.getReviewAction()) : new SimpleItem(StringUtils.isEmpty(reviewPresenter.dangerPart.getReviewAction()) ? "" : reviewPresenter.dangerPart.getReviewAction());
            fillCardItem(actionItem, actionObject);
            statusItem.setBackgroundSrc(R.drawable.bg_view_selector);
            actionItem.setBackgroundSrc(R.drawable.bg_white_with_bottom_corner);

            // In read-only mode a record with no action hides the action card. In edit mode the
            // card stays visible so the user can pick an action.
            if (StringUtils.isEmpty(reviewPresenter.dangerPart.getReviewAction()) && !reviewPresenter.editable) {
                actionItem.setVisibility(View.GONE);
            } else {
                actionItem.setVisibility(View.VISIBLE);
            }

            correctAfterLayout.setVisibility(View.GONE);

        } else {
            // No status chosen: both follow-up parts are hidden, and the status card takes the
            // bottom-corner background and hides its line.
            correctAfterLayout.setVisibility(View.GONE);
            actionItem.setVisibility(View.GONE);

            statusItem.setBackgroundSrc(R.drawable.bg_view_with_bottom_conner_selector);
            statusItem.setLineVisibility(false);
        }

        // Runs on every render, setting whether the five checkboxes are clickable and attaching
        // the same listener again.
        initMeasureChecks();
        setEditable(reviewPresenter.editable);
    }

    private void initMeasureChecks() {
        disposeCheck.setClickable(reviewPresenter.editable);
        defendCheck.setClickable(reviewPresenter.editable);
        educationCheck.setClickable(reviewPresenter.editable);
        manageCheck.setClickable(reviewPresenter.editable);
        technologyCheck.setClickable(reviewPresenter.editable);

        defendCheck.setOnCheckedChangeListener(checkedChangeListener);
        disposeCheck.setOnCheckedChangeListener(checkedChangeListener);
        educationCheck.setOnCheckedChangeListener(checkedChangeListener);
        manageCheck.setOnCheckedChangeListener(checkedChangeListener);
        technologyCheck.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Ticking a category shows its text section and unticking hides it; collectMeasures later
     * reads exactly these visibilities.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is false for setChecked calls such as those in parseMeasures, so only user
            // taps toggle sections here.
            if (!buttonView.isPressed()) {
                return;
            }
            switch (buttonView.getId()) {
                case R.id.cb_defend:
                    defendLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_dispose:
                    disposeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_education:
                    educationLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_manage:
                    manageLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_technology:
                    technologyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
            // Posted so the scroll runs after the current visibility change has been handled,
            // which brings a newly shown section into view.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mFxRelativeLayout.getMyScrollView().fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    };

    @Override
    public void uploadFilesSuccess() {
        // For "未整改" the measure text is cleared. Otherwise collectMeasures runs again so the five
        // fields match the sections visible now, and then the formatted text is stored.
        checkCondition.setCorrectType(statusItem.getTagValue());
        if ("未整改".equals(statusItem.getTagValue())) {
            checkCondition.setEmend("");
        } else {
            collectMeasures();
            checkCondition.setEmend(checkCondition.getFormatEmend());
        }
        // After images are set only when imagePaths is non-empty.
        if (!CollectionUtil.isEmpty(reviewPresenter.imagePaths))
            checkCondition.setAfterImages(reviewPresenter.imagePaths);

        checkCondition.setTemplateId(reviewPresenter.dangerPart.getTemplateId());
        // The action value is sent for every status, even when the action card is hidden.
        checkCondition.setActionType(actionItem.getTagValue());
        // The result goes back to the caller under "CheckCondition" with RESULT_OK, and the screen
        // is closed.
        Intent intent = new Intent();
        intent.putExtra("CheckCondition", checkCondition);
        destoryActivity(RESULT_OK, intent);
    }

    // measures are stored as "category:text" entries separated by ';'
    private void parseMeasures(String measures) {

        // Example: "工程技术:A;培训教育:B" splits into two entries, which fill projectEdit and trainEdit
        // and tick and show those two sections. An entry whose prefix is none of the five
        // categories is skipped.
        String[] fields = measures.split(";");
        for (int i = 0; i < fields.length; i++) {
            String[] arr = fields[i].split(":");

            if ("工程技术".equals(arr[0])) {
                projectEdit.setText(arr[1]);
                technologyCheck.setChecked(true);
                technologyLayout.setVisibility(View.VISIBLE);
            } else if ("管理措施".equals(arr[0])) {
                manageEdit.setText(arr[1]);
                manageCheck.setChecked(true);
                manageLayout.setVisibility(View.VISIBLE);
            } else if ("培训教育".equals(arr[0])) {
                trainEdit.setText(arr[1]);
                educationCheck.setChecked(true);
                educationLayout.setVisibility(View.VISIBLE);
            } else if ("应急处置".equals(arr[0])) {
                disposeEdit.setText(arr[1]);
                disposeCheck.setChecked(true);
                disposeLayout.setVisibility(View.VISIBLE);
            } else if ("个体防护".equals(arr[0])) {
                protectionEdit.setText(arr[1]);
                defendCheck.setChecked(true);
                defendLayout.setVisibility(View.VISIBLE);
            }
        }

        // In read-only mode a string with no ';' is shown whole in the single plain field, so even
        // a lone "工程技术:A" appears with its prefix, and an empty string shows "无整改措施说明". Otherwise
        // the per-category layout and its hint are shown.
        if (!measures.contains(";") && !reviewPresenter.editable) {
            measureEdit.setVisibility(View.VISIBLE);
            measureLayout.setVisibility(View.GONE);
            measureHintView.setVisibility(View.GONE);
            measureEdit.setText(measures);
            if (StringUtils.isEmpty(measures)) measureEdit.setText("无整改措施说明");
        } else {
            measureEdit.setVisibility(View.GONE);
            measureLayout.setVisibility(View.VISIBLE);
            measureHintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In read-only mode empty category fields get the "无整改措施说明" placeholder; this runs after
     * parseMeasures within initValueToView, so fields that were filled keep their text.
     * measureEdit is disabled here but gets no placeholder.
     */
    private void setEditable(boolean isEditable) {
        protectionEdit.setEnabled(isEditable);
        projectEdit.setEnabled(isEditable);
        disposeEdit.setEnabled(isEditable);
        manageEdit.setEnabled(isEditable);
        trainEdit.setEnabled(isEditable);
        measureEdit.setEnabled(isEditable);
        if (!isEditable) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) protectionEdit.setText("无整改措施说明");
            if (TextUtils.isEmpty(projectEdit.getText().toString())) projectEdit.setText("无整改措施说明");
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) disposeEdit.setText("无整改措施说明");
            if (TextUtils.isEmpty(manageEdit.getText().toString())) manageEdit.setText("无整改措施说明");
            if (TextUtils.isEmpty(trainEdit.getText().toString())) trainEdit.setText("无整改措施说明");
        }
    }

    /**
     * Checks visible sections in a fixed order: technology, manage, education, dispose, defend. It
     * stops at the first empty one with that section's toast. All sections are cleared first, so a
     * hidden section sends no value.
     */
    private boolean collectMeasures() {
        // The canSubmit field is written as well as returned, and onSubmitClick reads it
        // afterwards.
        canSubmit = true;
        checkCondition.setTechnology(null);
        checkCondition.setManage(null);
        checkCondition.setEducation(null);
        checkCondition.setDispose(null);
        checkCondition.setDefend(null);
        if (technologyLayout.getVisibility() == View.VISIBLE) {

            if (TextUtils.isEmpty(projectEdit.getText().toString())) {
                canSubmit = false;
                showToast("请输入工程技术的整改措施");
                return canSubmit;
            } else {
                checkCondition.setTechnology(projectEdit.getText().toString());
            }
        }

        if (manageLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(manageEdit.getText().toString())) {
                canSubmit = false;
                showToast("请输入管理措施的整改措施");
                return canSubmit;
            } else {
                checkCondition.setManage(manageEdit.getText().toString());
            }
        }

        if (educationLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(trainEdit.getText().toString())) {
                canSubmit = false;
                showToast("请输入培训教育的整改措施");
                return canSubmit;
            } else {
                checkCondition.setEducation(trainEdit.getText().toString());
            }
        }
        if (disposeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) {
                canSubmit = false;
                showToast("请输入应急处置的整改措施");
                return canSubmit;
            } else {
                checkCondition.setDispose(disposeEdit.getText().toString());
            }
        }

        if (defendLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) {
                canSubmit = false;
                showToast("请输入个体防护的整改措施");
                return canSubmit;
            } else {
                checkCondition.setDefend(protectionEdit.getText().toString());
            }
        }

        return canSubmit;
    }

    /**
     * Each remark becomes a numbered grey line. For remarks ["a","b"] the string is "1. <font
     * color=\"#999999\">a</font> <br />2. ..." and Html.fromHtml turns it into styled text.
     */
    private void showRemarks() {
        ArrayList<String> remarks = reviewPresenter.dangerPart.getRemarks();
        String html = "";
        for (int i = 0; i < remarks.size(); i++) {
            html += (i + 1) + ". <font color=\"#999999\">" + remarks.get(i) + "</font> <br />";
        }
        riskRemarkView.setText(Html.fromHtml(html));

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
