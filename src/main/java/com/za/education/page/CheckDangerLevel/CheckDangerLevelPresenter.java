/*
 * Loads the likelihood and severity levels from ConfigOptions and preselects in each list the
 * first level whose point equals the bundle's "L" or "S" value.
 */
package com.za.education.page.CheckDangerLevel;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.DangerLevel;

import java.util.ArrayList;
import java.util.List;

public class CheckDangerLevelPresenter extends CheckDangerLevelContract.Presenter {

    protected ConfigOptions configOptions = new ConfigOptions();
    protected List<DangerLevel> largeLevels = new ArrayList<>();
    protected List<DangerLevel> smallLevels = new ArrayList<>();
    protected DangerLevel selectedLargeLevel;
    protected DangerLevel selectedSmallLevel;

    protected int largePoint = 0;
    protected int smallPoint = 0;

    public void loadLevels() {
        largeLevels = configOptions.getLikelihoodLevels();
        smallLevels = configOptions.getSeverityLevels();

        // A missing value defaults to 0, so a level is preselected only if one has point 0.
        largePoint = view.getBundle().getInt("L", 0);
        smallPoint = view.getBundle().getInt("S", 0);
        // For example, L = 3 marks the first likelihood level with point 3 as selected and stores
        // it. If no level matches, nothing is marked and selectedLargeLevel stays null.
        for (DangerLevel level : largeLevels) {
            if (level.getPoint() == largePoint) {
                selectedLargeLevel = level;
                // The flag is set on the same objects that are later given to the adapters, so the
                // preselection shows in the lists.
                level.setSelected(true);
                break;
            }
        }

        for (DangerLevel level : smallLevels) {
            if (level.getPoint() == smallPoint) {
                selectedSmallLevel = level;
                level.setSelected(true);
                break;
            }
        }
    }

}
