package com.za.education.page.ExecuteObject;

import com.a.a.f;
import com.a.a.j;
import com.za.education.api.TaskApi;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ExecuteObjectPresenter extends ExecuteObjectContract.ExecuteObjectBasePresenter {
    protected TaskApi helper = new TaskApi();
    protected List<SimpleItem> filterTypeItems = new ArrayList<>();
    protected List<SimpleItem> filterConditionItems = new ArrayList<>();
    protected List<User> users = new ArrayList<>();
    protected List<User> selectedUsers = new ArrayList<>();
    protected List<User> filteredUsers = new ArrayList<>();
    protected String selectedSecondCategory = "";
    protected String selectedEnterpriseType = "";
    protected boolean isEdit;

    public void onDateRangeSelected() {
        // The lists come from the bundle keys. getParcelableArrayList gives null for a missing
        // key.
        filterTypeItems = view.getBundle().getParcelableArrayList("mFilterTypeItems");
        filterConditionItems = view.getBundle().getParcelableArrayList("mFilterConditionItems");
        users = view.getBundle().getParcelableArrayList("user");
        selectedUsers = view.getBundle().getParcelableArrayList("selectUser");
        isEdit = view.getBundle().getBoolean("IsEdit", false);

        // Preselection must be marked before initSuccess, so the adapter first shows the checked
        // state.
        onDatePickerDismissed();

        if (f.a(users)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }

    /**
     * Marks each user whose id matches a preselected user. Users are matched by id, not by
     * reference.
     */
    private void onDatePickerDismissed() {
        if (f.a(selectedUsers)) {
            return;
        }

        for (User selectedUser : selectedUsers) {
            for (User user : users) {
                if (selectedUser.getId() == user.getId()) {
                    user.setSelected(true);
                    // Only the first user with a matching id is marked for each preselected entry.
                    break;
                }
            }
        }
    }

    /**
     * @param filterKey 搜索关键字
     * @Description 应用过滤
     */
    public void filterUsers(String filterKey) {
        // Cleared before the early return, so an empty source also leaves the filtered list empty.
        filteredUsers.clear();
        if (f.a(users)) {
            return;
        }

        if (j.c(filterKey)
                && j.c(selectedSecondCategory)
                && j.c(selectedEnterpriseType)) {
            // With no keyword and no filters, every user is shown.
            filteredUsers.addAll(users);
        } else {
            List<User> filtered = new ArrayList();
            if (j.c(selectedSecondCategory) || j.c(selectedEnterpriseType)) {

                if (!j.c(selectedSecondCategory)) {
                    for (User user : users) {
                        if (user.getSecondCategory().equals(selectedSecondCategory)) {
                            filtered.add(user);
                        }
                    }
                }
                if (!j.c(selectedEnterpriseType)) {
                    for (User user : users) {
                        if (user.getEnterpriseType().equals(selectedEnterpriseType)) {
                            filtered.add(user);
                        }
                    }
                }
            } else {
                // With both filters set, a user must match the type and the category.
                for (User user : users) {
                    if (user.getSecondCategory().equals(selectedSecondCategory)
                            && user.getEnterpriseType().equals(selectedEnterpriseType)) {
                        filtered.add(user);
                    }
                }
            }
            if (j.c(selectedSecondCategory)
                    && j.c(selectedEnterpriseType)) {
                // Only the keyword applies here, so the search runs over all users.
                filtered.addAll(users);
            }

            if (!j.c(filterKey)) {
                // This is a case-sensitive substring test over five fields. A user is added once
                // even if several fields match.
                for (User user : filtered) {
                    if ((!j.c(user.getSecondCategory()) && user.getSecondCategory().contains(filterKey))
                            || (!j.c(user.getEnterpriseType()) && user.getEnterpriseType().contains(filterKey))
                            || (!j.c(user.getPhone()) && user.getPhone().contains(filterKey))
                            || (!j.c(user.getName()) && user.getName().contains(filterKey))
                            || (!j.c(user.getDepartment()) && user.getDepartment().contains(filterKey))
                    ) {
                        filteredUsers.add(user);
                    }
                }
            } else {
                filteredUsers.addAll(filtered);
            }

        }

        view.searchSuccess();
    }


}
