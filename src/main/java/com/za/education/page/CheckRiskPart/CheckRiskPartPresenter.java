/*
 * Reads the risk factors and the check place that the check page passed in, then finds the first
 * unanswered danger among the factors included in the check. loadFactors must run before
 * findUnchecked, because factors stays null until then.
 */
package com.za.education.page.CheckRiskPart;

import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.bean.CheckTemplatePoint;

import java.util.ArrayList;

/**
 * 风险点列表和检查场所由检查页传入
 */
public class CheckRiskPartPresenter extends CheckRiskPartContract.Presenter {

    public ArrayList<CheckTemplateFactor> factors;
    public CheckPlace checkPlace;

    public void loadFactors() {
        // A missing "CheckFactors" entry becomes an empty list, so findUnchecked then returns null
        // instead of failing.
        factors = view.getBundle().getParcelableArrayList("CheckFactors");
        if (factors == null) {
            factors = new ArrayList<>();
        }
        checkPlace = view.getBundle().getParcelable("CheckPlace");
    }

    /**
     * 纳入检查（checkStatus为1）的风险点中第一条未确认的隐患，没有时返回null
     */
    public CheckTemplateDanger findUnchecked() {
        for (CheckTemplateFactor factor : factors) {
            // A null status is skipped the same way as any value other than 1.
            if (factor.getCheckStatus() == null || factor.getCheckStatus() != 1) {
                continue;
            }
            // Factors and their dangers are scanned in list order, so the earliest match is the
            // one returned.
            for (CheckTemplateDanger danger : factor.getDangers()) {
                // an unanswered danger reads as RiskStatus.NIL
                if (danger.getHaveRisk() == CheckTemplatePoint.RiskStatus.NIL) {
                    return danger;
                }
            }
        }
        return null;
    }
}
