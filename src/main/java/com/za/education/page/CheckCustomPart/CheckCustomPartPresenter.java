/*
 * Holds the check factor taken from the view's bundle and searches a danger list for the first
 * entry whose haveRisk is 0.
 */
package com.za.education.page.CheckCustomPart;

import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.CheckTemplateFactor;

import java.util.List;

public class CheckCustomPartPresenter extends CheckCustomPartContract.Presenter {

    protected CheckTemplateFactor factor;

    public void loadFactor(){
        // If the bundle has no "factors" entry, factor is null.
        factor = view.getBundle().getParcelable("factors");
    }

    // Returns the first danger whose risk has not been confirmed yet, or null
    protected CheckTemplateDanger findUnchecked(List<CheckTemplateDanger> dangerList){
        CheckTemplateDanger unchecked = null;
        for(int i = 0 ; i < dangerList.size() ; i++){
            // An empty list returns null. For haveRisk values [1, 0, 0], the element at index 1 is
            // returned.
            if(dangerList.get(i).getHaveRisk() == 0){
                unchecked = dangerList.get(i);
                break;
            }
        }
        return unchecked;
    }
}
