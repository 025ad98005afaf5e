/*
 * Holds the Building being edited and a clone taken when init loads it, so that isModified can
 * compare the two. init loads options, notifies the view, and takes the "Building" extra or else a
 * new Building. It fills the view only for an object that was passed in, then takes the snapshot.
 */
package com.za.education.page.PostBuilding;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.Building;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class PostBuildingPresenter extends PostBuildingContract.PostBuildingBasePresenter {

    protected Building building;
    protected Building originalBuilding;

    protected List<SimpleItem> items;

    private ConfigOptions repository;

    public PostBuildingPresenter() {
        repository = new ConfigOptions();
    }

    public void init() {

        items = repository.getPhotoSourceOptions();

        view.initSuccess();

        Building building = view.getBundle().getParcelable("Building");

        if (building == null) {
            this.building = new Building();
        } else {
            this.building = building;
            view.initValueToView();
        }

        originalBuilding = this.building.clone();
    }


    protected boolean isModified() {
        return !originalBuilding.equals(building);
    }
}
