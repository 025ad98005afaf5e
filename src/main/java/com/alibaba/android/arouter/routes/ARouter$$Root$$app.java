/*
 * Maps each route group name to the class that holds that group's routes, filling the caller's map
 * with twenty-two entries in one call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Classes, not instances, are stored, so this call loads none of a group's routes; a group's
    // own loadInto must run before its paths appear in any route map.
    routes.put("check", ARouter$$Group$$check.class);
    routes.put("correct", ARouter$$Group$$correct.class);
    routes.put("danger", ARouter$$Group$$danger.class);
    routes.put("emergency", ARouter$$Group$$emergency.class);
    routes.put("execute", ARouter$$Group$$execute.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("instrument", ARouter$$Group$$instrument.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("new", ARouter$$Group$$new.class);
    routes.put("online", ARouter$$Group$$online.class);
    routes.put("part", ARouter$$Group$$part.class);
    routes.put("place", ARouter$$Group$$place.class);
    routes.put("post", ARouter$$Group$$post.class);
    routes.put("risk", ARouter$$Group$$risk.class);
    routes.put("school", ARouter$$Group$$school.class);
    routes.put("self", ARouter$$Group$$self.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("task", ARouter$$Group$$task.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    // work and wrok are separate keys pointing at separate classes, so a path's first segment must
    // match one spelling exactly to reach the right group.
    routes.put("work", ARouter$$Group$$work.class);
    routes.put("wrok", ARouter$$Group$$wrok.class);
  }
}
