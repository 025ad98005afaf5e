/*
 * Holds the CheckItems list for the part-picking screen, splits it by template type, and keeps the
 * picks each tab writes back.
 */
package com.za.education.page.RiskPart;

import com.za.education.bean.CheckTemplatePoint;

import java.util.ArrayList;
import java.util.List;

public class RiskPartPresenter extends RiskPartContract.RiskPartPresenterBase {
    protected List<CheckTemplatePoint> allItems;

    protected List<CheckTemplatePoint> specialItems = new ArrayList<>();
    protected List<CheckTemplatePoint> normalItems = new ArrayList<>();

    protected List<CheckTemplatePoint> selectedNormal = new ArrayList<>();
    protected List<CheckTemplatePoint> selectedSpecial = new ArrayList<>();

    public void init() {
        allItems = view.getBundle().getParcelableArrayList("CheckItems");
        splitItemsByType();
    }

    private void splitItemsByType() {
        for (int i = 0; i < allItems.size(); i++) {
            // Type 2 goes to special and any other value to normal: types 1, 2, 3 give normal [1,
            // 3] and special [2]. The lists are appended to, not cleared.
            if (allItems.get(i).getTemplateType() == 2) {
                specialItems.add(allItems.get(i));
            } else {
                normalItems.add(allItems.get(i));
            }
        }
    }
}
