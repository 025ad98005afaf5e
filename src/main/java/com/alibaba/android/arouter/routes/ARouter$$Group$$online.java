/*
 * Registers the one online-group route, /online/task/work, as an ACTIVITY for WorkOnlineActivity
 * in the map passed to loadInto, with null parameter types, priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.WorkOnline.WorkOnlineActivity;

import java.util.Map;

public class ARouter$$Group$$online implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/online/task/work", RouteMeta.build(RouteType.ACTIVITY, WorkOnlineActivity.class, "/online/task/work", "online", null, -1, Integer.MIN_VALUE));
  }
}
