/*
 * Turns the flat Risks list from the screen's bundle into the distinct titles for one drill-down
 * level. Level 1 gets every left title, level 2 the middle titles under a chosen left title, and
 * level 3 the right titles under a chosen left and middle pair. Results go into the shared titles
 * list, which the activity hands to its adapter.
 */
package com.za.education.page.Risk;

import com.common.util.CollectionUtil;
import com.za.education.bean.Risk;

import java.util.ArrayList;
import java.util.List;

public class RiskPresenter extends RiskContract.RiskPresenterBase {

    private List<Risk> risks = new ArrayList<>();
    /**
     * Each getter clears and refills this same list object, so a caller holding it sees the latest
     * level.
     */
    public List<String> titles = new ArrayList<>();

    public void init() {
        risks = view.getBundle().getParcelableArrayList("Risks");
        int level = view.getBundle().getInt("RiskLevel", 1);
        if (level == 1) {
            getLeftItems();
        } else if (level == 2) {
            getMiddleItems(view.getBundle().getString("LeftRisk"));
            // Levels 2 and 3 show an error text when the bundle held no risks; level 1 never
            // touches the error view.
            if (CollectionUtil.isEmpty(risks)) {
                view.showErrView("无风险点项");
            } else {
                view.hideErrView();
            }
        } else {
            getRightItems(view.getBundle().getString("LeftRisk"),
                    view.getBundle().getString("MiddleRisk"));
            if (CollectionUtil.isEmpty(risks)) {
                view.showErrView("无危险有害因素");
            } else {
                view.hideErrView();
            }
        }
    }

    /**
     * 展示重点部位
     */
    private List<String> getLeftItems() {
        titles.clear();
        for (Risk risk : risks) {
            if (!titles.contains(risk.getLeft())) {
                titles.add(risk.getLeft());
            }
        }
        return titles;
    }

    /**
     * 展示风险点
     */
    public List<String> getMiddleItems(String leftTitle) {
        titles.clear();
        for (Risk risk : risks) {
            // Duplicates are dropped with contains, keeping first-seen order: for rows
            // (A,x),(A,y),(A,x),(B,z) and leftTitle A, titles becomes [x, y].
            if (risk.getLeft().equals(leftTitle) && !titles.contains(risk.getMiddle())) {
                titles.add(risk.getMiddle());
            }
        }
        return titles;
    }

    /**
     * 展示风险因素
     */
    public List<String> getRightItems(String leftTitle, String midTitle) {
        titles.clear();
        for (Risk risk : risks) {
            if (risk.getLeft().equals(leftTitle) && risk.getMiddle().equals(midTitle)
                    && !titles.contains(risk.getRight())) {
                titles.add(risk.getRight());
            }
        }
        return titles;
    }
}
