/*
 * Holds the equipment form's model, option lists and gallery photo paths, and sends the add or
 * update event on submit. init loads the options, then either starts a new record or takes the one
 * passed in the bundle and has the view display it. takeSnapshot must run before isModified, which
 * compares the current model with the stored copy.
 */
package com.za.education.page.PostEquipmentSchool;

import android.os.Bundle;

import com.za.education.api.ConfigOptions;
import com.za.education.api.OcrApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostEquipmentSchoolPresenter extends PostEquipmentSchoolContract.Presenter {

    protected List<SimpleItem> equipmentTypes = new ArrayList<>();
    protected List<SimpleItem> usingStatuses;
    protected List<SimpleItem> recordingOptions;
    protected Map<String, String> i18nLabels;
    public List<SimpleItem> photoSourceOptions;
    protected EquipmentSchool equipment;

    // 1: new equipment, 2: editing an existing one
    private int mode;
    private ConfigOptions configOptions = new ConfigOptions();
    private OcrApi ocrApi = new OcrApi();

    /**
     * Gallery paths the view shows and counts at submit; editing takes the passed model's image
     * list instead.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    // 1: add to the photo list, 2: set the equipment photo
    protected int photoRequestType = 1;


    public void init() {
        equipmentTypes = configOptions.getEquipmentTypeOptions();
        usingStatuses = configOptions.getUseStatusOptions();
        recordingOptions = configOptions.getYesNoOptions();
        photoSourceOptions = configOptions.getPhotoSourceOptions();
        i18nLabels = configOptions.getPlaceInfoMap();
        view.initSuccess();

        Bundle bundle = view.getBundle();
        EquipmentSchool equipmentBundle = bundle.getParcelable("EquipmentSchool");
        if (equipmentBundle == null) {
            mode = 1;
            equipment = new EquipmentSchool();
            // New records start with registration status 1, so the date cards show and are
            // required at submit.
            equipment.setRegistrationStatus(1);
        } else {
            mode = 2;
            equipment = equipmentBundle;
            photoPaths = equipment.getListImages();
            view.initValueToViewFromServer();
        }
    }

    protected void takeSnapshot() {
        originalEquipment = equipment.clone();
    }

    protected boolean isValidType(String equipmentType) {
        return configOptions.hasEquipmentType(equipmentType);
    }

    protected EquipmentSchool originalEquipment;

    protected boolean isModified() {
        // Throws NullPointerException if takeSnapshot has not run yet, since originalEquipment
        // starts null.
        return !originalEquipment.equals(equipment);
    }

    public void submit() {
        // Mode 1 sends an add event and mode 2 an update event, both carrying the current model.
        if (mode == 1) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.ADD_EQUIPMENT_SCHOOL, equipment));
        } else {
            view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_EQUIPMENT_SCHOOL, equipment));
        }
    }
}
