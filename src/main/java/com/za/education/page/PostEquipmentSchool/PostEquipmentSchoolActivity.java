/*
 * Hosts a form for adding or editing one piece of school equipment: a main photo, type, usage
 * place and status, a yes/no registration flag with registration and due dates, and a gallery of
 * extra photos. The presenter owns the model and the option lists. The activity fills its cards
 * from that model and keeps user choices in the cards' tags and text. syncFormToModel copies them
 * back before any submit or change check. Photos come through a permission request, a source
 * picker, and then the camera page or photo selection; photoRequestType decides whether a picture
 * becomes the main photo or joins the gallery. Submitting validates the form, sends the
 * presenter's add or update event and closes the page.
 */
package com.za.education.page.PostEquipmentSchool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.AddressUtil;
import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/post/equipment/add")
public class PostEquipmentSchoolActivity extends TakePhotoActivity<PostEquipmentSchoolContract.View2, PostEquipmentSchoolContract.Presenter> implements PostEquipmentSchoolContract.View2 {

    public static final String TAG = "PostEquipmentSchoolActivity";


    /**
     * Main photo card; getImage and uploadFileSuccess put the photo path into it, and
     * syncFormToModel reads it back as the model's photo.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_uploadEquipment)
    private CardItem uploadEquipmentItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentType)
    private CardItem equipmentTypeItem;//设备种类

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingAddress)
    private CardItem usingAddressItem;//使用地点

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingStatus)
    private CardItem usingStatusItem;//使用状态

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingRecording)
    private CardItem usingRecordingItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingRecordingDate)
    private CardItem usingRecordingDateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_yearDate)
    private CardItem yearDateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.photos_view)
    private PhotosView photosView;

    private PostEquipmentSchoolPresenter presenter;

    /**
     * Read from the IsEdit bundle flag. It sets whether cards are clickable, whether the submit
     * button and photo add button appear, and whether leaving with changes asks for confirmation.
     */
    private boolean isEdit;

    /**
     * Cards every submit must pass: the upload, type, address and status cards.
     */
    private List<CardItem> requiredItems = new ArrayList<>();
    /**
     * Recording flag and both date cards, validated only while the model's registration status is
     * 1.
     */
    private List<CardItem> registrationItems = new ArrayList<>();
    private List<CardItem> typeSelectItems = new ArrayList<>();
    private List<CardItem> typeFormItems = new ArrayList<>();
    /**
     * Union of the required and registration lists, the set setCanEdit toggles.
     */
    private List<CardItem> allItems = new ArrayList<>();

