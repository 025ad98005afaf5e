/*
 * Shows and edits the result of one safety check for a place, with CheckRecordPresenter owning the
 * CheckRecord and every list this screen reads. The presenter loads the record and any saved
 * draft, then calls initValueToView to fill the cards. Picker screens opened from onClick return
 * through onActivityResult, and each change is written to a draft by saveFormDraft. Submitting or
 * previewing validates cards, copies the signature, contact name and mobile into the record, sets
 * presenter.action and starts collectImages, so the upload outcome decides between final
 * submission and report preview. Adding a photo goes through a permission request and a source
 * picker before getImage stores the path.
 */
package com.za.education.page.CheckRecord;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.Checker;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;
import com.za.education.util.NetworkUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/checkrecord")
public class CheckRecordActivity extends TakePhotoActivity<CheckRecordContract.CheckRecordView,
        CheckRecordContract.CheckRecordPresenterBase> implements CheckRecordContract.CheckRecordView {

    public static final String TAG = "CheckRecordActivity";

    /**
     * Created lazily by getPresenter; all screen data lives in it, and the cards only mirror its
     * CheckRecord.
     */
    private CheckRecordPresenter presenter;

    @ViewInject(viewId = R.id.edt_businessName)
    private CardItem businessNameItem;
    @ViewInject(viewId = R.id.edt_juridicalPerson)
    private CardItem juridicalPersonItem;
    @ViewInject(viewId = R.id.edt_phone)
    private CardItem phoneItem;
    @ViewInject(viewId = R.id.edt_checkDate)
    private CardItem checkDateItem;
    @ViewInject(viewId = R.id.edt_checker)
    private CardItem checkerItem;
    @ViewInject(viewId = R.id.edt_checkResult)
    private CardItem checkResultItem;
    @ViewInject(viewId = R.id.edt_checkCorrect)
    private CardItem correctItem;
    @ViewInject(viewId = R.id.edt_sign)
    private CardItem signItem;
    @ViewInject(viewId = R.id.edt_report)
    private CardItem reportItem;
    @ViewInject(viewId = R.id.edt_recheck_report)
    private CardItem recheckReportItem;
    @ViewInject(viewId = R.id.edt_check_report)
    private CardItem checkReportItem;
    @ViewInject(viewId = R.id.work_photos)
    private PhotosView photosView;
    @ViewInject(viewId = R.id.hint_work_photo_error)
    private TextView photoErrorHint;

    /**
     * Cards validated on every submit, filled in initialize with the legal person, phone and
     * checker cards.
     */
    private List<CardItem> requiredItems = new ArrayList<>();
    /**
     * Validated only when the record has risk; initValueToView adds correctItem here when
     * isHaveRisk is true.
     */
    private List<CardItem> riskItems = new ArrayList<>();
    /**
     * Holds only the signature card, which onSubmit validates last.
     */
    private List<CardItem> signRequiredItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.bottom_edge_distance));
        super.setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("检查结果");
        requestToolBar();
        // loadData only starts the record request; the card lists below are filled at once, while
        // card values arrive later when the presenter calls initValueToView after the draft
        // lookup.
        presenter.loadData();

        requiredItems.add(juridicalPersonItem);
        requiredItems.add(phoneItem);
        requiredItems.add(checkerItem);
        signRequiredItems.add(signItem);
    }


    /**
     * Used in both edit and view mode; in view mode the button is given empty text but still
     * routes to onSubmit.
     */
    private View.OnClickListener bottomButtonListener = view -> onSubmit(view);

    /**
     * Checks run in a fixed order and stop at the first failure: at least one work photo, then the
     * always-required cards, then the risk cards if the record has risk, then the signature.
     * Example: a record with no photos shows photoErrorHint and returns before any card is
     * validated.
     */
    private void onSubmit(View v) {
        if (CollectionUtil.isEmpty(presenter.checkRecord.getCheck().getCheckersImage())) {
            photoErrorHint.setVisibility(View.VISIBLE);
            return;
        }
        if (!validateCardItemForm(requiredItems)) {
            return;
        }
        if (presenter.checkRecord.isHaveRisk()) {
            if (!validateCardItemForm(riskItems)) {
                return;
            }
        }
        if (!validateCardItemForm(signRequiredItems)) {
            return;
        }
        // With no network nothing happens: no request starts and action keeps its previous value.
        if (NetworkUtil.isNetworkAvailable()) {
            // action is set before collectImages. onImagesUploaded reads it later to choose final
            // submission over the report preview.
            presenter.action = "submit";
            // These values are copied from the UI into the record just before upload, because
            // buildReportRequest reads signature, contact name and mobile from the record, not
            // from the cards.
            presenter.checkRecord.getCheck().setCorrectImage(presenter.signImage);
            presenter.checkRecord.getCheck().setMasterName(juridicalPersonItem.getText());
            presenter.checkRecord.getCheck().setMasterMobile(phoneItem.getText());
            presenter.collectImages();
        }
    }

    /**
     * Each request code matches an openActivity call: 12000 checker picker, 13000 correction list,
     * 11000 signature, 19000 camera. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 12000) {
            ArrayList<Checker> checkers = data.getParcelableArrayListExtra("Checkers");
            // The picker returns checkers with selection flags; replacing presenter.checkers makes
            // rebuildCheckerLists keep only the selected ones. Example: three returned with two
            // selected gives two names, so the card shows the first name followed by 等.
            presenter.checkers.clear();
            presenter.checkers.addAll(checkers);
            presenter.rebuildCheckerLists();
            // Same display rule as showCheckerNames; it needs at least one selected checker, since
            // get(0) is read unconditionally.
            String name = presenter.checkerNames.get(0);
            name = presenter.checkerNames.size() > 1 ? name + "等" : name;
            bindItem(checkerItem, new SimpleItem(name));
            saveFormDraft();
        } else if (requestCode == 13000) {
            presenter.checkRecord.getCheck().setCorrectDeadline(data.getStringExtra
                    ("DeadLineDate"));
            // The returned deadline and conditions replace the record's corrections and are what
            // buildReportRequest later sends.
            presenter.setCorrects(data.getParcelableArrayListExtra("CheckConditions"));
            bindItem(correctItem, new SimpleItem("已完成"));
            // The completion flag is stored in the record, so a restored draft shows corrections
            // as done in edit mode (see initValueToView).
            presenter.checkRecord.setCheckComplete(true);
            saveFormDraft();
        } else if (requestCode == 11000) {
            // The signature URL is kept in signImage, which saveFormDraft and both upload paths
            // copy into the record as its correct image.
            presenter.signImage = data.getStringExtra("SignatureUrl");
            signItem.setImage(presenter.signImage, false);
            bindItem(signItem, new SimpleItem(presenter.signImage));
            saveFormDraft();
        } else if (requestCode == 19000) {
            // Camera results arrive as a compressed and an original path and go through getImage
            // like any other picked photo.
            getImage(data.getStringExtra("CompressPath"), data.getStringExtra("OriginPath"));
        }
    }

    /**
     * Expects checkerNames to hold at least one entry; with more than one, only the first is
     * shown, followed by 等.
     */
    private void showCheckerNames() {
        String name = presenter.checkerNames.get(0);
        name = presenter.checkerNames.size() > 1 ? name + "等" : name;
        bindItem(checkerItem, new SimpleItem(name));
    }

    /**
     * The SimpleItem is stored as the card's tag as well as its text, so the bound value can be
     * read back from the view.
     */
    private void bindItem(CardItem cardItem, SimpleItem item) {
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
    }

    /**
     * Only the checker, correction and signature screens are opened with request codes and report
     * back through onActivityResult; the result list, check parts and documents open without one,
     * so nothing returns from them.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_checker:
                openActivity("/service/checker", 12000, false,
                        "Checkers", presenter.checkerIds,
                        "IsEdit", presenter.isEdit);
                break;
            case R.id.edt_checkResult:
                openActivity("/service/checkConditions", false,
                        "correct", presenter.checkRecord.getCorrect(),
                        "CheckResultType", 1,
                        "mIsEdit", presenter.isEdit);
                break;
            case R.id.edt_checkCorrect:
                openActivity("/service/checkConditions", 13000, false,
                        "correct", presenter.checkRecord.getCorrect(),
                        "IsEdit", presenter.isEdit,
                        "CheckResultType", 2,
                        "correctDeadline", presenter.checkRecord.getCheck().getCorrectDeadline());
                break;
            case R.id.edt_checkPart:
                openActivity("/service/simpleList", false, "Title", "检查部位",
                        "Data", presenter.checkPartNames);
                break;
            case R.id.edt_report:
                // Preview validates only the risk cards; photos, required cards and signature are
                // not checked here, unlike onSubmit.
                if (presenter.checkRecord.isHaveRisk()) {
                    if (!validateCardItemForm(riskItems)) {
                        return;
                    }
                }
                if (NetworkUtil.isNetworkAvailable()) {
                    // Same preparation as onSubmit, but action "report" makes onImagesUploaded
                    // request a preview instead of the final submission.
                    presenter.action = "report";
                    presenter.checkRecord.getCheck().setCorrectImage(presenter.signImage);
                    presenter.checkRecord.getCheck().setMasterName(juridicalPersonItem.getText());
                    presenter.checkRecord.getCheck().setMasterMobile(phoneItem.getText());
                    presenter.collectImages();
                }
                break;
            case R.id.edt_sign:
                openActivity("/service/signature", 11000);
                break;
            case R.id.edt_recheck_report:
                openActivity("/service/fileDiaplay", false,
                        "DocUrl", presenter.checkRecord.getCheck().getCorrectInstrumentUrl(),
                        "DocNo", presenter.checkRecord.getCheck().getCorrectInstrumentNo(),
                        "placeId", presenter.checkRecord.getPlace().getId(),
                        "Share", true);
                break;
            case R.id.edt_check_report:
                openActivity("/service/fileDiaplay", false,
                        "DocUrl", presenter.checkRecord.getCheck().getResultInstrumentUrl(),
                        "DocNo", presenter.checkRecord.getCheck().getResultInstrumentNo(),
                        "placeId", presenter.checkRecord.getPlace().getId(),
                        "Share", true);
                break;
            default:
                break;
        }
    }

    @Override
    public CheckRecordContract.CheckRecordPresenterBase getPresenter() {
        // Creates the presenter on the first call; later calls return the same instance.
        if (presenter == null) {
            presenter = new CheckRecordPresenter();
        }
        return presenter;
    }

    /**
     * Called by the presenter once the record and any matching draft are loaded; fills every card
     * from presenter.checkRecord and switches between edit and view mode.
     */
    @Override
    public void initValueToView() {
        // A risky record shows the correction card and adds it to the risk validation list.
        if (presenter.checkRecord.isHaveRisk()) {
            correctItem.setVisibility(View.VISIBLE);
            riskItems.add(correctItem);
        }
        // Edit mode shows the submit button and lets the contact and signature cards be tapped;
        // view mode disables them and marks corrections complete.
        if (presenter.isEdit) {
            showBottomButton("确定提交", bottomButtonListener);
            mToolBarData.setNavigationRightText("");
            juridicalPersonItem.setCanClick(true);
            phoneItem.setCanClick(true);
            signItem.setCanClick(true);
        } else {
            showBottomButton("", bottomButtonListener);
            juridicalPersonItem.setCanClick(false);
            phoneItem.setCanClick(false);
            signItem.setCanClick(false);
            bindItem(correctItem, new SimpleItem("已完成"));
        }
        // A stored signature, from the server record or a restored draft, is shown on the
        // signature card.
        if (!StringUtils.isEmpty(presenter.checkRecord.getCheck().getCorrectImage())) {
            signItem.setImage(presenter.checkRecord.getCheck().getCorrectImage(), false);
            bindItem(signItem, new SimpleItem(presenter.checkRecord.getCheck().getCorrectImage()));
        }
        // Edit mode offers the preview entry and hides both stored documents.
        if (presenter.isEdit) {
            reportItem.setVisibility(View.VISIBLE);
            recheckReportItem.setVisibility(View.GONE);
            checkReportItem.setVisibility(View.GONE);
        } else {
            reportItem.setVisibility(View.GONE);
            // In view mode, each document entry appears only when both its number and its URL pass
            // the StringUtils.isEmpty checks.
            if (!StringUtils.isEmpty(presenter.checkRecord.getCheck().getResultInstrumentNo()) && !StringUtils
                    .isEmpty(presenter.checkRecord.getCheck().getResultInstrumentUrl())) {
                checkReportItem.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(presenter.checkRecord.getCheck().getCorrectInstrumentNo()) && !StringUtils
                    .isEmpty(presenter.checkRecord.getCheck().getCorrectInstrumentUrl())) {
                recheckReportItem.setVisibility(View.VISIBLE);
            }
        }

        showCheckerNames();
        requestToolBar();

        // Contact cards start from the place's main name and mobile; edited values are read back
        // from the cards by saveFormDraft and the submit paths.
        bindItem(businessNameItem, new SimpleItem(presenter.checkRecord.getPlace().getBusinessName
                ()));
        bindItem(juridicalPersonItem, new SimpleItem(presenter.checkRecord.getPlace().getMainName
                ()));
        bindItem(phoneItem, new SimpleItem(presenter.checkRecord.getPlace().getMainMobile()));

        bindItem(checkDateItem, new SimpleItem(presenter.checkRecord.getCheck().getCheckTimeEnd()));

        // Without risk the result card shows fixed text and cannot be opened.
        if (!presenter.checkRecord.isHaveRisk()) {
            checkResultItem.setCanClick(false);
            bindItem(checkResultItem, new SimpleItem("未发现安全隐患"));
        } else {
            correctItem.setVisibility(View.VISIBLE);
        }
        // In edit mode completion shows only after checkComplete was set by the correction screen,
        // in this session or in a restored draft.
        if (presenter.checkRecord.isCheckComplete() && presenter.isEdit) {
            bindItem(correctItem, new SimpleItem("已完成"));
        }


        // Photos are removable, and an add button is appended, only in edit mode.
        photosView.addPhotos(presenter.checkRecord.getCheck().getCheckersImage(), presenter.isEdit);
        if (presenter.isEdit) {
            photosView.addAddButton(R.drawable.ic_add);
        }
        // Tapping a photo opens it full size; the add button goes through the permission request
        // in onPhotoClick.
        photosView.setOnItemClickListener(view -> onPhotoClick(view));
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The view tag holds the photo path, which identifies the photo both in the view
                // and in the record list.
                String path = (String) view.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除",
                        (dialog, which) -> removeImage(path, dialog, which));
            }

            // Removes the path from the view and the record, then saves the draft so a restored
            // draft matches the screen.
            private void removeImage(String path, DialogInterface dialog, int which) {
                photosView.removePhoto(path);
                presenter.checkRecord.getCheck().getCheckersImage().remove(path);
                saveFormDraft();
            }
        });
    }


    private void onPhotoClick(View view) {
        // A tag that StringUtils.isEmpty accepts leads to the permission request (code 1). Any other tag opens the
        // full-size image.
        if (StringUtils.isEmpty((String) view.getTag())) {
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean success) {
        super.handlePermissionResult(requestCode, success);
        // Code 1 matches onPhotoClick. The picker options come from getPhotoSourceOptions, which
        // was loaded into photoSourceOptions.
        if (requestCode == 1 && success) {
            DialogHelper.showListPicker(CheckRecordActivity.this, presenter.photoSourceOptions, null,
                    (position, view) -> onPhotoActionChosen(position, view));
        }
    }

    /**
     * Options are matched by the text of the SimpleItem in the view tag, so labels from
     * getPhotoSourceOptions must equal these strings; any other label does nothing.
     */
    private void onPhotoActionChosen(int pos, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        if (item.getValue().equals("拍照")) {
            openActivity("/service/prettyCamera", 19000,
                    R.anim.push_bottom_in, 0,
                    false);
        } else if (item.getValue().equals("从相册选取")) {
            selectPhoto();
        }
    }

    /**
     * 接受拍照或从相册选取的图片
     */
    @Override
    public void getImage(String compressPath, String originPath) {
        // Only the compressed path is stored and shown; it is what collectImages later picks up
        // for upload. Adding a photo also hides the missing-photo hint and saves the draft.
        super.getImage(compressPath, originPath);
        presenter.checkRecord.getCheck().getCheckersImage().add(compressPath);
        photosView.addPhoto(compressPath);
        photoErrorHint.setVisibility(View.GONE);
        saveFormDraft();
    }

    /**
     * The presenter calls this after starting a report preview, so the draft is saved with the
     * record as it stands after upload.
     */
    @Override
    public void initSaveDraft() {
        saveFormDraft();
    }

    /**
     * Copies UI-held values into the record before persisting it: signature, contact name and
     * mobile from the cards, plus checker names and ids, the ids as JSON. The write itself runs on
     * an IO thread in the presenter.
     */
    private void saveFormDraft() {
        presenter.checkRecord.getCheck().setCorrectImage(presenter.signImage);
        presenter.checkRecord.getCheck().setMasterName(juridicalPersonItem.getText());
        presenter.checkRecord.getCheck().setMasterMobile(phoneItem.getText());
        presenter.checkRecord.getCheck().setCheckersUserName(presenter.checkerNames);
        presenter.checkRecord.getCheck().setCheckers(JsonUtils.toJson(presenter.checkerIds));
        presenter.saveDraft();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_record;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
