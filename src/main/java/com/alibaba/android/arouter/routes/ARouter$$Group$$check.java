/*
 * Registers sixteen screens under the check group: loadInto puts one RouteMeta per path into the
 * map it receives, and each entry is an ACTIVITY route carrying its destination class, its path
 * and the group name check. The map is owned by the caller and is only written here; nothing is
 * read from it or returned. Every key starts with /check, which matches the group string passed to
 * each entry. No two keys repeat, so each put adds a distinct entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.CheckContent.CheckContentActivity;
import com.za.education.page.CheckCustomFactor.CheckCustomFactorActivity;
import com.za.education.page.CheckCustomPart.CheckCustomPartActivity;
import com.za.education.page.CheckDangerLevel.CheckDangerLevelActivity;
import com.za.education.page.CheckDangerType.CheckDangerTypeActivity;
import com.za.education.page.CheckOther.CheckOtherActivity;
import com.za.education.page.Part.PartActivity;
import com.za.education.page.ReviewItemsDetail.ReviewItemsDetailActivity;
import com.za.education.page.ReviewItemsFactor.ReviewItemsFactorActivity;
import com.za.education.page.Reviews.ReviewsActivity;
import com.za.education.page.Supervise.SuperviseActivity;
import com.za.education.page.SuperviseHistory.SuperviseHistoryActivity;
import com.za.education.page.Supervision.SupervisionActivity;
import com.za.education.page.SupervisionDispatch.SupervisionDispatchActivity;
import com.za.education.page.SupervisionReport.SupervisionReportActivity;
import com.za.education.page.Supervisions.SupervisionsActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup, so the router can fill its route table with this group's paths
 * by calling loadInto. The class has no fields and keeps no state between calls.
 */
public class ARouter$$Group$$check implements IRouteGroup {
  /**
   * Each call does the same sixteen puts, so calling it twice on one map leaves the same keys,
   * because Map.put replaces the value stored under an existing key. Every entry passes null for
   * the parameter-type map, -1 for priority and Integer.MIN_VALUE for extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/check/content", RouteMeta.build(RouteType.ACTIVITY, CheckContentActivity.class, "/check/content", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/custom/factor", RouteMeta.build(RouteType.ACTIVITY, CheckCustomFactorActivity.class, "/check/custom/factor", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/custom/part", RouteMeta.build(RouteType.ACTIVITY, CheckCustomPartActivity.class, "/check/custom/part", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/danger/level", RouteMeta.build(RouteType.ACTIVITY, CheckDangerLevelActivity.class, "/check/danger/level", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/danger/type", RouteMeta.build(RouteType.ACTIVITY, CheckDangerTypeActivity.class, "/check/danger/type", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/other/add", RouteMeta.build(RouteType.ACTIVITY, CheckOtherActivity.class, "/check/other/add", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/part", RouteMeta.build(RouteType.ACTIVITY, PartActivity.class, "/check/part", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/review/factor", RouteMeta.build(RouteType.ACTIVITY, ReviewItemsFactorActivity.class, "/check/review/factor", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/review/items", RouteMeta.build(RouteType.ACTIVITY, ReviewItemsDetailActivity.class, "/check/review/items", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/review/reviews", RouteMeta.build(RouteType.ACTIVITY, ReviewsActivity.class, "/check/review/reviews", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/supervise", RouteMeta.build(RouteType.ACTIVITY, SuperviseActivity.class, "/check/supervise", "check", null, -1, Integer.MIN_VALUE));
    // In this entry and the next two camel-case ones, the map key keeps its capitals but the path
    // given to RouteMeta is all lower case. For example, the key /check/superviseHistory is paired
    // with the path /check/supervisehistory, and a lookup in this map must use the key's exact
    // case.
    atlas.put("/check/superviseHistory", RouteMeta.build(RouteType.ACTIVITY, SuperviseHistoryActivity.class, "/check/supervisehistory", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/supervision", RouteMeta.build(RouteType.ACTIVITY, SupervisionActivity.class, "/check/supervision", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/supervision/supervisions", RouteMeta.build(RouteType.ACTIVITY, SupervisionsActivity.class, "/check/supervision/supervisions", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/supervisionDispatch", RouteMeta.build(RouteType.ACTIVITY, SupervisionDispatchActivity.class, "/check/supervisiondispatch", "check", null, -1, Integer.MIN_VALUE));
    atlas.put("/check/supervisionReport", RouteMeta.build(RouteType.ACTIVITY, SupervisionReportActivity.class, "/check/supervisionreport", "check", null, -1, Integer.MIN_VALUE));
  }
}
