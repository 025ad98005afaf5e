/*
 * Puts the one school-group route, /school/book/detail, into the caller's map as an ACTIVITY for
 * SchoolBookDetailActivity, with null parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.SchoolBookDetail.SchoolBookDetailActivity;

import java.util.Map;

public class ARouter$$Group$$school implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/school/book/detail", RouteMeta.build(RouteType.ACTIVITY, SchoolBookDetailActivity.class, "/school/book/detail", "school", null, -1, Integer.MIN_VALUE));
  }
}
