/*
 * Adds the two ACTIVITY routes of the emergency group to the map given to loadInto, with one put
 * per path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.Response.ResponseActivity;
import com.za.education.page.Warning.WarningActivity;

import java.util.Map;

public class ARouter$$Group$$emergency implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/emergency/response", RouteMeta.build(RouteType.ACTIVITY, ResponseActivity.class, "/emergency/response", "emergency", null, -1, Integer.MIN_VALUE));
    // This key ends in a slash, and map lookup is exact, so /emergency/warning without the slash
    // does not match this entry.
    atlas.put("/emergency/warning/", RouteMeta.build(RouteType.ACTIVITY, WarningActivity.class, "/emergency/warning/", "emergency", null, -1, Integer.MIN_VALUE));
  }
}
