/*
 * Loads the school equipment list from the bundle key EquipmentsSchool and a label map from
 * ConfigOptions. It then shows or hides the empty hint and tells the view it is ready.
 */
package com.za.education.page.PostEquipmentsSchool;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.FileUploadApi;
import com.za.education.bean.EquipmentSchool;

import java.util.ArrayList;
import java.util.Map;

public class PostEquipmentsSchoolPresenter extends PostEquipmentsSchoolContract.PostEquipmentsSchoolPresenterBase {

    /**
     * This list is shared with the activity, which changes entries here directly and then mirrors
     * them in the adapter.
     */
    protected ArrayList<EquipmentSchool> equipments;
    /**
     * Filled in init. The activity reads "info_equipment_school" from it for the
     * toolbar title.
     */
    protected Map<String, String> labels;

    private ConfigOptions dictionaryRepository = new ConfigOptions();
    private FileUploadApi modelRepository;

    public PostEquipmentsSchoolPresenter() {
        modelRepository = new FileUploadApi();
    }

    public void init() {
        // The labels are loaded first, so they are in place once init returns and the activity
        // reads the toolbar title.
        labels = dictionaryRepository.getPlaceInfoMap();
        equipments = view.getBundle().getParcelableArrayList("EquipmentsSchool");

        refreshEmptyView();

        view.initSuccess();
    }

    // 列表为空时显示提示
    public void refreshEmptyView() {
        if (CollectionUtil.isEmpty(equipments)) {
            view.showErrView("您还没有添加特种设备");
        } else {
            view.hideErrView();
        }
    }
}
