/*
 * Puts the one part-group route, /part/detail, into the caller's map as an ACTIVITY for
 * PartDetailActivity, with null parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.PartDetail.PartDetailActivity;

import java.util.Map;

public class ARouter$$Group$$part implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/part/detail", RouteMeta.build(RouteType.ACTIVITY, PartDetailActivity.class, "/part/detail", "part", null, -1, Integer.MIN_VALUE));
  }
}
