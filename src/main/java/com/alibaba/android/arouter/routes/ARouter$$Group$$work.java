/*
 * Registers the work group's two routes in the caller's map, each leading to an Activity under
 * /work/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.WorkDetailItem.WorkDetailItemActivity;
import com.za.education.page.WorkExecute.WorkExecuteActivity;

import java.util.Map;

public class ARouter$$Group$$work implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both paths end in /detail and differ only in their middle segment, which alone tells the
    // execute page from the item page.
    atlas.put("/work/execute/detail", RouteMeta.build(RouteType.ACTIVITY, WorkExecuteActivity.class, "/work/execute/detail", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/item/detail", RouteMeta.build(RouteType.ACTIVITY, WorkDetailItemActivity.class, "/work/item/detail", "work", null, -1, Integer.MIN_VALUE));
  }
}
