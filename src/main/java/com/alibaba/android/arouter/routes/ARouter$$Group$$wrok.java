/*
 * Registers the one route under the group name wrok, a key distinct from work, so /wrok/content is
 * found only through this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.WorkContent.WorkContentActivity;

import java.util.Map;

public class ARouter$$Group$$wrok implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wrok/content", RouteMeta.build(RouteType.ACTIVITY, WorkContentActivity.class, "/wrok/content", "wrok", null, -1, Integer.MIN_VALUE));
  }
}
