/*
 * Loads the factor screen's data from the view's bundle: the check place, the hazard template, the
 * yes/no and hazard level options, and the template's before and after photo lists.
 */
package com.za.education.page.Factor;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class FactorPresenterImpl extends FactorContract.FactorPresenter{
    protected List<SimpleItem> dangerTypes;
    protected List<SimpleItem> dangerLevels;
    protected CheckTemplateDanger dangerTemplate;
    protected CheckPlace checkPlace;
    private ConfigOptions dangerRepository = new ConfigOptions();

    public void init() {
        checkPlace = view.getBundle().getParcelable("CheckPlace");
        dangerTypes = dangerRepository.getYesNoOptions();
        dangerTemplate = view.getBundle().getParcelable("CheckItem");
        dangerLevels = dangerRepository.getAccidentHiddenDangerOptions();
        // The template's photo lists replace the inherited imagePaths and extraPaths only when
        // they are non-empty; otherwise those keep their current values.
        if(!CollectionUtil.isEmpty(dangerTemplate.getBeforeImages())){
            imagePaths = dangerTemplate.getBeforeImages();
        }
        if(!CollectionUtil.isEmpty(dangerTemplate.getAfterImages())){
            extraPaths = dangerTemplate.getAfterImages();
        }
    }
}
