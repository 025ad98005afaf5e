/*
 * Drives the form for collecting one business record: it picks which license-dependent fields are
 * shown, fills them from a passed-in Business or from license recognition, and returns the edited
 * Business to the caller. The presenter owns the Business model and option lists, and calls back
 * into this activity through initSuccess, initValueToView, uploadFileSuccess,
 * collectionDuplicateSuccess and submit. Each CardItem keeps both display text and a SimpleItem
 * tag, and syncFormToModel copies them into presenter.business. That model is written on submit,
 * on back, and once at start-up before the snapshot that later decides whether leaving needs a
 * confirmation.
 */
package com.za.education.page.PostBusiness;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.utils.DateUtil;
import com.common.utils.FileUtils;
import com.common.utils.RandomUtil;
import com.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.apkfuns.logutils.LogUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.Config;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/service/postbusiness")
public class PostBusinessActivity extends TakePhotoActivity<PostBusinessContract.PostBusinessView, PostBusinessContract.BasePostBusinessPresenter> implements
        PostBusinessContract.PostBusinessView {
    public static final String TAG = "PostBusinessActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_licenseType)
    private CardItem licenseTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_uploadLicense)
    private CardItem licenseUploadItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private CardItem nameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_code)
    private CardItem creditCodeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_orgType)
    private CardItem orgTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_juridicalPerson)
    private CardItem legalPersonItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_createDate)
    private CardItem createDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_registerAddress)
    private CardItem registerAddressItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_managerAddress)
    private CardItem managerAddressItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_card_due)
    private CardItem cardDueItem;
    /**
     * Same instance getPresenter creates lazily, so field access and the base class share one
     * presenter.
     */
    private PostBusinessPresenter presenter;
    private String currentAddress;
    private String placeName;
    /**
     * Seeds the creation-date picker; set when a date is picked or loaded from an existing record.
     */
    private Calendar createCalendar = Calendar.getInstance();
    /**
     * Seeds the due-date picker; updated only from the calendar, not by the fixed long-term date.
     */
    private Calendar dueCalendar = Calendar.getInstance();
    /**
     * Fields checked by validateCardItemForm on confirm; rebuilt by showTakeError whenever the
     * license type changes.
     */
    private List<CardItem> shownItems = new ArrayList<>();
    /**
     * Fields whose clickability setCanEdit toggles; always a copy of shownItems.
     */
    private List<CardItem> editableItems = new ArrayList<>();
    private String licenseTypeName = "事业单位法人证书";
    private boolean isEdit;
    /**
     * 1 means the date picker edits the creation date, 2 the card due date; read by both
     * showDatePicker and dateSetListener.
     */
    private int pickerMode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("数据采集");
        requestToolBar();
        showBottomButton("确定", clickListener);
        // The intent extras prefill both addresses and the name; in edit mode initValueToView
        // later overwrites any of them that the record has non-empty.
        currentAddress = getIntent().getStringExtra("CurrentAddress");
        if (!StringUtils.isEmpty(currentAddress)) {
            bindCardItem(managerAddressItem, new SimpleItem(currentAddress));
            bindCardItem(registerAddressItem, new SimpleItem(currentAddress));
        }
        initOrgTypeItem();
        placeName = getIntent().getStringExtra("PlaceName");
        if (!StringUtils.isEmpty(placeName)) {
            bindCardItem(nameItem, new SimpleItem(placeName));
        }
        // Binding today's date as the tag gives syncFormToModel a parseable creation date even if
        // the user never opens the picker.
        bindCardItem(createDateItem, new SimpleItem(DateUtil.formatNow(DateUtil.DATE_FORMAT.toPattern())));
        // Loads the option lists and the business. This must come before syncFormToModel, which
        // writes into presenter.business.
        presenter.init();
        // Syncing before the snapshot makes it hold the same form-derived values back() will sync
        // later, so an untouched form compares as unchanged.
        syncFormToModel();
        presenter.takeSnapshot();
    }

    private void initOrgTypeItem() {
        Config config = AppDataStore.getInstance().getConfig();
        orgTypeItem.setLabelText(config.getShowConfig().getFormatCollectBusinessName());
        orgTypeItem.setRequiredErrorMsg("请选择" + config.getShowConfig().getFormatCollectBusinessName());
    }

    /**
     * Rebuilds the shown field set for a license type and clears the credit code. For either type
     * the final order is license type, upload, name, credit code, org type, legal person, creation
     * date, register address, manager address, due date: upload is inserted at index 1, then
     * credit code at 3 after the shift.
     */
    private void showTakeError(String licenseName) {
        licenseTypeName = licenseName;
        shownItems.clear();
        editableItems.clear();
        // A null result leaves licenseTypeItem's previous text and tag in place.
        SimpleItem item = presenter.findLicenseItemByName(licenseName);
        if (item != null) {
            bindCardItem(licenseTypeItem, item);
        }
        shownItems.add(licenseTypeItem);
        shownItems.add(nameItem);
        shownItems.add(orgTypeItem);
        shownItems.add(legalPersonItem);
        shownItems.add(createDateItem);
        shownItems.add(registerAddressItem);
        shownItems.add(managerAddressItem);
        shownItems.add(cardDueItem);
        // Reset here because any change of license type discards the previously entered credit
        // code.
        creditCodeItem.setEditInputType(1);
        bindCardItem(creditCodeItem, new SimpleItem(""));
        if ("事业单位法人证书".equals(licenseName)) {
            licenseUploadItem.setVisibility(View.VISIBLE);
            shownItems.add(1, licenseUploadItem);
            // Form type 1 leaves org type blank with input type 3 for the user to choose; other
            // types preset a fixed value with input type 2.
            if (presenter.dataRepository.resolveRectifyFormType() == 1) {
                orgTypeItem.setEditInputType(3);
                bindCardItem(orgTypeItem, new SimpleItem(""));
            } else {
                orgTypeItem.setEditInputType(2);
                bindCardItem(orgTypeItem, new SimpleItem("事业单位"));
            }
            shownItems.add(3, creditCodeItem);
            registerAddressItem.setEditInputType(1);
        } else {
            licenseUploadItem.setVisibility(View.VISIBLE);
            shownItems.add(1, licenseUploadItem);
            if (presenter.dataRepository.resolveRectifyFormType() == 1) {
                orgTypeItem.setEditInputType(3);
                bindCardItem(orgTypeItem, new SimpleItem(""));
            } else {
                orgTypeItem.setEditInputType(2);
                bindCardItem(orgTypeItem, new SimpleItem("民办非企业单位登记证书"));
            }
            shownItems.add(3, creditCodeItem);
            registerAddressItem.setEditInputType(1);
        }
        // setCanEdit only touches this list, so it must run after this method has filled it.
        editableItems.addAll(shownItems);
    }

    /**
     * The shown text and the tag can differ. syncFormToModel reads the tag value for license
     * type, license URL, org type and both dates, and the text for typed fields.
     */
    private void bindCardItem(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }

    private void syncFormToModel() {
        // Empty values become null rather than empty strings in the model; the two date fields
        // instead go through parseMillis on the tag value.
        presenter.business.setLicenseType(!StringUtils.isEmpty(licenseTypeItem.getTagValue()) ? licenseTypeItem.getTagValue() : null);
        presenter.business.setLicenseUrl(!StringUtils.isEmpty(licenseUploadItem.getTagValue()) ? licenseUploadItem.getTagValue() : null);
        presenter.business.setName(!StringUtils.isEmpty(nameItem.getText()) ? nameItem.getText() : null);
        presenter.business.setCreditCode(!StringUtils.isEmpty(creditCodeItem.getText()) ? creditCodeItem.getText() : null);
        presenter.business.setEnterpriseType(!StringUtils.isEmpty(orgTypeItem.getTagValue()) ? orgTypeItem.getTagValue() : null);
        presenter.business.setLegalPerson(!StringUtils.isEmpty(legalPersonItem.getText()) ? legalPersonItem.getText() : null);
        presenter.business.setRegisterDate(DateUtil.parseMillis(createDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
        presenter.business.setRegisterAddress(!StringUtils.isEmpty(registerAddressItem.getText()) ? registerAddressItem.getText() : null);
        presenter.business.setBusinessAddress(!StringUtils.isEmpty(managerAddressItem.getText()) ? managerAddressItem.getText() : null);
        presenter.business.setDueDate(DateUtil.parseMillis(cardDueItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
    }

    /**
     * In new mode a duplicate check runs first and the presenter then calls either
     * collectionDuplicateSuccess or submit; edit mode submits at once.
     */
    private View.OnClickListener clickListener = view -> {
        if (validateCardItemForm(shownItems)) {
            if (presenter.mode == PostBusinessPresenter.MODE_NEW) {
                presenter.checkDuplicate(placeName, nameItem.getText(), legalPersonItem.getText());
            } else {
                submit();
            }
        }
    };

    /**
     * Hands the synced Business back to the caller under the "Business" extra with RESULT_OK and
     * closes the screen.
     */
    public void submit() {
        syncFormToModel();
        Intent intent = new Intent();
        intent.putExtra("Business", presenter.business);
        destoryActivity(Activity.RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 19000 is the request code used when opening the camera route in
            // handlePermissionResult; its result carries the compressed and original file paths.
            case 19000:
                String photoPath = data.getStringExtra("CompressPath");
                String originPath = data.getStringExtra("OriginPath");
                getImage(photoPath, originPath);
                break;
            default:
                break;
        }
    }

    @Override
    public void handlePermissionResult(int request, boolean isGranted) {
        super.handlePermissionResult(request, isGranted);
        // Request 1 is issued by the license-upload field; on grant the user picks a photo source
        // from durationItems, and the option value decides between the camera route and the
        // inherited gallery picker.
        if (request == 1 && isGranted) {
            DialogHelper.showListPicker(this, presenter.durationItems, (SimpleItem) null, (position, view) -> {
                SimpleItem item = (SimpleItem) view.getTag();
                if (item.getValue().equals("拍照")) {
                    openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
                } else if (item.getValue().equals("从相册选取")) {
                    selectPhoto();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_licenseType: {
                // Choosing a license type calls showTakeError, which rebuilds the shown fields and
                // clears the credit code.
                DialogHelper.showListPicker(this, presenter.licenseTypeItems, licenseTypeItem.getCurrentTag(), (position, view) -> {
                    SimpleItem item = (SimpleItem) view.getTag();
                    showTakeError(item.getValue());
                });
            }
            break;
            case R.id.edt_orgType: {
                DialogHelper.showListPicker(this, presenter.orgTypeItems, orgTypeItem.getCurrentTag(), (position, view) -> {
                    SimpleItem item = (SimpleItem) view.getTag();
                    bindCardItem(orgTypeItem, item);
                });
            }
            break;
            case R.id.edt_createDate: {
                pickerMode = 1;
                showDatePicker();
            }
            break;
            case R.id.edt_uploadLicense: {
                requestPermission(1);
            }
            break;
            case R.id.edt_card_due: {
                // A choice of "是" binds the fixed date 2099-12-31 with no calendar; any other
                // choice opens the calendar in due-date mode.
                DialogHelper.showPicker(this, presenter.ideTypeItems, "证件是否长期", cardDueItem.getCurrentTag(), (position, view) -> {
                    SimpleItem item = (SimpleItem) view.getTag();
                    if ("是".equals(item.getValue())) {
                        bindCardItem(cardDueItem, new SimpleItem("2099-12-31"));
                    } else {
                        pickerMode = 2;
                        showDatePicker();
                    }
                });
            }
            break;
        }
    }

    /**
     * 根据pickerMode显示成立日期或证件有效期的日期选择
     */
    private void showDatePicker() {
        // Each mode opens the dialog at its own calendar, so it starts on the last picked or
        // loaded date.
        if (pickerMode == 1) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, createCalendar.get(Calendar.YEAR), createCalendar.get(Calendar.MONTH),
                    createCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, dueCalendar.get(Calendar.YEAR), dueCalendar.get(Calendar.MONTH),
                    dueCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // Picked dates use Calendar's zero-based month as the dialog passes it.
            Calendar now = Calendar.getInstance();
            if (pickerMode == 1) {
                // Cloning now keeps the current time of day, so picking today gives the same
                // instant as now and passes the future check, while tomorrow is rejected with a
                // toast and the old date kept.
                Calendar inputCalendar = (Calendar) now.clone();
                inputCalendar.set(year, monthOfYear, dayOfMonth);
                if (inputCalendar.getTimeInMillis() > now.getTimeInMillis()) {
                    showToast("成立时间不能超过今天");
                    return;
                }
                createCalendar = inputCalendar;
                bindCardItem(createDateItem, new SimpleItem(DateUtil.formatMillis(createCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
            } else {
                // Due dates have no range check; any picked date is accepted.
                Calendar inputCalendar = Calendar.getInstance();
                inputCalendar.set(year, monthOfYear, dayOfMonth);
                dueCalendar = inputCalendar;
                bindCardItem(cardDueItem, new SimpleItem(DateUtil.formatMillis(dueCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
            }
        }
    };

    /**
     * Creates the presenter on first call and returns the same one afterwards.
     */
    @Override
    public PostBusinessContract.BasePostBusinessPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PostBusinessPresenter();
        }
        return presenter;
    }

    /**
     * Called by presenter.init in both modes; the form is built from the model's license type,
     * which is the default type for a new record.
     */
    @Override
    public void initSuccess() {
        showTakeError(presenter.business.getLicenseType());
        // IsEdit decides whether fields are clickable and the confirm button is visible; it also
        // gates the discard prompt in back().
        isEdit = getBundle().getBoolean("IsEdit");
        setCanEdit(isEdit);
    }

    /**
     * Only overwrites fields whose model value is non-empty, or positive for dates, so prefilled
     * or typed values otherwise stay.
     */
    @Override
    public void initValueToView() {
        if (presenter.findCurrentLicenseItem() != null) {
            bindCardItem(licenseTypeItem, presenter.findCurrentLicenseItem());
        }
        if (!StringUtils.isEmpty(presenter.business.getLicenseUrl())) {
            licenseUploadItem.setImage(presenter.business.getLicenseUrl());
            bindCardItem(licenseUploadItem, new SimpleItem(presenter.business.getLicenseUrl()));
        }
        if (!StringUtils.isEmpty(presenter.business.getName())) {
            bindCardItem(nameItem, new SimpleItem(presenter.business.getName()));
        }
        if (!StringUtils.isEmpty(presenter.business.getEnterpriseType())) {
            bindCardItem(orgTypeItem, new SimpleItem(presenter.business.getEnterpriseType()));
        }
        if (presenter.business.getRegisterDate() > 0) {
            createCalendar.setTimeInMillis(presenter.business.getRegisterDate());
            bindCardItem(createDateItem, new SimpleItem(DateUtil.formatMillis(presenter.business.getRegisterDate(), DateUtil.DATE_FORMAT)));
        }
        if (!StringUtils.isEmpty(presenter.business.getRegisterAddress())) {
            bindCardItem(registerAddressItem, new SimpleItem(presenter.business.getRegisterAddress()));
        }
        if (!StringUtils.isEmpty(presenter.business.getBusinessAddress())) {
            bindCardItem(managerAddressItem, new SimpleItem(presenter.business.getBusinessAddress()));
        }
        if (presenter.business.getDueDate() > 0) {
            dueCalendar.setTimeInMillis(presenter.business.getDueDate());
            bindCardItem(cardDueItem, new SimpleItem(DateUtil.formatMillis(presenter.business.getDueDate(), DateUtil.DATE_FORMAT)));
        }
        // A new record takes legal person and credit code from idCard, which recognizeLicense
        // fills before calling this method.
        if (presenter.mode == PostBusinessPresenter.MODE_EDIT) {
            if (!StringUtils.isEmpty(presenter.business.getLegalPerson())) {
                bindCardItem(legalPersonItem, new SimpleItem(presenter.business.getLegalPerson()));
            }
            if (!StringUtils.isEmpty(presenter.business.getCreditCode())) {
                bindCardItem(creditCodeItem, new SimpleItem(presenter.business.getCreditCode()));
            }
        } else {
            if (!StringUtils.isEmpty(presenter.idCard.getIdeName())) {
                bindCardItem(legalPersonItem, new SimpleItem(presenter.idCard.getIdeName()));
            }
            if (!StringUtils.isEmpty(presenter.idCard.getIdeNo())) {
                bindCardItem(creditCodeItem, new SimpleItem(presenter.idCard.getIdeNo()));
            }
        }
    }

    /**
     * Runs after the presenter stores the uploaded path as the license URL; it then asks for
     * recognition with a type key chosen from the current license-type tag.
     */
    @Override
    public void uploadFileSuccess() {
        licenseUploadItem.setImage(presenter.business.getLicenseUrl());
        // Binding the tag is what lets syncFormToModel pick up the license URL; setImageUrl
        // alone does not.
        bindCardItem(licenseUploadItem, new SimpleItem(presenter.business.getLicenseUrl()));
        String licenseType;
        if ("事业单位法人证书".equals(licenseTypeItem.getTagValue())) {
            licenseType = "legal_person_license";
        } else {
            licenseType = "private_license";
        }
        presenter.recognizeLicense(presenter.business.getLicenseUrl(), licenseType);
    }

    /**
     * Fills the name, code, legal person and license image with random sample values.
     */
    public void setDefaultValue() {
        // Name, code and legal person are set as text only, which syncFormToModel reads as text.
        nameItem.setText(RandomUtil.randomBusinessName());
        creditCodeItem.setText(RandomUtil.randomString(18));
        legalPersonItem.setText(RandomUtil.randomPersonName());
        licenseUploadItem.setImage("https://static.media-host.example/5,39b1bfe006");
        bindCardItem(licenseUploadItem, new SimpleItem("https://static.media-host.example/5,39b1bfe006"));
    }

    /**
     * Shown when the duplicate check reports a match; submit only runs if the user confirms.
     */
    @Override
    public void collectionDuplicateSuccess() {
        DialogHelper.showAlert(this, "温馨提示", "该" + AppDataStore.getInstance().getPlaceName() + "可能已经采集,"
                + " " + "是否继续采集", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submit();
            }
        });
    }

    @Override
    public void getImage(String path, String originPath) {
        LogUtils.d("compress：" + FileUtils.formatSize(new File(path).length()));
        LogUtils.d("origin：" + FileUtils.formatSize(new File(originPath).length()));
        // Keeps exactly one path, so onImagesUploaded's index 0 is this photo.
        presenter.imagePaths.clear();
        presenter.imagePaths.add(path);
        presenter.uploadImages("business_license");
    }

    public void setCanEdit(boolean bool) {
        for (CardItem item : editableItems) {
            item.setCanClick(bool);
        }
        // The bottom confirm button follows the same flag, so a read-only form cannot be
        // submitted.
        mFxRelativeLayout.getRlBottomButton().setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through back() so the discard prompt also applies to the hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // Syncing first makes the change check see the current form instead of the last synced
        // state.
        syncFormToModel();
        if (presenter.isBusinessChanged() && isEdit) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失数据，确认退出吗？", "确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                destoryActivity();
            });
        } else {
            destoryActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_business;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
