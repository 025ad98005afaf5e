/*
 * Holds the user picker's data and filtering. init copies the user list, preselected users, filter
 * options and edit flag from the view's bundle, marks the preselected users, and tells the view
 * whether any users exist. filterUsers combines the second-category and enterprise-type values
 * chosen in the view with a search key. It writes the result to filteredUsers, which the view
 * reads in searchSuccess.
 */
package com.za.education.page.ExecuteObject;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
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
    /**
     * An empty string means the filter is off; the activity sets these two fields from the
     * dropdowns.
     */
    protected String selectedSecondCategory = "";
    protected String selectedEnterpriseType = "";
    protected boolean isEdit;

    public void init() {
        filterTypeItems = view.getBundle().getParcelableArrayList("mFilterTypeItems");
        filterConditionItems = view.getBundle().getParcelableArrayList("mFilterConditionItems");
        users = view.getBundle().getParcelableArrayList("user");
        selectedUsers = view.getBundle().getParcelableArrayList("selectUser");
        isEdit = view.getBundle().getBoolean("IsEdit", false);

        // Selected flags are set on the user objects before the view builds its adapter from them.
        markSelectedUsers();

        if (CollectionUtil.isEmpty(users)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }

    private void markSelectedUsers() {
        if (CollectionUtil.isEmpty(selectedUsers)) {
            return;
        }

        for (User selectedUser : selectedUsers) {
            for (User user : users) {
                // Each preselected user marks the first user with the same id and stops searching;
                // preselected ids not found in users are ignored.
                if (selectedUser.getId() == user.getId()) {
                    user.setSelected(true);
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
        filteredUsers.clear();
        // With no users the method returns before calling searchSuccess, so the view keeps what it
        // was showing.
        if (CollectionUtil.isEmpty(users)) {
            return;
        }

        if (StringUtils.isEmpty(filterKey)
                && StringUtils.isEmpty(selectedSecondCategory)
                && StringUtils.isEmpty(selectedEnterpriseType)) {
            // No key and no category filters, so every user is shown.
            filteredUsers.addAll(users);
        } else {
            List<User> filtered = new ArrayList();
            // Reached when at most one category filter is set; the branch adds users whose field
            // equals the one set value, and adds nothing if both are empty.
            if (StringUtils.isEmpty(selectedSecondCategory) || StringUtils.isEmpty(selectedEnterpriseType)) {

                if (!StringUtils.isEmpty(selectedSecondCategory)) {
                    for (User user : users) {
                        if (user.getSecondCategory().equals(selectedSecondCategory)) {
                            filtered.add(user);
                        }
                    }
                }
                if (!StringUtils.isEmpty(selectedEnterpriseType)) {
                    for (User user : users) {
                        if (user.getEnterpriseType().equals(selectedEnterpriseType)) {
                            filtered.add(user);
                        }
                    }
                }
            } else {
                // Both filters are set, so a user must match both values exactly.
                for (User user : users) {
                    if (user.getSecondCategory().equals(selectedSecondCategory)
                            && user.getEnterpriseType().equals(selectedEnterpriseType)) {
                        filtered.add(user);
                    }
                }
            }
            // Only a search key was given, so the key is applied to all users.
            if (StringUtils.isEmpty(selectedSecondCategory)
                    && StringUtils.isEmpty(selectedEnterpriseType)) {
                filtered.addAll(users);
            }

            if (!StringUtils.isEmpty(filterKey)) {
                // Case-sensitive substring match on category, enterprise type, phone, name or
                // department; for example, key 138 keeps a user whose phone contains 138 even if
                // the name does not.
                for (User user : filtered) {
                    if ((!StringUtils.isEmpty(user.getSecondCategory()) && user.getSecondCategory().contains(filterKey))
                            || (!StringUtils.isEmpty(user.getEnterpriseType()) && user.getEnterpriseType().contains(filterKey))
                            || (!StringUtils.isEmpty(user.getPhone()) && user.getPhone().contains(filterKey))
                            || (!StringUtils.isEmpty(user.getName()) && user.getName().contains(filterKey))
                            || (!StringUtils.isEmpty(user.getDepartment()) && user.getDepartment().contains(filterKey))
                    ) {
                        filteredUsers.add(user);
                    }
                }
            } else {
                filteredUsers.addAll(filtered);
            }

        }

        // searchSuccess is called once filteredUsers is complete, including when it ends up empty.
        view.searchSuccess();
    }


}
