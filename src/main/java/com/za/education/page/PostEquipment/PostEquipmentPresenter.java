/*
 * Holds the equipment record and option lists behind the form screen and turns view actions into
 * model changes and events. init loads options from ConfigOptions and either starts a new record
 * or takes one from the bundle; backupEquipment then snapshots it for isChanged. An uploaded photo
 * is sent to OcrApi, whose result replaces the record and is pushed to the view. submit sends the
 * record as an add or update event depending on mode.
 */
package com.za.education.page.PostEquipment;

import com.za.education.api.ConfigOptions;
import com.za.education.api.OcrApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Equipment;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.RespEquipment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PostEquipmentPresenter extends PostEquipmentContract.Presenter {
    private ConfigOptions configOptions = new ConfigOptions();
    private OcrApi ocrApi = new OcrApi();

    /**
     * Category and breed lists are reloaded from the config for the model's current type and
     * category, or replaced by setCategoryChoices and setBreedChoices with one choice plus a
     * cancel item.
     */
    protected List<SimpleItem> typeOptions = new ArrayList<>();
    protected List<SimpleItem> categoryOptions = new ArrayList<>();
    protected List<SimpleItem> breedOptions = new ArrayList<>();
    protected List<SimpleItem> statusOptions;
    protected List<SimpleItem> recordingOptions;
    public List<SimpleItem> photoSourceOptions;
    protected Equipment equipment;
    /**
     * Snapshot taken by backupEquipment; isChanged compares against it, so it must be set before
     * back runs.
     */
    protected Equipment originalEquipment;

    // 1: adding new equipment, 2: editing equipment passed in the bundle
    private int mode;

    public void init() {
        typeOptions = configOptions.getEquipmentTypeOptions();
        statusOptions = configOptions.getUseStatusOptions();
        recordingOptions = configOptions.getYesNoOptions();
        photoSourceOptions = configOptions.getPhotoSourceOptions();
        view.initSuccess();

        // A new record starts with registration status 1 so the registration rows show. A record
        // from the bundle switches to edit mode and loads its category and breed options first, so
        // those pickers open with the right lists without re-picking the type.
        Equipment equipment = view.getBundle().getParcelable("Equipment");
        if (equipment == null) {
            mode = 1;
            this.equipment = new Equipment();
            this.equipment.setRegistrationStatus(1);
        } else {
            mode = 2;
            this.equipment = equipment;
            loadCategoryOptions();
            loadBreedOptions();
            view.initValueToViewFromServer();
        }
    }

    protected void backupEquipment() {
        originalEquipment = equipment.clone();
    }

//region actions

    protected String photoPath;

    @Override
    public void onImagesUploaded() {
        // Only the first uploaded path is used; the activity's getImage puts exactly one there.
        photoPath = imagePaths.get(0);
        equipment.setPhoto(photoPath);
        view.uploadFileSuccess();

        view.showLoadingDialog("正在识别");
        ocrApi.recognizeEquipmentLicense(photoPath)
                .doOnSuccess((Consumer<RespEquipment>) response -> {
                    handleRecognizedEquipment(response);
                })
                .subscribe(createObserver());
    }

    /**
     * mode and originalEquipment are untouched, so an edited record still submits as an update and
     * isChanged still compares against the snapshot.
     */
    private void handleRecognizedEquipment(RespEquipment response) throws Exception {
        view.dismissLoadingDialog();
        // The OCR result replaces the whole record. Earlier input survives only in the form rows,
        // which syncFormToModel copies back.
        this.equipment = new Equipment(response);
        view.initValueToViewFromOCR();
    }

    protected boolean isTypeValid(String type) {
        return configOptions.hasEquipmentType(type);
    }

    protected void loadCategoryOptions() {
        categoryOptions = configOptions.getEquipmentCategoryOptions(equipment.getType());
    }

    /**
     * Replaces the list contents with the given choice followed by a cancel item of status 2.
     */
    protected void setCategoryChoices(SimpleItem choice) {
        categoryOptions.clear();
        categoryOptions.add(choice);
        categoryOptions.add(new SimpleItem("取消", 2));
    }

    protected boolean isCategoryValid(String category) {
        return configOptions.hasEquipmentCategory(category);
    }

    protected void loadBreedOptions() {
        breedOptions = configOptions.getEquipmentBreedOptions(equipment.getType(), equipment.getCategory());
    }

    protected void setBreedChoices(SimpleItem choice) {
        breedOptions.clear();
        breedOptions.add(choice);
        breedOptions.add(new SimpleItem("取消", 2));
    }

    protected boolean isBreedValid(String breed) {
        return configOptions.hasEquipmentBreed(breed);
    }

    /**
     * Uses Equipment.equals against the snapshot; backupEquipment must have run first, or
     * originalEquipment is null.
     */
    protected boolean isChanged() {
        return !originalEquipment.equals(equipment);
    }

    public void submit() {
        // Event ADD_EQUIPMENT carries a new record, UPDATE_EQUIPMENT an edited one.
        if (mode == 1) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.ADD_EQUIPMENT, equipment));
        } else {
            view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_EQUIPMENT, equipment));
        }
    }

//endregion

}
