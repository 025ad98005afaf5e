/*
 * Registers the one self-group route, /self/check, as an ACTIVITY for SelfCheckActivity in the map
 * passed to loadInto, with priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.SelfCheck.SelfCheckActivity;

import java.util.Map;

public class ARouter$$Group$$self implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/self/check", RouteMeta.build(RouteType.ACTIVITY, SelfCheckActivity.class, "/self/check", "self", null, -1, Integer.MIN_VALUE));
  }
}
