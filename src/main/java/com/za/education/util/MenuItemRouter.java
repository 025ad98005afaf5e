/*
 * Opens the screen for a menu entry by mapping its resource key to a route path for
 * BaseActivity.openActivity, sometimes with extra arguments. Before routing, keys listed in
 * AppConfig.getMenuKeys() are gated: a user who holds the place permission but has no place ID is
 * told to enter school details and sent to the post screen instead. The current user is read from
 * AppDataStore on each call, so the result depends on the login state at that moment.
 */
package com.za.education.util;

import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Archives;
import com.za.education.bean.AuthMenuItem;
import com.za.education.config.AppConfig;

public class MenuItemRouter {

    // 根据AuthMenuItem中的资源路径进行路由跳转
    public static void routeMenuItem(AuthMenuItem menuItem, BaseActivity context) {
        // The gate fires only when both conditions hold; a user with neither a place ID nor the
        // permission passes through to the switch.
        if(AppConfig.getMenuKeys().contains(menuItem.getResPath())){
            if(StringUtils.isEmpty(AppDataStore.getInstance().getUser().getPlaceId())
                    && AppDataStore.getInstance().getUser().checkPermission("system:org:place")){
                context.showToast("请先录入学校信息");
                // The permission was just checked as held, so the tag expression here always
                // yields 1.
                context.openActivity("/service/post", false, "PagerRole", 1, "tag", (AppDataStore.getInstance().getUser().checkPermission("system:org:place")) ? 1 : 3);
                return;
            }
        }

        // A null resource key throws NullPointerException from the String switch; an unknown key
        // opens /home/menu.
        switch (menuItem.getResPath()) {
            case "appmenu_safety_check":
                context.openActivity("/service/check");
                break;
            case "appmenu_safety_self_check":
                context.openActivity("/self/check");
                break;
            case "appmenu_safety_recheck":
                context.openActivity("/check/review/reviews");
                break;
            case "appmenu_safety_supervise":
                context.openActivity("/check/supervision/supervisions");
                break;
            case "appmenu_safety_handle":
                // A user without a place ID (and without the place permission) gets 0, the
                // presenter's default for a bundle without placeId.
                String placeId = AppDataStore.getInstance().getUser().getPlaceId();
                // Integer.parseInt throws NumberFormatException if the stored place ID is not a
                // plain decimal integer.
                context.openActivity("/danger/correct", false, "placeId", StringUtils.isEmpty(placeId) ? 0 : Integer.parseInt(placeId)); // 传placeId
                break;
            case "appmenu_instrument":
                context.openActivity("/instrument/list");
                break;
            case "appmenu_safety_handle_list":
                context.openActivity("/correct/condition");
                break;
            case "appmenu_emergency_prepare":
                context.openActivity("/service/emergencyReady");
                break;
            case "appmenu_emergency_forecast":
                context.openActivity("/emergency/warning/");
                break;
            case "appmenu_emergency_response":
                context.openActivity("/emergency/response");
                break;
            case "appmenu_task_online":
                context.openActivity("/online/task/work");
                break;
            // appmenu_task_check and appmenu_check_task open the same route.
            case "appmenu_task_check":
                context.openActivity("/task/check/taskManagement");
                break;
            case "appmenu_check_task":
                context.openActivity("/task/check/taskManagement");
                break;
            case "appmenu_collect_self":
                // With a place ID the post screen also receives an Archives built from that ID;
                // without one only the role and tag are passed. The tag is 1 for holders of
                // system:org:place and 3 otherwise.
                if (!StringUtils.isEmpty(AppDataStore.getInstance().getUser().getPlaceId())) {
                    context.openActivity("/service/post", false, "PagerRole", 1, "tag", (AppDataStore.getInstance().getUser().checkPermission("system:org:place")) ? 1 : 3, "Archives", new Archives(Integer.parseInt(AppDataStore.getInstance().getUser().getPlaceId())));
                } else {
                    context.openActivity("/service/post", false, "PagerRole", 1, "tag", (AppDataStore.getInstance().getUser().checkPermission("system:org:place")) ? 1 : 3);
                }
                break;
            case "appmenu_collect_school":
                // The school and place keys open the same place list in role 1; appmenu_risk_place
                // opens it in role 2.
                context.openActivity("/service/post/place", false, "PagerRole", 1);
                break;
            case "appmenu_collect_place":
                context.openActivity("/service/post/place", false, "PagerRole", 1);
                break;
            case "appmenu_collect_infopf":
                // The common post screen gets role 1 here and role 2 for appmenu_risk_infopf.
                context.openActivity("/post/post/common", false, "PagerRole", 1);
                break;
            case "appmenu_risk_place":
                // the place list's role 2 (titled by this menu) opens each place's risk file
                context.openActivity("/service/post/place", false, "PagerRole", 2);
                break;
            case "appmenu_risk_infopf":
                context.openActivity("/post/post/common", false, "PagerRole", 2);
                break;
            case "appmenu_other_law":
                context.openActivity("/service/standards");
                break;
            case "appmenu_other_analytics":
                context.openActivity("/service/analyse");
                break;
            case "appmenu_other_diagram":
                context.openActivity("/service/area");
                break;
            default:
                context.openActivity("/home/menu");
                break;
        }
    }
}
