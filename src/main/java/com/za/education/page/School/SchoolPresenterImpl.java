package com.za.education.page.School;

import com.a.a.f;
import com.a.a.j;
import com.za.education.bean.School;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class SchoolPresenterImpl extends SchoolContract.SchoolPresenter {

    protected List<SimpleItem> filterTypeItems = new ArrayList<>();
    protected List<SimpleItem> filterConditionItems = new ArrayList<>();

    protected List<School> schools = new ArrayList<>();
    protected List<School> selectedSchools = new ArrayList<>();
    protected String secondCategory = "";
    protected String enterpriseType = "";
    protected boolean isEdit;
    protected List<School> searchResults = new ArrayList<>();
    ArrayList<School> checkedSchools = new ArrayList<>();

    public void onDateRangeSelected() {
        filterTypeItems = view.getBundle().getParcelableArrayList("mFilterTypeItems");
        filterConditionItems = view.getBundle().getParcelableArrayList("mFilterConditionItems");
        schools = view.getBundle().getParcelableArrayList("school");
        selectedSchools = view.getBundle().getParcelableArrayList("selectSchool");
        isEdit = view.getBundle().getBoolean("IsEdit", false);
        checkedSchools.addAll(selectedSchools);
        onDatePickerDismissed();
        if (f.a(schools))
            view.initFail();
        else
            view.initSuccess();
    }

    private void onDatePickerDismissed() {
        if (f.a(selectedSchools)){
            return;
        }
        for (School selectedSchool : selectedSchools) {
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
        if (f.a(schools))
            return;
        if (j.c(searchText) && j.c(secondCategory) && j.c(enterpriseType)) {
            searchResults.addAll(schools);
        } else {
            List<School> results = new ArrayList<>();
            if (!j.c(secondCategory) && !j.c(enterpriseType)) {
                for (School item : schools) {
                    if (item.getSecondCategory().equals(secondCategory) && item.getEnterpriseType().equals(enterpriseType)) {
                        results.add(item);
                    }
                }
            } else {
                if (!j.c(secondCategory)) {
                    for (School item : schools) {
                        if (item.getSecondCategory().equals(secondCategory)) {
                            results.add(item);
                        }
                    }
                }

                if (!j.c(enterpriseType)) {
                    for (School item : schools) {
                        if (item.getEnterpriseType().equals(enterpriseType)) {
                            results.add(item);
                        }

                    }
                }
            }
            if (j.c(secondCategory) && j.c(enterpriseType)) {
                results.addAll(schools);
            }


            if (!j.c(searchText)) {
                for (School school : results) {
                    if (!j.c(school.getPlaceName()) && school.getPlaceName().contains(searchText))
                        searchResults.add(school);
                }
            } else
                searchResults.addAll(results);
        }
        view.searchSuccess();
    }
}
