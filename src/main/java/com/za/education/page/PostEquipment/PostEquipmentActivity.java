/*
 * Runs the form for entering one special-equipment usage record and copies its rows into
 * presenter.equipment. initialize has the presenter load the option lists and any passed record.
 * It then builds the required-row lists, sets editability, syncs the form into the model and takes
 * a backup that back compares against. Type, category and breed are cascading pickers whose option
 * lists live on the presenter; a chosen photo is uploaded, and the presenter's recognition result
 * replaces the model and is pushed back into the rows. Submitting validates the rows, syncs them,
 * lets the presenter send an add or update event, and closes the screen.
 */
package com.za.education.page.PostEquipment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.RandomUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 特种设备使用信息录入
 */
@Route(path = "/service/postequipment")
public class PostEquipmentActivity extends TakePhotoActivity<PostEquipmentContract.View2, PostEquipmentContract.Presenter> implements PostEquipmentContract.View2 {
    public static final String TAG = "PostEquipmentActivity";
    /**
     * The photo row's tag holds the uploaded image path once uploadFileSuccess or
     * fillViewFromModel sets it, and syncFormToModel reads the path from that tag.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_uploadEquipment)
    private CardItem photoItem;
    /**
     * Type, category and breed rows keep the chosen SimpleItem as their tag, and syncFormToModel
     * reads getTagValue rather than the shown text.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentType)
    private CardItem typeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentCategory)
    private CardItem categoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentBreed)
    private CardItem breedItem;
    /**
     * Address, identifier and code rows are read back through getText, so plain text set on them
     * reaches the model.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingAddress)
    private CardItem addressItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentIdentifier)
    private CardItem identifierItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_equipmentCode)
    private CardItem codeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingStatus)
    private CardItem statusItem;
    /**
     * Yes/no registration row; the chosen item's status, written to the model, decides what
     * refreshRegistrationView shows.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingRecording)
    private CardItem registrationItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingRecordingCode)
    private CardItem registrationCodeItem;
    /**
     * Both date rows hold the date as a formatted string tag, which syncFormToModel parses back to
     * millis.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_usingRecordingDate)
    private CardItem registrationDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_yearDate)
    private CardItem dueDateItem;

    private PostEquipmentPresenter presenter;
    /**
     * Rows checked before every submit.
     */
    private List<CardItem> submitRequiredItems = new ArrayList<>();
    /**
     * Rows checked before submit only when the model's registration status is 1.
     */
    private List<CardItem> registrationRequiredItems = new ArrayList<>();
    /**
     * Rows that must pass validation before the category picker opens.
     */
    private List<CardItem> categoryRequiredItems = new ArrayList<>();
    /**
     * Rows that must pass validation before the breed picker opens.
     */
    private List<CardItem> breedRequiredItems = new ArrayList<>();
    /**
     * Union of both submit lists; setCanEdit toggles all of them together.
     */
    private List<CardItem> allEditableItems = new ArrayList<>();
    /**
     * These seed the date pickers. They start at the current time and are moved to a model date by
     * refreshRegistrationView or replaced by a picked date.
     */
    private Calendar registrationCalendar = Calendar.getInstance();
    private Calendar dueCalendar = Calendar.getInstance();
    // 1: picking the registration date, 2: picking the due date
    private int pickerMode = 1;
    /**
     * Read from the IsEdit bundle flag; it gates row clickability, the submit button and the
     * discard warning in back.
     */
    private boolean editMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        //设置scrollview和底部button
        setScroll(true, (int) ResourceUtil.getDimenRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("特种设备使用信息");
        requestToolBar();
        showBottomButton("确定", submitListener);
        // init must come first: it creates presenter.equipment, which buildCardLists reads
        // through refreshRegistrationView. In edit mode it also fills the rows from the passed
        // record.
        presenter.init();
        buildCardLists();

        editMode = getBundle().getBoolean("IsEdit");
        // Runs after buildCardLists because it walks allEditableItems, which is empty until then.
        setCanEdit(editMode);

        // Syncing before the backup means the backup passes through the same empty-to-null
        // conversion that back applies later, so both records compared there are built the same
        // way.
        syncFormToModel();
        presenter.backupEquipment();
    }

