/*
 * Shows the form for one post license: the confirm button validates the cards, copies their values
 * into the presenter's license and posts it as an event, while back (button or key) may ask before
 * discarding edits. PostEmploymentLicensePresenter holds the shared state: the license being
 * edited, its untouched clone, the name groups and the photo sources. Presenter init must run from
 * initialize so that license exists before any card, dialog or back handler reads it. The photo
 * flow runs from a permission request, to a source picker, to the camera or album, to an upload,
 * and then to uploadFileSuccess, which shows the image.
 */
package com.za.education.page.PostEmploymentLicense;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.SimpleItemListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for one post license. Confirm posts event ADD_EMPLOYMENT_LICENSES with the license, which the list page
 * handles; leaving by back sends nothing.
 */
@Route(path = "/service/postemploymentlicense")
public class PostEmploymentLicenseActivity extends TakePhotoActivity<PostEmploymentLicenseContract.PostEmploymentLicenseView,
        PostEmploymentLicenseContract.PostEmploymentLicensePresenterBase>
        implements PostEmploymentLicenseContract.PostEmploymentLicenseView {

    public static final String TAG = PostEmploymentLicenseActivity.class.getSimpleName();

    private PostEmploymentLicensePresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employmentLicenseName)
    private CardItem licenseNameItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employmentLicensePhoto)
    private CardItem licensePhotoItem;

    /**
     * 到期年月
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_yearDate)
    private CardItem yearDateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employmentPeopleName)
    private CardItem peopleNameItem;

    /**
     * Read from the "IsEdit" bundle flag in initialize; its only use is to decide whether back
     * asks before discarding changes.
     */
    private boolean isEdit;
    /**
     * Starts at the current moment, so the first date picker opens on today; it is replaced only
     * by a picked date that passes the not-before-today check.
     */
    private Calendar expiryDate = Calendar.getInstance();

    /**
     * The four cards checked together by validateCardItemForm on confirm, filled once by
     * buildFormItems.
     */
    private List<CardItem> formItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_employment_license;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("上岗证信息");
        requestToolBar();

        showBottomButton("确定", submitListener);
        isEdit = getBundle().getBoolean("IsEdit");

        // Creates the license and may call initLicenseToView to fill the cards from a license
        // passed in the bundle.
        presenter.init();

        buildFormItems();
    }

    private void buildFormItems() {

        formItems.add(licenseNameItem);
        formItems.add(licensePhotoItem);
        formItems.add(yearDateItem);
        formItems.add(peopleNameItem);
    }

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On a failed check nothing is copied or sent and the page stays open.
            if (!validateCardItemForm(formItems))
                return;

            // Copies the cards into presenter.license first, so the event carries what the form
            // currently shows.
            syncFormToModel();
            // ADD_EMPLOYMENT_LICENSES is the action PostEmploymentLicensesActivity listens for to add this license to
            // its list.
            sendEvent(new BaseEvent(BaseEvent.Action.ADD_EMPLOYMENT_LICENSES, presenter.license));
            destoryActivity();
        }
    };

    private void syncFormToModel() {
        // Empty card values are stored as null rather than "", and a tag id below zero is stored
        // as 0, so an id of -1 becomes 0.
        presenter.license.setName(!StringUtils.isEmpty(licenseNameItem.getTagValue()) ? licenseNameItem.getTagValue() : null);
        presenter.license.setLicenseUrl(!StringUtils.isEmpty(licensePhotoItem.getTagValue()) ? licensePhotoItem.getTagValue() : null);
        presenter.license.setLicenseId(licenseNameItem.getTagId() >= 0 ? licenseNameItem.getTagId() : 0);
        // The date card's tag value is parsed with the same DATE_FORMAT pattern that onDateSet
        // uses to format it, so those two must stay in step.
        presenter.license.setDueDate(DateUtil.parseDate(yearDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
        // The person name is read from the card's text rather than its tag.
        presenter.license.setNamePeople(!StringUtils.isEmpty(peopleNameItem.getText()) ? peopleNameItem.getText() : null);
    }

    @Override
    public void initLicenseToView() {
        // Fills only the text of the person, date and name cards; the photo card is filled only
        // after an upload, in uploadFileSuccess.
        peopleNameItem.setText(presenter.license.getNamePeople());
        yearDateItem.setText(DateUtil.formatDate(presenter.license.getDueDate(), DateUtil.DATE_FORMAT));
        licenseNameItem.setText(presenter.license.getName());
    }

    @Override
    public void initSuccess() {

    }

    /**
     * Sets both the visible text and the card's tag to the chosen option.
     */
    private void bindSimpleItem(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK)
            return;

        // 19000 is the request code used when handlePermissionResult opens the camera route; the
        // result carries the image paths under "CompressPath" and "OriginPath".
        if (requestCode == 19000) {
            String compressUrl = data.getStringExtra("CompressPath");
            String originalUrl = data.getStringExtra("OriginPath");
            getImage(compressUrl, originalUrl);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.edt_employmentLicenseName:
                // With a null or empty group map, a toast is shown instead of the dialog.
                if (presenter.nameOptions == null || presenter.nameOptions.size() <= 0) {
                    showToast("无可选择的证书");
                    return;
                }

                // The current group and option are passed in, so the dialog reopens on the last
                // choice.
                DialogHelper.showCascade(activity,
                        presenter.nameOptions,
                        presenter.selectedName,
                        presenter.selectedNameOption,
                        "上岗证名称",
                        new SimpleItemListener() {
                            @Override
                            public void onItemAction(int index, View v, SimpleItem option) {
                                // The callback's option is the group, while the chosen entry is
                                // read from the clicked view's tag; both are kept so the next
                                // dialog opens on them.
                                presenter.selectedName = option;
                                SimpleItem selectedOption = (SimpleItem) v.getTag();
                                presenter.selectedNameOption = selectedOption;

                                bindSimpleItem(licenseNameItem, selectedOption);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.edt_employmentLicensePhoto:
                // Request code 1 is the one handlePermissionResult waits for before it shows the
                // photo source picker.
                requestPermission(1);

                break;
            case R.id.edt_yearDate:
                showDatePicker();

                break;
        }
    }

    private void showDatePicker() {
        // Calendar.MONTH is zero-based and is passed straight through, matching the monthOfYear
        // that onDateSet receives.
        DatePickerDialog dialog = DatePickerDialog.newInstance(datePickerListener,
                expiryDate.get(Calendar.YEAR), expiryDate.get(Calendar.MONTH),
                expiryDate.get(Calendar.DAY_OF_MONTH));
        dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        dialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
            // Both calendars take the current time of day and calendar is created later, so
            // picking today passes; picking yesterday is earlier by about a day, so it is rejected
            // with a toast.
            Calendar todayCalendar = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            if (calendar.getTimeInMillis() < todayCalendar.getTimeInMillis()) {
                showToast("到期日期不能小于今天");
                return;
            }

            expiryDate = calendar;

            // The formatted date becomes both the card text and its tag value, which
            // syncFormToModel parses back.
            bindSimpleItem(yearDateItem, new SimpleItem(DateUtil.formatMillis(expiryDate.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
        }
    };

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        // Nothing happens when permission is denied or the request code is not 1.
        if (requestCode == 1 && granted) {
            DialogHelper.showListPicker(this, presenter.photoSources, null, (index, v) -> {
                SimpleItem selectedOption = (SimpleItem) v.getTag();
                // The source is chosen by comparing label text, so the labels in
                // presenter.photoSources must match these strings exactly.
                if (selectedOption.getValue().equals("拍照")) {
                    openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
                } else if (selectedOption.getValue().equals("从相册选取")) {
                    selectPhoto();
                }
            });

        }
    }

    @Override
    public PostEmploymentLicenseContract.PostEmploymentLicensePresenterBase getPresenter() {
        // Created on first call and reused afterwards, so each call returns the object held in
        // presenter.
        if (presenter == null)
            presenter = new PostEmploymentLicensePresenter();

        return presenter;
    }

    @Override
    public void uploadFileSuccess() {
        // The URL was written to the license by the presenter's onImagesUploaded before this
        // callback.
        licensePhotoItem.setImage(presenter.license.getLicenseUrl());
        bindSimpleItem(licensePhotoItem, new SimpleItem(presenter.license.getLicenseUrl()));
    }

    @Override
    public void getImage(String path, String origPath) {
        // Cleared first so the upload holds a single path, the compressed one.
        presenter.imagePaths.clear();
        presenter.imagePaths.add(path);

        presenter.uploadImages("employment_license");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the discard prompt applies; returning true stops
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void back() {
        // The form is synced first so hasUnsavedChanges compares the current form, not the state
        // from load.
        syncFormToModel();
        // The prompt appears only when the license differs from its clone and isEdit is set; with
        // isEdit false, even a changed form closes at once.
        if (presenter.hasUnsavedChanges() && isEdit) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失已有数据，确认退出吗？", "确定", this::onExitConfirmed);
        } else {
            destoryActivity();
        }
    }

    /**
     * Confirming the alert closes the page without sending any event.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        destoryActivity();
    }
}
