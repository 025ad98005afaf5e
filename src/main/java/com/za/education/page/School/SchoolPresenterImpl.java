/*
 * Holds the data behind the school picker, all read from the view's launch bundle: the school
 * list, the preselected schools, the two filter values and the search results. init copies the
 * preselection into checkedSchools, marks matching schools as selected by placeId, then reports
 * success or failure by whether any schools arrived. search rebuilds searchResults from the
 * filters and the keyword, then calls searchSuccess.
 */
package com.za.education.page.School;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.bean.School;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class SchoolPresenterImpl extends SchoolContract.SchoolPresenter {

    protected List<SimpleItem> filterTypeItems = new ArrayList<>();
    protected List<SimpleItem> filterConditionItems = new ArrayList<>();

    protected List<School> schools = new ArrayList<>();
    /**
     * The preselection as passed in; later picks are tracked in checkedSchools, not here.
     */
    protected List<School> selectedSchools = new ArrayList<>();
    protected String secondCategory = "";
    protected String enterpriseType = "";
    protected boolean isEdit;
    protected List<School> searchResults = new ArrayList<>();
    /**
     * Package-private running selection, edited directly by the activity and returned by its
     * confirm button.
     */
    ArrayList<School> checkedSchools = new ArrayList<>();

    public void init() {
        filterTypeItems = view.getBundle().getParcelableArrayList("mFilterTypeItems");
        filterConditionItems = view.getBundle().getParcelableArrayList("mFilterConditionItems");
        schools = view.getBundle().getParcelableArrayList("school");
        selectedSchools = view.getBundle().getParcelableArrayList("selectSchool");
        isEdit = view.getBundle().getBoolean("IsEdit", false);
        // Requires "selectSchool" in the bundle; if it is missing the list is null and addAll
        // throws.
        checkedSchools.addAll(selectedSchools);
        markSelectedSchools();
        if (CollectionUtil.isEmpty(schools))
            view.initFail();
        else
            view.initSuccess();
    }

    private void markSelectedSchools() {
        if (CollectionUtil.isEmpty(selectedSchools)){
            return;
        }
        for (School selectedSchool : selectedSchools) {
            // Matching is by placeId because the preselected entries are separate objects from the
            // bundle; each preselected id marks only the first school that has it.
            for (School school : schools){
                if (school.getPlaceId() == selectedSchool.getPlaceId()){
                    school.setSelected(true);
                    break;
                }
            }
        }
    }

    public void search(String searchText) {
        searchResults.clear();
        // With no schools, searchResults stays cleared and searchSuccess is not called.
        if (CollectionUtil.isEmpty(schools))
            return;
        // No keyword and no filters gives every school.
        if (StringUtils.isEmpty(searchText) && StringUtils.isEmpty(secondCategory) && StringUtils.isEmpty(enterpriseType)) {
            searchResults.addAll(schools);
        } else {
            List<School> results = new ArrayList<>();
            // With both filters set, a school must match both of them.
            if (!StringUtils.isEmpty(secondCategory) && !StringUtils.isEmpty(enterpriseType)) {
                for (School item : schools) {
                    if (item.getSecondCategory().equals(secondCategory) && item.getEnterpriseType().equals(enterpriseType)) {
                        results.add(item);
                    }
                }
            } else {
                // Inside this branch at most one filter is set, so at most one of the two loops
                // adds anything.
                if (!StringUtils.isEmpty(secondCategory)) {
                    for (School item : schools) {
                        if (item.getSecondCategory().equals(secondCategory)) {
                            results.add(item);
                        }
                    }
                }

                if (!StringUtils.isEmpty(enterpriseType)) {
                    for (School item : schools) {
                        if (item.getEnterpriseType().equals(enterpriseType)) {
                            results.add(item);
                        }

                    }
                }
            }
            // With no filters at all, the keyword alone decides, starting from every school.
            if (StringUtils.isEmpty(secondCategory) && StringUtils.isEmpty(enterpriseType)) {
                results.addAll(schools);
            }


            // The keyword test is a case-sensitive substring test on placeName: "Lab" keeps
            // "Central Lab School" but not "central lab school", and schools with an empty name
            // never match.
            if (!StringUtils.isEmpty(searchText)) {
                for (School school : results) {
                    if (!StringUtils.isEmpty(school.getPlaceName()) && school.getPlaceName().contains(searchText))
                        searchResults.add(school);
                }
            } else
                searchResults.addAll(results);
        }
        // Called on every path that gets past the empty-schools check, including when the results
        // are empty.
        view.searchSuccess();
    }
}