    /**
     * Fills the validation lists in form order; type is a prerequisite for both category and
     * breed, and category for breed. The registration row starts as yes, then
     * refreshRegistrationView sets its value from the model and shows or hides the dependent rows.
     */
    private void buildCardLists() {
        submitRequiredItems.add(photoItem);
        submitRequiredItems.add(typeItem);
        categoryRequiredItems.add(typeItem);
        submitRequiredItems.add(categoryItem);
        breedRequiredItems.add(typeItem);
        breedRequiredItems.add(categoryItem);
        submitRequiredItems.add(breedItem);
        submitRequiredItems.add(addressItem);
        submitRequiredItems.add(identifierItem);
        submitRequiredItems.add(codeItem);
        setItemValue(registrationItem, new SimpleItem("是", 1));
        submitRequiredItems.add(statusItem);
        registrationRequiredItems.add(registrationItem);
        registrationRequiredItems.add(registrationCodeItem);
        registrationRequiredItems.add(registrationDateItem);
        registrationRequiredItems.add(dueDateItem);

        allEditableItems.addAll(submitRequiredItems);
        allEditableItems.addAll(registrationRequiredItems);
        refreshRegistrationView();
    }

    //region actions

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Registration rows are validated only when status is 1. When they are hidden they are
            // skipped, though syncFormToModel still copies them.
            if (!validateCardItemForm(submitRequiredItems))
                return;
            if (presenter.equipment.getRegistrationStatus() == 1 && !validateCardItemForm(registrationRequiredItems))
                return;

