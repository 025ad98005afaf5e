package com.za.education.page.SchoolDanger;

import com.a.a.f;
import com.a.a.j;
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

    public SchoolDangerPresenter() {
        this.filterTypeItems = new ArrayList<SimpleItem>();
        this.filterConditionItems = new ArrayList<SimpleItem>();
        this.places = new ArrayList<PlaceCheckDangers>();
        // The activity writes "" here when an item with id 0 or less is picked.
        this.typeFilter = "";
        this.categoryFilter = "";
        this.filteredPlaces = new ArrayList<PlaceCheckDangers>();
    }

    public void onDateRangeSelected() {
        // Replaces the default empty lists with the bundle's lists, then notifies the view
        // synchronously.
        this.filterTypeItems = this.view.getBundle().getParcelableArrayList("mFilterTypeItems");
        this.filterConditionItems = this.view.getBundle().getParcelableArrayList("mFilterConditionItems");
        this.places = this.view.getBundle().getParcelableArrayList("schools");
        LogUtil.log(JsonUtils.toJson(this.places) + "=====");
        this.view.initSuccess();
    }

    /**
     * Rebuilds filteredPlaces from scratch on every call. typeFilter is matched against
     * getSecondCategory and categoryFilter against getEnterpriseType, both with equals. The name
     * is then matched as a substring.
     */
    public void filterPlaces(final String filter) {
        this.filteredPlaces.clear();
        // Returns without searchSuccess, so the adapter keeps showing its previous data.
        if (f.a(this.places)) {
            return;
        }
        if (j.c(filter) && j.c(this.typeFilter)
                && j.c(this.categoryFilter)) {
            this.filteredPlaces.addAll(this.places);
        } else {
            final List<PlaceCheckDangers> list = new ArrayList<PlaceCheckDangers>();
            // With both filters in play, a place must match both.
            if (!j.c(this.typeFilter) &&
                    !j.c(this.categoryFilter)) {
                for (final PlaceCheckDangers place : this.places) {
                    if (place.getSecondCategory().equals(this.typeFilter)
                            && place.getEnterpriseType().equals(this.categoryFilter)) {
                        list.add(place);
                    }
                }
            } else {
                // Only one of these two loops can run, because the both-filters case is handled
                // above.
                if (!j.c(this.typeFilter)) {
                    for (final PlaceCheckDangers place : this.places) {
                        if (place.getSecondCategory().equals(this.typeFilter)) {
                            list.add(place);
                        }
                    }
                }
                if (!j.c(this.categoryFilter)) {
                    for (final PlaceCheckDangers place : this.places) {
                        if (place.getEnterpriseType().equals(this.categoryFilter)) {
                            list.add(place);
                        }
                    }
                }

            }

            // When j.c holds for both filters, every place is a candidate for the name search.
            if (j.c(this.typeFilter) && j.c(this.categoryFilter)) {
                list.addAll(this.places);
            }
            if (!j.c(filter)) {
                for (final PlaceCheckDangers place2 : list) {
                    // Names for which j.c holds are skipped. Example: text "North" keeps "North
                    // School" and drops "South School".
                    if (!j.c(place2.getName()) && place2.getName().contains(filter)) {
                        this.filteredPlaces.add(place2);
                    }
                }
            } else {
                this.filteredPlaces.addAll(list);
            }
        }
        this.view.searchSuccess();
    }
}
