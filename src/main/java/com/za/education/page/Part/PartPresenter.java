/*
 * Loads the candidate parts, previously chosen parts and edit flag from the view's bundle, marks
 * the candidates that were chosen before, then reports to the view whether any candidates exist.
 */
package com.za.education.page.Part;

import com.common.util.CollectionUtil;
import com.za.education.bean.CheckPart;

import java.util.List;

public class PartPresenter extends PartContract.PartPresenterBase {

    protected  List<CheckPart> parts;
    protected List<CheckPart> selectedParts;
    protected boolean isEdit;

    /**
     * 获取传入的部位参数
     */
    public void init() {
        this.parts =  view.getBundle().getParcelableArrayList("parts");
        this.selectedParts = view.getBundle().getParcelableArrayList("selectCheckPart");
        this.isEdit = view.getBundle().getBoolean("IsEdit", false);
        // Marking runs before the view callback, so the adapter built in initSuccess already sees
        // the selected flags.
        markSelectedParts();
        if (CollectionUtil.isEmpty(parts)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }


    /**
     * 标记已经选择过的部位
     */
    private void markSelectedParts() {
        if (CollectionUtil.isEmpty(parts)) {
            return;
        }
        for (CheckPart item : selectedParts) {
            for (CheckPart c: parts) {
                // Ids are compared with ==, and the break marks only the first matching candidate;
                // for example, a previous selection with id 3 against candidates with ids 1, 3, 3
                // marks only the first part with id 3.
                if (c.getId() == item.getId()) {
                    c.setSelected(true);
                    break;
                }
            }
        }
    }


}
