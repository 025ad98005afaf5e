/*
 * Reads the action from the view's bundle. Action 2 loads a task; any other action loads a filter
 * and takes its selected schools and parts. In both cases it then asks the view to draw the
 * counts, so the view must be attached before loadData runs.
 */
package com.za.education.page.CheckContent;

import com.za.education.bean.CheckPart;
import com.za.education.bean.School;
import com.za.education.bean.Task;
import com.za.education.bean.TaskFilter;

import java.util.List;

public class CheckContentPresenterImpl extends CheckContentContract.CheckContentPresenter {



    protected List<School> schools;

    protected List<CheckPart> checkParts;

    protected TaskFilter filter;

    protected Task task;

    protected  int action;

    public void loadData() {
        action = view.getBundle().getInt("action");
        if(action == 2) {
            task = view.getBundle().getParcelable("task");
        } else {
            // The filter is used without a null check, so non-2 callers must supply a "filter"
            // extra.
            filter = view.getBundle().getParcelable("filter");
            schools = filter.getSelectSchool();
            checkParts = filter.getSelectCheckPart();
        }

        view.initValueToView();
    }


}
