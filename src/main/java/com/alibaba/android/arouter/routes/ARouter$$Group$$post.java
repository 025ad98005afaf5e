/*
 * Registers ten ACTIVITY routes for the post group: loadInto puts one RouteMeta per path into the
 * caller's map. Each entry has its destination class, the same string as both key and path, the
 * group post, null parameter types, priority -1 and extras Integer.MIN_VALUE. The class keeps no
 * state and all keys are distinct, so a single call adds ten entries to an empty map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.EmergencyPlace.EmergencyPlaceActivity;
import com.za.education.page.PostBuildingSchool.PostBuildingSchoolActivity;
import com.za.education.page.PostCart.PostCartActivity;
import com.za.education.page.PostCarts.PostCartsActivity;
import com.za.education.page.PostCommon.PostCommonActivity;
import com.za.education.page.PostEquipmentSchool.PostEquipmentSchoolActivity;
import com.za.education.page.PostEquipmentsSchool.PostEquipmentsSchoolActivity;
import com.za.education.page.PostOther.PostOtherActivity;
import com.za.education.page.PostSafetySchool.PostSafetySchoolActivity;
import com.za.education.page.PostWaterOther.PostWaterOtherActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, the interface through which the router asks a group to add its routes to
 * a shared route table.
 */
public class ARouter$$Group$$post implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/post/building/school", RouteMeta.build(RouteType.ACTIVITY, PostBuildingSchoolActivity.class, "/post/building/school", "post", null, -1, Integer.MIN_VALUE));
    // Singular and plural class names are split between detail and list screens: PostCartActivity
    // backs /post/cart/detail and PostCartsActivity backs /post/cart/list. The same pairing holds
    // for the two equipment routes below.
    atlas.put("/post/cart/detail", RouteMeta.build(RouteType.ACTIVITY, PostCartActivity.class, "/post/cart/detail", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/cart/list", RouteMeta.build(RouteType.ACTIVITY, PostCartsActivity.class, "/post/cart/list", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/emergency/place", RouteMeta.build(RouteType.ACTIVITY, EmergencyPlaceActivity.class, "/post/emergency/place", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/equipment/add", RouteMeta.build(RouteType.ACTIVITY, PostEquipmentSchoolActivity.class, "/post/equipment/add", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/equipments/school", RouteMeta.build(RouteType.ACTIVITY, PostEquipmentsSchoolActivity.class, "/post/equipments/school", "post", null, -1, Integer.MIN_VALUE));
    // These two keys repeat post as their second segment, so /post/common alone does not match
    // either of them.
    atlas.put("/post/post/common", RouteMeta.build(RouteType.ACTIVITY, PostCommonActivity.class, "/post/post/common", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/post/other", RouteMeta.build(RouteType.ACTIVITY, PostOtherActivity.class, "/post/post/other", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/safety/school", RouteMeta.build(RouteType.ACTIVITY, PostSafetySchoolActivity.class, "/post/safety/school", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/water/other", RouteMeta.build(RouteType.ACTIVITY, PostWaterOtherActivity.class, "/post/water/other", "post", null, -1, Integer.MIN_VALUE));
  }
}
