/*
 * Holds the BuildingSchool being edited, its clone from load time, the has-options list for the
 * garage picker, and a text dictionary that supplies the page title. init fills the list and
 * dictionary, calls initSuccess, and takes the "BuildingSchool" extra or else a new object. It
 * fills the view only when an object was passed, then clones it, and isModified compares the
 * current object against that clone.
 */
package com.za.education.page.PostBuildingSchool;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.BuildingSchool;
import com.za.education.bean.SimpleItem;

import java.util.List;
import java.util.Map;

public class PostBuildingSchoolPresenter extends PostBuildingSchoolContract.PostBuildingSchoolBasePresenter {

    protected BuildingSchool building;
    protected BuildingSchool originalBuilding;

    protected List<SimpleItem> items;
    protected Map<String, String> dictionary;

    private ConfigOptions repository;

    public PostBuildingSchoolPresenter() {
        repository = new ConfigOptions();
    }

    public void init() {

        items = repository.getHasOptions();
        dictionary = repository.getPlaceInfoMap();

        view.initSuccess();

        BuildingSchool building = view.getBundle().getParcelable("BuildingSchool");

        if (building == null) {
            this.building = new BuildingSchool();
        } else {
            this.building = building;
            view.initValueToView();
        }

        originalBuilding = this.building.clone();
    }

    /**
     * 0 maps to 无; every other flag value, not only 1, maps to 有.
     */
    public SimpleItem underGarageItem() {
        if(building.getIsUnderGarage() == 0) {
            return new SimpleItem("无");
        } else {
            return new SimpleItem("有");
        }
    }

    protected boolean isModified() {
        return !originalBuilding.equals(building);
    }
}
