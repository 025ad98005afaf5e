/*
 * Loads the dust type options, reads the earlier choices and the edit flag from the view's bundle,
 * and marks each option's id as 1 if it was chosen or 0 if not.
 */
package com.za.education.page.Dust;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class DustPresenterImpl extends DustContract.DustBasePresenter{
    protected List<SimpleItem> dustItems;
    protected List<String> selectedDusts=new ArrayList<String>();
    protected ConfigOptions dustRepository;
    protected boolean isEdit;

    public DustPresenterImpl() {
        dustRepository = new ConfigOptions();
    }

    public void initData() {

        dustItems = dustRepository.getDustTypeOptions();

        // A missing "dust" key gives null, which is replaced below so markSelectedItems can call
        // contains; a missing "IsEdit" reads as false.
        selectedDusts = view.getBundle().getStringArrayList("dust");
        isEdit = view.getBundle().getBoolean("IsEdit");

        if(selectedDusts==null) selectedDusts = new ArrayList<>();
        markSelectedItems();

    }

    private void markSelectedItems() {
        for (SimpleItem item : dustItems) {
            if(selectedDusts.contains(item.getValue())) item.setId(1);
            else item.setId(0);
        }
    }
}
