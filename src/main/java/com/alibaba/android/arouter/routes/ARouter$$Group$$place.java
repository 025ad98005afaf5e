/*
 * Registers six ACTIVITY routes for the place group by putting one RouteMeta per path into the map
 * passed to loadInto. Each entry carries its destination class, its path, the group place, null
 * parameter types, priority -1 and extras Integer.MIN_VALUE. The map belongs to the caller and is
 * only written, never read.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.DangerInfo.DangerInfoActivity;
import com.za.education.page.DangerList.DangerListActivity;
import com.za.education.page.DependentCheck.DependentCheckActivity;
import com.za.education.page.Dust.DustActivity;
import com.za.education.page.LimitSpace.LimitSpaceActivity;
import com.za.education.page.PlaceCodeInfo.PlaceCodeInfoActivity;

import java.util.Map;

public class ARouter$$Group$$place implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/place/danger/list", RouteMeta.build(RouteType.ACTIVITY, DangerListActivity.class, "/place/danger/list", "place", null, -1, Integer.MIN_VALUE));
    atlas.put("/place/dependent/check", RouteMeta.build(RouteType.ACTIVITY, DependentCheckActivity.class, "/place/dependent/check", "place", null, -1, Integer.MIN_VALUE));
    // The key keeps its camel case but the path given to RouteMeta is lower-cased:
    // /place/placeCodeInfo is paired with /place/placecodeinfo. The same holds for
    // /place/post/limitSpace below, and map lookups match only the key's exact case.
    atlas.put("/place/placeCodeInfo", RouteMeta.build(RouteType.ACTIVITY, PlaceCodeInfoActivity.class, "/place/placecodeinfo", "place", null, -1, Integer.MIN_VALUE));
    atlas.put("/place/post/dust", RouteMeta.build(RouteType.ACTIVITY, DustActivity.class, "/place/post/dust", "place", null, -1, Integer.MIN_VALUE));
    atlas.put("/place/post/info", RouteMeta.build(RouteType.ACTIVITY, DangerInfoActivity.class, "/place/post/info", "place", null, -1, Integer.MIN_VALUE));
    atlas.put("/place/post/limitSpace", RouteMeta.build(RouteType.ACTIVITY, LimitSpaceActivity.class, "/place/post/limitspace", "place", null, -1, Integer.MIN_VALUE));
  }
}
