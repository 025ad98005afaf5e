/*
 * Loads the accident types from ConfigOptions and sets each one's selected flag by matching its
 * title against the comma-separated "types" string in the bundle.
 */
package com.za.education.page.CheckDangerType;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.DangerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckDangerTypePresenter extends CheckDangerTypeContract.Presenter {

    private ConfigOptions configOptions = new ConfigOptions();
    protected List<DangerType> dangerTypes = new ArrayList<>();

    private String selectedTypes;
    public void loadDangerTypes() {
        // A missing "types" value defaults to an empty string.
        selectedTypes = view.getBundle().getString("types", "");
        dangerTypes = configOptions.getDangerTypes();
        // "A,B" selects the items titled A and B and clears the rest. Matching is exact and
        // nothing is trimmed, so "A, B" yields " B", which does not match an item titled "B".
        String[] typeArray = selectedTypes.split(",");
        for (DangerType item : dangerTypes) {
            if (Arrays.asList(typeArray).contains(item.getTitle())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

}
