/*
 * Holds the users from the launch bundle and derives the filtered list and the selected-names text
 * from them. Results go back to the activity through its view callbacks.
 */
package com.za.education.page.PubObjects;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.bean.User;

import java.util.ArrayList;
import java.util.List;

public class PubObjectsPresenterImpl extends PubObjectsContract.PubObjectsPresenter {
    protected List<User> users;
    /**
     * The same list instance is reused by every search; filterUsers clears it first, so the
     * adapter always receives this one object.
     */
    protected List<User> filteredUsers = new ArrayList<>();
    protected boolean editable;
    private String pageTitle;

    public void init() {
        users = view.getBundle().getParcelableArrayList("TaskObjects");

        editable = view.getBundle().getBoolean("IsEdit", false);

        pageTitle = view.getBundle().getString("PageTitle");

        if (CollectionUtil.isEmpty(users)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }

    /**
     * An empty or null key copies every user. Otherwise a user matches when the name, department
     * or position contains the key as a case-sensitive substring; for example, key "Li" matches
     * "Li Wei" but not "li wei". With no users at all, it returns without calling searchSuccess.
     */
    public void filterUsers(String key){
        filteredUsers.clear();

        if(CollectionUtil.isEmpty(users))
            return;

        if(StringUtils.isEmpty(key)){
            filteredUsers.addAll(users);
        }else{
            for(User u : users){
                if((!StringUtils.isEmpty(u.getName()) && u.getName().contains(key)) ||
                    (!StringUtils.isEmpty(u.getDepartment()) && u.getDepartment().contains(key)) ||
                        (!StringUtils.isEmpty(u.getPosition()) && u.getPosition().contains(key))){
                    filteredUsers.add(u);
                }
            }
        }

        view.searchSuccess();
    }

    /**
     * Joins the names of selected users with a full-width comma and cuts off the trailing
     * separator; selecting A and B gives "A，B", and selecting none gives "".
     */
    public String selectedUserNames() {

        StringBuffer sb = new StringBuffer();

        for (User u : users) {
            if (u.isSelected())
                sb.append(u.getName() + "，");
        }

        if(!StringUtils.isEmpty(sb.toString()))
            return sb.substring(0, sb.length() - 1);

        return "";
    }
}
