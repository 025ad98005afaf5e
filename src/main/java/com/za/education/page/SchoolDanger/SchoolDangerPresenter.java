/*
 * Keeps the place list and picker items read from the view's bundle, the chosen type and category
 * values, and the filtered result the view displays. init loads the three bundle lists, logs the
 * places as JSON and calls initSuccess. filterPlaces rebuilds filteredPlaces from places by
 * matching typeFilter against each place's second category, categoryFilter against its enterprise
 * type, and the search text against its name. It then calls searchSuccess.
 */
package com.za.education.page.SchoolDanger;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.bean.PlaceCheckDangers;
import com.za.education.bean.SimpleItem;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolDangerPresenter extends SchoolDangerContract.SchoolDangerBasePresenter {

    protected List<SimpleItem> filterTypeItems;
    protected List<SimpleItem> filterConditionItems;
    protected List<PlaceCheckDangers> places;
    protected String typeFilter;
    protected String categoryFilter;
    protected List<PlaceCheckDangers> filteredPlaces;

    /**
     * Empty defaults so filtering works before any choice; init replaces the three lists with the
     * bundle's.
     */
    public SchoolDangerPresenter() {
        this.filterTypeItems = new ArrayList<SimpleItem>();
        this.filterConditionItems = new ArrayList<SimpleItem>();
        this.places = new ArrayList<PlaceCheckDangers>();
        this.typeFilter = "";
        this.categoryFilter = "";
        this.filteredPlaces = new ArrayList<PlaceCheckDangers>();
    }

    public void init() {
        this.filterTypeItems = this.view.getBundle().getParcelableArrayList("mFilterTypeItems");
        this.filterConditionItems = this.view.getBundle().getParcelableArrayList("mFilterConditionItems");
        this.places = this.view.getBundle().getParcelableArrayList("schools");
        LogUtil.log(JsonUtils.toJson(this.places) + "=====");
        this.view.initSuccess();
    }

    public void filterPlaces(final String filter) {
        // Cleared first, so an empty places list returns an empty result without calling
        // searchSuccess, and the view keeps its last data.
        this.filteredPlaces.clear();
        if (CollectionUtil.isEmpty(this.places)) {
            return;
        }
        // With no text and no filters, the result is a copy of all places.
        if (StringUtils.isEmpty(filter) && StringUtils.isEmpty(this.typeFilter)
                && StringUtils.isEmpty(this.categoryFilter)) {
            this.filteredPlaces.addAll(this.places);
        } else {
            final List<PlaceCheckDangers> list = new ArrayList<PlaceCheckDangers>();
            // With both filters set, a place must match both. Example: typeFilter "A" and
            // categoryFilter "B" keep only places whose second category is "A" and whose
            // enterprise type is "B".
            if (!StringUtils.isEmpty(this.typeFilter) &&
                    !StringUtils.isEmpty(this.categoryFilter)) {
                for (final PlaceCheckDangers place : this.places) {
                    if (place.getSecondCategory().equals(this.typeFilter)
                            && place.getEnterpriseType().equals(this.categoryFilter)) {
                        list.add(place);
                    }
                }
            } else {
                // Here at most one filter is set, so at most one of the two loops runs and no
                // place is added twice.
                if (!StringUtils.isEmpty(this.typeFilter)) {
                    for (final PlaceCheckDangers place : this.places) {
                        if (place.getSecondCategory().equals(this.typeFilter)) {
                            list.add(place);
                        }
                    }
                }
                if (!StringUtils.isEmpty(this.categoryFilter)) {
                    for (final PlaceCheckDangers place : this.places) {
                        if (place.getEnterpriseType().equals(this.categoryFilter)) {
                            list.add(place);
                        }
                    }
                }

            }

            // When StringUtils.isEmpty holds for both filters, every place is a candidate for the name search.
            if (StringUtils.isEmpty(this.typeFilter) && StringUtils.isEmpty(this.categoryFilter)) {
                list.addAll(this.places);
            }
            // String.contains is case-sensitive and matches anywhere in the name.
            if (!StringUtils.isEmpty(filter)) {
                for (final PlaceCheckDangers place : list) {
                    // Names for which StringUtils.isEmpty holds are skipped. Example: text "North" keeps "North
                    // School" and drops "South School".
                    if (!StringUtils.isEmpty(place.getName()) && place.getName().contains(filter)) {
                        this.filteredPlaces.add(place);
                    }
                }
            } else {
                this.filteredPlaces.addAll(list);
            }
        }
        this.view.searchSuccess();
    }
}
