/*
 * Bundles a user list with two lists of condition strings for fastjson, extending BasicResp; each
 * accessor stores or returns the list reference itself, without copying.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespExecuteUser extends BasicResp {

    @JSONField(name = "category_condition")
    private List<String> categories;

    /**
     * The Java name typeCondition differs from its key enterprise_type_condition; JSON uses the
     * key and Java callers use the field name.
     */
    @JSONField(name = "enterprise_type_condition")
    private List<String> typeCondition;

    @JSONField(name = "users")
    private List<RespUser> users;

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getTypeCondition() {
        return typeCondition;
    }

    public void setTypeCondition(List<String> typeCondition) {
        this.typeCondition = typeCondition;
    }

    public List<RespUser> getUsers() {
        return users;
    }

    public void setUsers(List<RespUser> users) {
        this.users = users;
    }
}
