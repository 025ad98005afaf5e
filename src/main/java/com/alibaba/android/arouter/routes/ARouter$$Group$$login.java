/*
 * Puts the one login-group route, /login/privacy, into the caller's map as an ACTIVITY for
 * PrivacyActivity, with null parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.Privacy.PrivacyActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/login/privacy", "login", null, -1, Integer.MIN_VALUE));
  }
}
