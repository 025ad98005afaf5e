/*
 * Registers the task group's ten page routes: loadInto fills the caller's map, keys each entry by
 * its path, and pairs it with a RouteMeta that names an Activity class, the path again and the
 * group "task". The class keeps no state between calls, so the map passed in is the only state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.CheckTask.CheckTaskActivity;
import com.za.education.page.NewTask.NewTaskActivity;
import com.za.education.page.NewWork.NewWorkActivity;
import com.za.education.page.School.SchoolActivity;
import com.za.education.page.SchoolDanger.SchoolDangerActivity;
import com.za.education.page.TaskDetail.TaskDetailActivity;
import com.za.education.page.TaskHistory.TaskHistoryActivity;
import com.za.education.page.TaskPlan.TaskPlanActivity;
import com.za.education.page.TaskPlanPlaces.TaskPlanPlacesActivity;
import com.za.education.page.TaskPlans.TaskPlansActivity;

import java.util.Map;

public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capital M of taskManagement, but the path handed to RouteMeta is all
    // lower case, so a lookup in this map must use the mixed-case spelling.
    atlas.put("/task/check/taskManagement", RouteMeta.build(RouteType.ACTIVITY, CheckTaskActivity.class, "/task/check/taskmanagement", "task", null, -1, Integer.MIN_VALUE));
    // Every entry here passes the same trailing arguments: no parameter map, priority -1 and
    // Integer.MIN_VALUE as the extra value.
    atlas.put("/task/detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/task/detail", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/history", RouteMeta.build(RouteType.ACTIVITY, TaskHistoryActivity.class, "/task/history", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/new", RouteMeta.build(RouteType.ACTIVITY, NewTaskActivity.class, "/task/new", "task", null, -1, Integer.MIN_VALUE));
    // /task/new/work is its own key beside /task/new, and map lookup matches whole strings, so
    // neither path reaches the other's Activity.
    atlas.put("/task/new/work", RouteMeta.build(RouteType.ACTIVITY, NewWorkActivity.class, "/task/new/work", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/plan", RouteMeta.build(RouteType.ACTIVITY, TaskPlanActivity.class, "/task/plan", "task", null, -1, Integer.MIN_VALUE));
    // As with taskManagement, the key keeps a capital P while the stored path is lower case.
    atlas.put("/task/planPlaces", RouteMeta.build(RouteType.ACTIVITY, TaskPlanPlacesActivity.class, "/task/planplaces", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/plans", RouteMeta.build(RouteType.ACTIVITY, TaskPlansActivity.class, "/task/plans", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/school", RouteMeta.build(RouteType.ACTIVITY, SchoolActivity.class, "/task/school", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/school/danger", RouteMeta.build(RouteType.ACTIVITY, SchoolDangerActivity.class, "/task/school/danger", "task", null, -1, Integer.MIN_VALUE));
  }
}
