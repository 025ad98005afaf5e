/*
 * Registers the user group's four routes, mapping each path to its login, password or registration
 * Activity in the map the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.Login.LoginActivity;
import com.za.education.page.Password.PasswordActivity;
import com.za.education.page.Register.RegisterActivity;
import com.za.education.page.Register.RegisterRoleActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/password", RouteMeta.build(RouteType.ACTIVITY, PasswordActivity.class, "/user/password", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/user/register", "user", null, -1, Integer.MIN_VALUE));
    // /user/register/role is its own key beside /user/register, so each opens a different
    // Activity; every key and path here is the same all-lower-case string.
    atlas.put("/user/register/role", RouteMeta.build(RouteType.ACTIVITY, RegisterRoleActivity.class, "/user/register/role", "user", null, -1, Integer.MIN_VALUE));
  }
}
