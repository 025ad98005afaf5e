/*
 * Carries the category names, type conditions and users converted from a RespExecuteUser, and
 * travels through a Parcel as three lists written and read in the same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.CollectionUtil;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.bean.response.RespUser;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExecuteUser implements Parcelable {
    private List<String> categories;
    private List<String> typeConditions;
    private List<User> users;

    /**
     * Each list is set only when the response list is non-empty, so an empty response list leaves
     * the field null rather than holding an empty list.
     */
    public ExecuteUser(RespExecuteUser resp) {
        if (!CollectionUtil.isEmpty(resp.getCategories())) {
            setCategories(resp.getCategories());
        }
        if (!CollectionUtil.isEmpty(resp.getTypeCondition())) {
            setTypeConditions(resp.getTypeCondition());
        }

        if (!CollectionUtil.isEmpty(resp.getUsers())) {
            List<User> users = new ArrayList<>();
            for (RespUser user : resp.getUsers()) {
                // Each RespUser becomes a User, keeping the response order.
                users.add(new User(user));
            }
            setUsers(users);
        }
    }

    public ExecuteUser() {
    }

    protected ExecuteUser(Parcel in) {
        // Reads must stay in the order writeToParcel uses: categories, then typeConditions, then
        // users.
        categories = in.createStringArrayList();
        typeConditions = in.createStringArrayList();
        users = in.createTypedArrayList(User.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(categories);
        dest.writeStringList(typeConditions);
        dest.writeTypedList(users);
    }

    public static final Creator<ExecuteUser> CREATOR = new Creator<ExecuteUser>() {
        @Override
        public ExecuteUser createFromParcel(Parcel in) {
            return new ExecuteUser(in);
        }

        @Override
        public ExecuteUser[] newArray(int size) {
            return new ExecuteUser[size];
        }
    };
}
