/*
 * Adds the one risk-group route, /risk/part/custom, as an ACTIVITY for RiskPartCustomActivity to
 * the map passed to loadInto, with null parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.RiskPartCustom.RiskPartCustomActivity;

import java.util.Map;

public class ARouter$$Group$$risk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/risk/part/custom", RouteMeta.build(RouteType.ACTIVITY, RiskPartCustomActivity.class, "/risk/part/custom", "risk", null, -1, Integer.MIN_VALUE));
  }
}
