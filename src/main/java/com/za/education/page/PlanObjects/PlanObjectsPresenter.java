/*
 * Holds the users, edit flag, plan action and task read from the screen's bundle, and filters
 * those users by keyword. init has to run before filter, because filter reads objects. Results are
 * reported back through the view callbacks, and searchResults is one list reused across every
 * search.
 */
package com.za.education.page.PlanObjects;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.TaskApi;
import com.za.education.bean.Task;
import com.za.education.bean.User;

import java.util.ArrayList;
import java.util.List;

public class PlanObjectsPresenter extends PlanObjectsContract.PlanObjectsPresenterBase {
    protected List<User> objects;
    private TaskApi repository = new TaskApi();
    protected boolean isEdit;
    protected int planAction;
    protected List<User> searchResults = new ArrayList<>();
    protected Task task;

    /**
     * PlanAction defaults to 0 when absent. When CollectionUtil.isEmpty reports the TaskObjects
     * list empty, the screen goes to initFail instead of initSuccess.
     */
    public void init() {
        objects = view.getBundle().getParcelableArrayList("TaskObjects");
        isEdit = view.getBundle().getBoolean("IsEdit", false);
        planAction = view.getBundle().getInt("PlanAction");
        task = view.getBundle().getParcelable("Task");
        if (CollectionUtil.isEmpty(objects)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }

    public void showLoading(String opinion) {
        view.showLoadingDialog();
    }

    /**
     * searchResults is cleared first, so with no objects the method returns with empty results and
     * without calling searchSuccess. Matching is a case-sensitive substring test on name,
     * department or position, and empty fields are skipped. For example, the keyword "an" keeps a
     * user named "Zhang" whatever the department.
     */
    public void filter(String keyword) {
        searchResults.clear();
        if (CollectionUtil.isEmpty(objects)) {
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            searchResults.addAll(objects);
        } else {
            for (User user : objects) {
                if (!StringUtils.isEmpty(user.getName()) && user.getName().contains(keyword) ||
                        !StringUtils.isEmpty(user.getDepartment()) && user.getDepartment().contains(keyword) ||
                        !StringUtils.isEmpty(user.getPosition()) && user.getPosition().contains(keyword)) {
                    searchResults.add(user);
                }
            }
        }
        view.searchSuccess();
    }
}
