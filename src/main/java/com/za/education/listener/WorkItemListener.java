/*
 * Callback that passes a SaveWorkItem to set, or the list of users chosen to execute it.
 */
package com.za.education.listener;

import com.za.education.bean.SaveWorkItem;
import com.za.education.bean.User;

import java.util.List;

public interface WorkItemListener {
    void setItemData(SaveWorkItem item);

    void onItemExecute(List<User> selectExecute);
}