    /**
     * Seed the date pickers; refreshRecordingViews loads them from the model, and the date
     * listener replaces them when it accepts a pick.
     */
    private Calendar registrationCalendar = Calendar.getInstance();
    private Calendar dueCalendar = Calendar.getInstance();
    // 1: registration date, 2: due date
    private int datePickerMode = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_equipment_school;
    }//获取当前加载布局

    @Override
    public void initialize() {//初始化
        // init must come first: it loads the i18nLabels map the title reads and the option lists,
        // and it creates or receives the equipment model.
        presenter.init();
        mToolBarData.setTitle(presenter.i18nLabels.get("info_equipment_school"));
        requestToolBar();
        showBottomButton("确定", submitClickListener);
        isEdit = getBundle().getBoolean("IsEdit");
        initContentView();
        // Runs after initContentView because allItems is only filled there; earlier it would
        // toggle nothing.
        setCanEdit(isEdit);
        // Syncing before the snapshot makes the snapshot equal to what back() produces with its
        // own sync, so an untouched form leaves without a prompt.
        syncFormToModel();
        presenter.takeSnapshot();
    }

    private void initContentView () {
        requiredItems.add(uploadEquipmentItem);
        requiredItems.add(equipmentTypeItem);
        typeSelectItems.add(equipmentTypeItem);
        typeFormItems.add(equipmentTypeItem);
        requiredItems.add(usingAddressItem);
        // Placeholder only; refreshRecordingViews at the end rewrites this card from the model's
        // registration status.
        setItemValue(usingRecordingItem, new SimpleItem("是", 1));
        requiredItems.add(usingStatusItem);
        registrationItems.add(usingRecordingItem);
        registrationItems.add(usingRecordingDateItem);
        registrationItems.add(yearDateItem);
        allItems.addAll(requiredItems);
        allItems.addAll(registrationItems);
        if (!CollectionUtil.isEmpty(presenter.photoPaths)) {
            photosView.addPhotos(presenter.photoPaths, isEdit);
        }

        if (isEdit) {
            photosView.addAddButton(R.drawable.ic_add);
        }

        // Clicks on gallery items either start adding a photo or open a full-size view, depending
        // on the item's path tag.
        photosView.setOnItemClickListener(this::onPhotoClick);

        photosView.setOnRemoveClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Each removable photo view carries its file path as its tag.
                        String path = (String) v.getTag();
                        DialogHelper.showAlert(
                                activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> confirmRemove(path, dialog, which));
                    }

                    private void confirmRemove(final String path, DialogInterface dialog, int which) {
                        // Removing from both the grid and presenter.photoPaths keeps the submit
                        // photo count and the synced image list in line with what is shown.
                        photosView.removePhoto(path);
                        presenter.photoPaths.remove(path);
                    }
                });
        refreshRecordingViews();
    }

    private void onPhotoClick(View item) {
        if (StringUtils.isEmpty((String) item.getTag())) {
            // Type 1 sends the coming picture to the gallery in getImage; request code 1 is the
            // one handlePermissionResult answers with the source list.
            presenter.photoRequestType = 1;
            requestPermission(1);
        } else {
            // 查看大图
            showBigImage(item, (String) item.getTag());
        }
    }

    private void syncFormToModel() {
        // Empty card values become null in the model. The dates are parsed from the date cards'
        // tag values in the DateUtil.DATE_FORMAT pattern, so the model's dates change only here
        // and not in the date listener.
        presenter.equipment.setPhoto(!StringUtils.isEmpty(uploadEquipmentItem.getTagValue()) ? uploadEquipmentItem.getTagValue() : null);
        presenter.equipment.setType(!StringUtils.isEmpty(equipmentTypeItem.getTagValue()) ? equipmentTypeItem.getTagValue(): null);
        presenter.equipment.setAddress(!StringUtils.isEmpty(usingAddressItem.getText()) ? usingAddressItem.getText(): null);
        presenter.equipment.setStatus(!StringUtils.isEmpty(usingStatusItem.getTagValue()) ? usingStatusItem.getTagValue(): null);
        presenter.equipment.setRegistrationDate(DateUtil.parse(usingRecordingDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
        presenter.equipment.setDueDate(DateUtil.parse(yearDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
        presenter.equipment.setListImages(presenter.photoPaths);
    }

    /**
     * Same sync, submit and close as the submit button, but without any form validation.
     */
    public void onUpdateSuccess() {
        syncFormToModel();
        presenter.submit();
        destoryActivity();
    }

    /**
     * The card shows the item's value as text and keeps the whole item as its tag. The pickers get
     * it back through getCurrentTag, and getTagValue reads it back too.
     */
    private void setItemValue(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }

    /**
     * Updates the card and the model's type together, so the model is current even before the next
     * sync.
     */
    private void setEquipmentType(SimpleItem type) {
        setItemValue(equipmentTypeItem, type);
        presenter.equipment.setType(type.getValue());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_uploadEquipment:
                // Type 2 makes getImage store the picture as the main equipment photo instead of
                // adding it to the gallery.
                presenter.photoRequestType = 2;
                requestPermission(1);
                break;
            case R.id.edt_equipmentType:
                // With one or fewer type options no picker opens and a toast is shown instead.
                if (presenter.equipmentTypes.size() <= 1) {
                    showToast("无设备种类可选");
                    break;
                }
                DialogHelper.showPicker(
                        PostEquipmentSchoolActivity.this,
                        presenter.equipmentTypes,
                        equipmentTypeItem.getCurrentTag(),
                        (index, view) -> onEquipmentTypeSelected(index, view));
                break;
            case R.id.edt_usingStatus:
                DialogHelper.showPicker(
                        PostEquipmentSchoolActivity.this,
                        presenter.usingStatuses,
                        usingStatusItem.getCurrentTag(),
                        (index, view) -> onUsingStatusSelected(index, view));
                break;
            case R.id.edt_usingRecording:
                DialogHelper.showPicker(
                        PostEquipmentSchoolActivity.this,
                        presenter.recordingOptions,
                        usingRecordingItem.getCurrentTag(),
                        (index, view) -> onRecordingSelected(index, view));
                break;
            case R.id.edt_usingRecordingDate:
                // The mode set here tells the shared dateSetListener which card and calendar a
                // pick updates.
                datePickerMode = 1;
                showDatePicker();
                break;
            case R.id.edt_yearDate:
                datePickerMode = 2;
                showDatePicker();
        }
    }

    private void onEquipmentTypeSelected(int index, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        // Choosing the type already shown changes nothing.
        if (item.getValue().equals(equipmentTypeItem.getTagValue())) {
            return;
        }
        setEquipmentType(item);
    }

    private void onUsingStatusSelected(int index, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        setItemValue(usingStatusItem, item);
        presenter.equipment.setStatus(item.getValue());
    }

    private void onRecordingSelected(int index, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        setItemValue(usingRecordingItem, item);
        // The chosen option's status becomes the model's registration status. That status decides
        // whether the date cards show and whether submit validates them.
        presenter.equipment.setRegistrationStatus(item.getStatus());
        refreshRecordingViews();
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // -1 is Activity.RESULT_OK; results with any other code are ignored.
        if (res != -1) {
            return;
        }
        switch (req) {
            // result of the camera page
            case 19000 :
                getImage(data.getStringExtra("CompressPath"), data.getStringExtra("OriginPath"));
                break;
        }
    }

    @Override
    public void handlePermissionResult(int request, boolean success) {
        super.handlePermissionResult(request, success);
        // Only a granted request 1 opens the photo source list; a denial does nothing here.
        if (request == 1 && success) {
            DialogHelper.showListPicker((Activity) this, presenter.photoSourceOptions, null, (index, view) -> onCameraSourceSelected(index, view));

        }
    }

    private void onCameraSourceSelected(int index, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        // Action 3 opens the camera page for a result and action 4 calls selectPhoto; other
        // actions do nothing.
        if (item.getAction() == 3) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        } else if (item.getAction() == 4) {
            selectPhoto();
        }
    }

    private void refreshRecordingViews() {
        // Status 1 shows the date cards and fills them from the model; any other status shows the
        // other option and hides both date cards.
        if (presenter.equipment.getRegistrationStatus() == 1) {
            setItemValue(usingRecordingItem, new SimpleItem("是", 1));
            long regDate = presenter.equipment.getRegistrationDate();
            // A date of zero or less counts as unset, so the card and its calendar keep their
            // current values.
            if (regDate > 0) {
                registrationCalendar.setTimeInMillis(regDate);
                setItemValue(usingRecordingDateItem, new SimpleItem(DateUtil.format(regDate, DateUtil.DATE_FORMAT.toPattern())));
            }

            long dueDate = presenter.equipment.getDueDate();
            if (dueDate > 0) {
                dueCalendar.setTimeInMillis(dueDate);
                setItemValue(yearDateItem, new SimpleItem(DateUtil.format(dueDate, DateUtil.DATE_FORMAT.toPattern())));
            }
            usingRecordingDateItem.setVisibility(View.VISIBLE);
            yearDateItem.setVisibility(View.VISIBLE);
            usingRecordingItem.setBackgroundSrc(R.drawable.bg_view_selector);
            usingRecordingItem.setLineVisibility(true);
        } else {
            setItemValue(usingRecordingItem, new SimpleItem("否", 1));
            yearDateItem.setVisibility(View.GONE);
            usingRecordingDateItem.setVisibility(View.GONE);
            usingRecordingItem.setBackgroundSrc(R.drawable.bg_view_with_bottom_conner_selector);
            usingRecordingItem.setLineVisibility(false);
        }
    }

    private void showDatePicker() {
        // Each mode opens the picker on the date its own calendar holds, so reopening a picker
        // starts from the last accepted date.
        if (datePickerMode == 1) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, registrationCalendar.get(Calendar.YEAR), registrationCalendar.get(Calendar.MONTH), registrationCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, dueCalendar.get(Calendar.YEAR), dueCalendar.get(Calendar.MONTH), dueCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar today = Calendar.getInstance();

            if (datePickerMode == 1) {
                // 发证时间
                Calendar newDate = (Calendar) today.clone();
                newDate.set(year, monthOfYear, dayOfMonth);
                if (newDate.getTimeInMillis() > today.getTimeInMillis()) {
                    showToast("发证日期不能超过今天");
                    return;
                }
                registrationCalendar = newDate;
                setItemValue(usingRecordingDateItem, new SimpleItem(DateUtil.format(registrationCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));

                // If no due date is set yet, it defaults to the same month and day one year after
                // the registration date. A leap-day pick rolls into the following month, as
                // Calendar is lenient by default.
                if (StringUtils.isEmpty(yearDateItem.getText())) {
                    dueCalendar.set(year + 1, monthOfYear, dayOfMonth);
                    setItemValue(yearDateItem, new SimpleItem(DateUtil.format(dueCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
                }
            } else {
                // newDate is created slightly after today, so picking today gives equal or later
                // millis and passes; only earlier days are rejected.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                if (newDate.getTimeInMillis() < today.getTimeInMillis()) {
                    showToast("发证日期不能小于今天");
                    return;
                }
                dueCalendar = newDate;
                setItemValue(yearDateItem, new SimpleItem(DateUtil.format(dueCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
            }
        }
    };


    @Override
    public PostEquipmentSchoolContract.Presenter getPresenter() {
        // Created on first call and cached, so every caller gets the same presenter instance that
        // this activity's fields use.
        if (presenter == null) {
            presenter = new PostEquipmentSchoolPresenter();
        }
        return presenter;
    }

    @Override
    public void initValueToViewFromServer() {
        // Server data sets any non-empty type as is.
        if (!StringUtils.isEmpty(presenter.equipment.getType())) {
            setItemValue(equipmentTypeItem, new SimpleItem(presenter.equipment.getType()));
        }

        fillViewsFromModel();
    }

    public void initValueToViewFromOCR() {
        // OCR results set the type only if isValidType finds it among the configured types;
        // otherwise the card keeps its current value.
        if (presenter.isValidType(presenter.equipment.getType())) {
            setItemValue(equipmentTypeItem, new SimpleItem(presenter.equipment.getType()));
        }

        fillViewsFromModel();
    }

    private void fillViewsFromModel() {
        // Each field is written only when the model has a value, so empty model fields leave the
        // card as it was.
        if (!StringUtils.isEmpty(presenter.equipment.getPhoto())) {
            uploadEquipmentItem.setImage(presenter.equipment.getPhoto());
            setItemValue(uploadEquipmentItem, new SimpleItem(presenter.equipment.getPhoto()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getAddress())) {
            setItemValue(usingAddressItem, new SimpleItem(presenter.equipment.getAddress()));
        }

        if (!StringUtils.isEmpty(presenter.equipment.getStatus())) {
            setItemValue(usingStatusItem, new SimpleItem(presenter.equipment.getStatus()));
        }

        if (!CollectionUtil.isEmpty(presenter.equipment.getListImages())) {
            photosView.setPhotos(presenter.equipment.getListImages());
        }

        // Also reloads the date cards and calendars from the model's registration status and
        // dates.
        refreshRecordingViews();
    }

    public void setDefaultValue() {
        // Only the text is set. syncFormToModel reads the address from the card text, so this
        // value reaches the model on the next sync.
        usingAddressItem.setText(AddressUtil.getDefaultAddress());
    }

    /**
     * The presenter calls this after loading options; nothing is needed here because initialize
     * continues once presenter.init returns.
     */
    @Override
    public void initSuccess() {

    }

    /**
     * Shows the model's current photo on the main photo card, and also stores it as the card's tag
     * so the next sync keeps it.
     */
    public void uploadFileSuccess() {
        uploadEquipmentItem.setImage(presenter.equipment.getPhoto());
        setItemValue(uploadEquipmentItem, new SimpleItem(presenter.equipment.getPhoto()));
    }

    public void setCanEdit(boolean b) {
        for (CardItem item : allItems) {
            item.setCanClick(b);
        }

        if (b) {
            // The bottom submit button is shown only while editing is allowed.
            mFxRelativeLayout.getRlBottomButton().setVisibility(View.VISIBLE);
        } else {
            mFxRelativeLayout.getRlBottomButton().setVisibility(View.GONE);
        }
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checks run in order and stop at the first failure: required cards first, then the
            // registration cards when status is 1, then the photo count.
            if (!validateCardItemForm(requiredItems)) {
                return;
            }

            if (presenter.equipment.getRegistrationStatus() == 1) {
                if (!validateCardItemForm(registrationItems)) {
                    return;
                }
            }

            // An empty list gets the upload prompt, one or two photos get the three-angle prompt,
            // and three or more pass.
            if (CollectionUtil.isEmpty(presenter.photoPaths)) {
                showToast("请上传设备照片");
                return;
            }

            if (presenter.photoPaths.size() < 3) {
                showToast("请上传三张不同角度的照片");
                return;
            }

            // Syncing first puts the latest card values and photo list into the model before the
            // presenter sends it.
            syncFormToModel();
            presenter.submit();

            destoryActivity();
        }
    };

    @Override
    public void getImage(String savePath, String source) {
        // Type 2 sets the main photo on both the card and the model. Any other type appends the
        // path to the presenter's list and the grid.
        if (presenter.photoRequestType == 2) {
            uploadEquipmentItem.setImage(savePath);
            presenter.equipment.setPhoto(savePath);
            setItemValue(uploadEquipmentItem, new SimpleItem(presenter.equipment.getPhoto()));
        } else {
            presenter.photoPaths.add(savePath);
            photosView.addPhoto(savePath);
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() and is consumed, so leaving can ask for confirmation
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // Syncs first so isModified compares the current form with the snapshot from initialize.
        // The prompt appears only when editing with changes.
        syncFormToModel();
        if (presenter.isModified() && isEdit) {
            DialogHelper.showAlert(
                    this, "温馨提示", "退出将会丢失已有数据，确认退出吗？", "确定", (dialog, which) -> onConfirmExit(dialog, which));
            return;
        }
        destoryActivity();
    }

    /**
     * Confirming closes the page without saving; the edits are lost.
     */
    private void onConfirmExit(DialogInterface dialog, int which) {
        destoryActivity();
    }
}
