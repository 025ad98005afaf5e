/*
 * Registers three screens in the correct group by putting an ACTIVITY-typed RouteMeta for each
 * path into the map the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.CorrectCondition.CorrectConditionActivity;
import com.za.education.page.CorrectRecord.CorrectRecordActivity;
import com.za.education.page.DangerReviseDetail.DangerReviseDetailActivity;

import java.util.Map;

/**
 * Keeps no state, so repeated loadInto calls give the same keys, because each put overwrites its
 * own key.
 */
public class ARouter$$Group$$correct implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In all three entries the key and the stored path are the same string, and each one carries
    // the group correct, priority -1 and extras Integer.MIN_VALUE.
    atlas.put("/correct/condition", RouteMeta.build(RouteType.ACTIVITY, CorrectConditionActivity.class, "/correct/condition", "correct", null, -1, Integer.MIN_VALUE));
    atlas.put("/correct/record", RouteMeta.build(RouteType.ACTIVITY, CorrectRecordActivity.class, "/correct/record", "correct", null, -1, Integer.MIN_VALUE));
    atlas.put("/correct/revise/detail", RouteMeta.build(RouteType.ACTIVITY, DangerReviseDetailActivity.class, "/correct/revise/detail", "correct", null, -1, Integer.MIN_VALUE));
  }
}
