/*
 * Registers the one execute-group route, /execute/object/list, as an ACTIVITY for
 * ExecuteObjectActivity by putting its RouteMeta into the map passed to loadInto, with null
 * parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.ExecuteObject.ExecuteObjectActivity;

import java.util.Map;

public class ARouter$$Group$$execute implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/execute/object/list", RouteMeta.build(RouteType.ACTIVITY, ExecuteObjectActivity.class, "/execute/object/list", "execute", null, -1, Integer.MIN_VALUE));
  }
}