            // Only after validation passes is the form copied into the model and given to the
            // presenter; the screen then closes at once.
            syncFormToModel();
            presenter.submit();
            destoryActivity();
        }
    };

    /**
     * Each value is stored as null when empty, so a blank row and an unset field look the same in
     * the model. Registration status is not read from the form here; onRecordingPicked writes it
     * directly.
     */
    private void syncFormToModel() {
        presenter.equipment.setPhoto(!StringUtils.isEmpty(photoItem.getTagValue()) ? photoItem.getTagValue() : null);
        presenter.equipment.setType(!StringUtils.isEmpty(typeItem.getTagValue()) ? typeItem.getTagValue() : null);
        presenter.equipment.setCategory(!StringUtils.isEmpty(categoryItem.getTagValue()) ? categoryItem.getTagValue() : null);
        presenter.equipment.setBreed(!StringUtils.isEmpty(breedItem.getTagValue()) ? breedItem.getTagValue() : null);
        presenter.equipment.setAddress(!StringUtils.isEmpty(addressItem.getText()) ? addressItem.getText() : null);
        presenter.equipment.setIdentifier(!StringUtils.isEmpty(identifierItem.getText()) ? identifierItem.getText() : null);
        presenter.equipment.setCode(!StringUtils.isEmpty(codeItem.getText()) ? codeItem.getText() : null);
        presenter.equipment.setStatus(!StringUtils.isEmpty(statusItem.getTagValue()) ? statusItem.getTagValue() : null);
        presenter.equipment.setRegistrationIdentifier(!StringUtils.isEmpty(registrationCodeItem.getText()) ? registrationCodeItem.getText() : null);
        // Parsed with the same pattern that refreshRegistrationView and dateSetListener format
        // with.
        presenter.equipment.setRegistrationDate(DateUtil.parse(registrationDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
        presenter.equipment.setDueDate(DateUtil.parse(dueDateItem.getTagValue(), DateUtil.DATE_FORMAT.toPattern()));
    }

    /**
     * Sets both the shown text and the tag; picker rows are read back through their tag, so
     * setting only the text would not reach the model for them.
     */
    private void setItemValue(CardItem item, SimpleItem value) {
        item.setText(value.getValue());
        item.setTag(value);
    }

    /**
     * Applies a new type and resets the rows below it. When the config lists no categories for the
     * type, the type choice fills the category and breed rows and becomes the first entry of each
     * option list, followed by a cancel item. Otherwise both rows are blanked to be picked again.
     */
    private void onTypeSelected(SimpleItem choice) {
        setItemValue(typeItem, choice);
        // The model must hold the new type before loadCategoryOptions, which looks options up by
        // equipment.getType().
        presenter.equipment.setType(choice.getValue());
        presenter.loadCategoryOptions();
        if (CollectionUtil.isEmpty(presenter.categoryOptions)) {
            presenter.setCategoryChoices(choice);
            setItemValue(categoryItem, choice);

            presenter.setBreedChoices(choice);
            setItemValue(breedItem, choice);
        } else {
            setItemValue(categoryItem, new SimpleItem(""));
            setItemValue(breedItem, new SimpleItem(""));
        }
    }

    /**
     * Same cascade one level down: with no breeds configured for this type and category, the
     * category choice fills the breed row; otherwise breed is blanked.
     */
    private void onCategorySelected(SimpleItem choice) {
        // Set before loadBreedOptions, which reads both type and category from the model.
        presenter.equipment.setCategory(choice.getValue());
        setItemValue(categoryItem, choice);

        presenter.loadBreedOptions();
        if (CollectionUtil.isEmpty(presenter.breedOptions)) {
            presenter.setBreedChoices(choice);
            setItemValue(breedItem, choice);
        } else {
            setItemValue(breedItem, new SimpleItem(""));
        }
    }

    private void onBreedSelected(SimpleItem choice) {
        presenter.equipment.setBreed(choice.getValue());
        setItemValue(breedItem, choice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_equipmentType:
                // A list of zero or one entry counts as nothing to choose, so only a toast is
                // shown.
                if (presenter.typeOptions.size() <= 1) {
                    showToast("无设备种类可选");
                } else {
                    DialogHelper.showPicker(this, presenter.typeOptions, typeItem.getCurrentTag(),
                            (which, view) -> onTypePicked(which, view));
                }
                break;
            case R.id.edt_equipmentCategory:
                // If the type row does not validate, the category picker stays closed.
                if (!validateCardItemForm(categoryRequiredItems)) return;
                DialogHelper.showPicker(this, presenter.categoryOptions, categoryItem.getCurrentTag(),
                        (which, view) -> onCategoryPicked(which, view));
                break;
            case R.id.edt_equipmentBreed:
                // Breed needs both type and category to validate first.
                if (!validateCardItemForm(breedRequiredItems)) return;
                DialogHelper.showPicker(this, presenter.breedOptions, breedItem.getCurrentTag(),
                        (which, view) -> onBreedPicked(which, view));
                break;
            case R.id.edt_usingStatus:
                DialogHelper.showPicker(this, presenter.statusOptions, statusItem.getCurrentTag(),
                        (which, view) -> onStatusPicked(which, view));
                break;
            case R.id.edt_usingRecording:
                DialogHelper.showPicker(this, presenter.recordingOptions, registrationItem.getCurrentTag(),
                        (which, view) -> onRecordingPicked(which, view));
                break;
            case R.id.edt_usingRecordingDate:
                // pickerMode tells showDatePicker and the shared dateSetListener which calendar
                // and row to use.
                pickerMode = 1;
                showDatePicker();
                break;
            case R.id.edt_yearDate:
                pickerMode = 2;
                showDatePicker();
                break;
            case R.id.edt_uploadEquipment:
                // Request code 1 is matched in handlePermissionResult, which then offers the photo
                // sources.
                requestPermission(1);
                break;
        }
    }

    /**
     * Re-picking the current type returns early so the category and breed rows below are not
     * reset.
     */
    private void onTypePicked(int which, View view) {
        SimpleItem choice = (SimpleItem) view.getTag();
        if (choice.getValue().equals(typeItem.getTagValue())) return;
        onTypeSelected(choice);
    }

    /**
     * Re-picking the current category returns early so the breed row is kept.
     */
    private void onCategoryPicked(int which, View view) {
        SimpleItem choice = (SimpleItem) view.getTag();
        if (choice.getValue().equals(categoryItem.getTagValue())) return;
        onCategorySelected(choice);
    }

    private void onBreedPicked(int which, View view) {
        SimpleItem choice = (SimpleItem) view.getTag();
        if (choice.getValue().equals(breedItem.getTagValue())) return;
        onBreedSelected(choice);
    }

    /**
     * No early return here, because no other row depends on status.
     */
    private void onStatusPicked(int which, View view) {
        SimpleItem choice = (SimpleItem) view.getTag();
        setItemValue(statusItem, choice);
        presenter.equipment.setStatus(choice.getValue());
    }

    /**
     * The status goes to the model first because refreshRegistrationView decides visibility from
     * the model, not from the row.
     */
    private void onRecordingPicked(int which, View view) {
        SimpleItem choice = (SimpleItem) view.getTag();
        setItemValue(registrationItem, choice);
        presenter.equipment.setRegistrationStatus(choice.getStatus());
        refreshRegistrationView();
    }
    //endregion

    //region photo

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 19000 is the request code passed to openActivity for the camera route in
        // onPhotoSourcePicked; its result carries the compressed and original paths as extras.
        if (requestCode == 19000) {
            getImage(data.getStringExtra("CompressPath"), data.getStringExtra("OriginPath"));
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean allGranted) {
        super.handlePermissionResult(requestCode, allGranted);
        // Proceeds only for the request made from the photo row and only when every permission was
        // granted; the source picker opens with no preselected item.
        if (requestCode == 1 && allGranted) {
            DialogHelper.showPicker((Activity) this, presenter.photoSourceOptions, (SimpleItem) null,
                    (which, view) -> onPhotoSourcePicked(which, view));
        }
    }

    private void onPhotoSourcePicked(int which, View view) {
        SimpleItem photoSource = (SimpleItem) view.getTag();
        // Action 3 opens the camera route, which reports back through onActivityResult; action 4
        // calls selectPhoto. Other actions do nothing.
        if (photoSource.getAction() == 3) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        } else if (photoSource.getAction() == 4) {
            selectPhoto();
        }
    }

    @Override
    public void uploadFileSuccess() {
        // The tag is set too so the photo row passes required validation and syncFormToModel
        // reads the path from it.
        photoItem.setImage(presenter.equipment.getPhoto());
        setItemValue(photoItem, new SimpleItem(presenter.equipment.getPhoto()));
    }

    //endregion

    //region add utils

    private void refreshRegistrationView() {
        // For status 1 the rows are filled from the model and shown. Any other status shows no,
        // hides the three dependent rows and switches the yes/no row to the bottom-corner
        // background without its line.
        if (presenter.equipment.getRegistrationStatus() == 1) {//登记
            setItemValue(registrationItem, new SimpleItem("是", 1));
            setItemValue(registrationCodeItem, new SimpleItem(presenter.equipment.getRegistrationIdentifier()));

            long registrationDate = presenter.equipment.getRegistrationDate();
            // A date of 0 or less leaves that row and its calendar as they were.
            if (registrationDate > 0) {
                // Moving the calendar makes the date picker open on the stored date instead of
                // today.
                registrationCalendar.setTimeInMillis(registrationDate);
                setItemValue(registrationDateItem, new SimpleItem(DateUtil.format(registrationDate, DateUtil.DATE_FORMAT.toPattern())));
            }
            long dueDate = presenter.equipment.getDueDate();
            if (dueDate > 0) {
                dueCalendar.setTimeInMillis(dueDate);
                setItemValue(dueDateItem, new SimpleItem(DateUtil.format(dueDate, DateUtil.DATE_FORMAT.toPattern())));
            }

            registrationCodeItem.setVisibility(View.VISIBLE);
            registrationDateItem.setVisibility(View.VISIBLE);
            dueDateItem.setVisibility(View.VISIBLE);
            registrationItem.setBackgroundSrc(R.drawable.bg_view_selector);
            registrationItem.setLineVisibility(true);
        } else {
            setItemValue(registrationItem, new SimpleItem("否", 1));
            registrationCodeItem.setVisibility(View.GONE);
            dueDateItem.setVisibility(View.GONE);
            registrationDateItem.setVisibility(View.GONE);
            registrationItem.setBackgroundSrc(R.drawable.bg_view_with_bottom_conner_selector);
            registrationItem.setLineVisibility(false);
        }
    }

    /**
     * The branches differ only in which calendar seeds the dialog. Calendar's zero-based month
     * goes in unchanged and comes back in onDateSet as monthOfYear, which is passed to
     * Calendar.set as is.
     */
    private void showDatePicker() {
        if (pickerMode == 1) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, registrationCalendar.get(Calendar.YEAR),
                    registrationCalendar.get(Calendar.MONTH), registrationCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, dueCalendar.get(Calendar.YEAR),
                    dueCalendar.get(Calendar.MONTH), dueCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // calendar is the current moment, the bound for both checks below.
            Calendar calendar = Calendar.getInstance();
            if (pickerMode == 1) {
                // The clone keeps the current time of day, so picking today gives exactly
                // calendar's time and passes the not-after check, while tomorrow is rejected.
                Calendar tempCalendar = (Calendar) calendar.clone();
                tempCalendar.set(year, monthOfYear, dayOfMonth);
                if (tempCalendar.getTimeInMillis() > calendar.getTimeInMillis()) {
                    showToast("发证日期不能超过今天");
                    return;
                }

                // Picked dates stay in the calendar and row tag; they reach the model only on the
                // next syncFormToModel.
                registrationCalendar = tempCalendar;
                setItemValue(registrationDateItem, new SimpleItem(DateUtil.format(registrationCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
                if (StringUtils.isEmpty(dueDateItem.getText())) {
                    // An empty due row defaults to one year after the registration date: day D of
                    // month M in year Y gives day D of month M in year Y+1. An existing due date
                    // is left alone.
                    dueCalendar.set(year + 1, monthOfYear, dayOfMonth);
                    setItemValue(dueDateItem, new SimpleItem(DateUtil.format(dueCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
                }
            } else {
                // A fresh instance is taken after calendar, so picking today gives a time no
                // earlier than calendar and passes; any earlier day is rejected.
                Calendar tempCalendar = Calendar.getInstance();
                tempCalendar.set(year, monthOfYear, dayOfMonth);
                if (tempCalendar.getTimeInMillis() < calendar.getTimeInMillis()) {
                    showToast("发证日期不能小于今天");
                    return;
                }

                dueCalendar = tempCalendar;
                setItemValue(dueDateItem, new SimpleItem(DateUtil.format(dueCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
            }
        }
    };

    //endregion

    @Override
    public PostEquipmentContract.Presenter getPresenter() {
        // Builds the presenter once and caches it in the field that every other method here reads.
        if (presenter == null) {
            presenter = new PostEquipmentPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_equipment;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Called by the presenter's init after the options load; this screen does nothing there.
     */
    @Override
    public void initSuccess() {

    }

    /**
     * Called from init only for a passed record, before buildCardLists runs. Type, category and
     * breed are shown as stored, without the config checks the recognition path applies.
     */
    @Override
    public void initValueToViewFromServer() {
        if (!StringUtils.isEmpty(presenter.equipment.getType())) {
            setItemValue(typeItem, new SimpleItem(presenter.equipment.getType()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getCategory())) {
            setItemValue(categoryItem, new SimpleItem(presenter.equipment.getCategory()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getBreed())) {
            setItemValue(breedItem, new SimpleItem(presenter.equipment.getBreed()));
        }
        fillViewFromModel();
    }

    @Override
    public void initValueToViewFromOCR() {
        // Each level is shown only if the config knows it, and the next level's options are loaded
        // from the model right after. Rows that fail the check keep what the form already shows,
        // and syncFormToModel copies that back into the model.
        if (presenter.isTypeValid(presenter.equipment.getType())) {
            setItemValue(typeItem, new SimpleItem(presenter.equipment.getType()));
            presenter.loadCategoryOptions();
        }
        if (presenter.isCategoryValid(presenter.equipment.getCategory())) {
            setItemValue(categoryItem, new SimpleItem(presenter.equipment.getCategory()));
            presenter.loadBreedOptions();
        }
        if (presenter.isBreedValid(presenter.equipment.getBreed())) {
            setItemValue(breedItem, new SimpleItem(presenter.equipment.getBreed()));
        }
        fillViewFromModel();
    }

    /**
     * Empty model fields do not overwrite rows, so after recognition a field it could not read
     * keeps what the form already had. The registration rows are redrawn from the model's status
     * last.
     */
    private void fillViewFromModel() {
        if (!StringUtils.isEmpty(presenter.equipment.getPhoto())) {
            photoItem.setImage(presenter.equipment.getPhoto());
            setItemValue(photoItem, new SimpleItem(presenter.equipment.getPhoto()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getAddress())) {
            setItemValue(addressItem, new SimpleItem(presenter.equipment.getAddress()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getIdentifier())) {
            setItemValue(identifierItem, new SimpleItem(presenter.equipment.getIdentifier()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getCode())) {
            setItemValue(codeItem, new SimpleItem(presenter.equipment.getCode()));
        }
        if (!StringUtils.isEmpty(presenter.equipment.getStatus())) {
            setItemValue(statusItem, new SimpleItem(presenter.equipment.getStatus()));
        }
        refreshRegistrationView();
    }

    /**
     * Fills address, identifier and code with random text; only the text is set, which is what
     * syncFormToModel reads for these rows.
     */
    public void setDefaultValue() {
        addressItem.setText(RandomUtil.randomAddress());
        identifierItem.setText(RandomUtil.randomNumber(4));
        codeItem.setText(RandomUtil.randomString(20));
    }

    /**
     * Toggles clickability of every row in allEditableItems and hides the submit button when
     * editing is off, so a read-only screen has no way to submit.
     */
    public void setCanEdit(boolean canClick) {
        for (CardItem item : allEditableItems) {
            item.setCanClick(canClick);
        }

        mFxRelativeLayout.getRlBottomButton().setVisibility(canClick ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getImage(String compressImagePath, String originImagePath) {
        // imagePaths keeps exactly one entry, the compressed image. The presenter's
        // onImagesUploaded reads index 0.
        presenter.imagePaths.clear();
        presenter.imagePaths.add(compressImagePath);

        presenter.uploadImages("equipment");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the discard check runs; returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // Syncing first lets isChanged compare the current form against the backup from
        // initialize. The warning appears only in edit mode; a new record closes without asking
        // even when changed.
        syncFormToModel();
        if (presenter.isChanged() && editMode) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失已有数据，确认退出吗？", "确定",
                    (DialogInterface.OnClickListener) (dialog, which) -> onExitConfirmed(dialog, which));
        } else {
            destoryActivity();
        }
    }

    /**
     * Closing here discards the form; nothing is submitted.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        destoryActivity();
    }
}
