/*
 * Holds the equipment list that the activity both shows and edits, loads it from the bundle key
 * Equipments, and shows or hides the empty hint based on its size.
 */
package com.za.education.page.PostEquipments;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.FileUploadApi;
import com.za.education.bean.Equipment;

import java.util.ArrayList;

public class PostEquipmentsPresenter extends PostEquipmentsContract.PostEquipmentsPresenterBase {

    /**
     * This list is shared with the activity, which adds, sets and removes entries here directly
     * and then updates the adapter.
     */
    protected ArrayList<Equipment> equipments;

    private ConfigOptions dictionaryRepository = new ConfigOptions();
    private FileUploadApi modelRepository;

    public PostEquipmentsPresenter() {
        modelRepository = new FileUploadApi();
    }

    public void init() {
        equipments = view.getBundle().getParcelableArrayList("Equipments");
        // opened by its path without a list: the list starts empty
        if (equipments == null) {
            equipments = new ArrayList<>();
        }

        refreshEmptyView();

        // Runs after the empty check, so the activity gets the list whether or not it is empty.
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
