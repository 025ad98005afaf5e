/*
 * Puts three ACTIVITY routes into the map passed to loadInto, each keyed by its path under the
 * danger group. Each entry declares no parameter types (null) and uses priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.DangerCorrect.DangerCorrectActivity;
import com.za.education.page.DangerManage.DangerManageActivity;
import com.za.education.page.DangerWaitDetail.DangerWaitActivity;

import java.util.Map;

/**
 * Has no fields; loadInto only writes to the caller's map and overwrites any entry already stored
 * under the same path.
 */
public class ARouter$$Group$$danger implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/danger/correct", RouteMeta.build(RouteType.ACTIVITY, DangerCorrectActivity.class, "/danger/correct", "danger", null, -1, Integer.MIN_VALUE));
    atlas.put("/danger/manage/list", RouteMeta.build(RouteType.ACTIVITY, DangerManageActivity.class, "/danger/manage/list", "danger", null, -1, Integer.MIN_VALUE));
    atlas.put("/danger/wait/detail", RouteMeta.build(RouteType.ACTIVITY, DangerWaitActivity.class, "/danger/wait/detail", "danger", null, -1, Integer.MIN_VALUE));
  }
}
