/*
 * Registers the one route of the group named new, /new/work/detail, as an ACTIVITY for
 * NewWorkDetailActivity in the map passed to loadInto, with priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.NewWorkDetail.NewWorkDetailActivity;

import java.util.Map;

public class ARouter$$Group$$new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/new/work/detail", RouteMeta.build(RouteType.ACTIVITY, NewWorkDetailActivity.class, "/new/work/detail", "new", null, -1, Integer.MIN_VALUE));
  }
}
