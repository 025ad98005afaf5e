/*
 * Puts the three home-group ACTIVITY routes into the map the router supplies to loadInto; in each
 * entry the key and the stored path are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.Contacts.ContactsActivity;
import com.za.education.page.Menu.MenuActivity;
import com.za.education.page.Mine.MineActivity;

import java.util.Map;

/**
 * Holds no state, so repeated loadInto calls on one map rewrite the same three keys with fresh
 * RouteMeta objects.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/contacts", RouteMeta.build(RouteType.ACTIVITY, ContactsActivity.class, "/home/contacts", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/menu", RouteMeta.build(RouteType.ACTIVITY, MenuActivity.class, "/home/menu", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/mine", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/home/mine", "home", null, -1, Integer.MIN_VALUE));
  }
}
