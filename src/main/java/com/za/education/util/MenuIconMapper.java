/*
 * Maps a menu resource key to the drawable shown for that entry, using the same keys
 * MenuItemRouter switches on. Most keys have their own icon, two keep the starting ic_checkup
 * value, and any unmatched key gets icon_all.
 */
package com.za.education.util;

import com.za.education.R;

public class MenuIconMapper {
    public static int getMenuIcon(String resPath) {
        // Only appmenu_safety_recheck and appmenu_safety_supervise leave this value in place,
        // because the default case overwrites it for every unknown key.
        int res = R.drawable.ic_checkup;
        // Switching on a null String throws NullPointerException, so resPath must be non-null.
        switch (resPath) {
            case "appmenu_safety_check":
                res = R.mipmap.icon_self_check;
                break;
            case "appmenu_safety_self_check":
                res = R.mipmap.icon_self_check;
                break;
            case "appmenu_safety_recheck":
                //保持默认图标
                break;
            case "appmenu_instrument":
                res = R.mipmap.icon_check_pdf;
                break;
            case "appmenu_safety_supervise":
                //保持默认图标
                break;
            case "appmenu_safety_handle_list":
                res = R.mipmap.icon_review_condition;
                break;
            case "appmenu_safety_handle":
                res = R.mipmap.icon_amend;
                break;
            case "appmenu_emergency_forecast":
                res = R.mipmap.ic_emergency;
                break;
            case "appmenu_emergency_prepare":
                res = R.mipmap.icon_prepare;
                break;
            case "appmenu_emergency_response":
                res = R.mipmap.icon_repose;
                break;
            case "appmenu_task_online":
                res = R.mipmap.icon_online_work;
                break;
            case "appmenu_check_task":
                res = R.mipmap.icon_check_task;
                break;
            case "appmenu_collect_self":
                res = R.mipmap.icon_post;
                break;
            case "appmenu_collect_school":
                res = R.mipmap.icon_post_school;
                break;
            case "appmenu_collect_infopf":
            case "appmenu_collect_place":
                res = R.drawable.ic_post;
                break;
            case "appmenu_risk_place":
                res = R.mipmap.icon_archives;
                break;
            case "appmenu_other_law":
                res = R.mipmap.icon_law;
                break;
            case "appmenu_other_analytics":
                res = R.mipmap.icon_analytics;
                break;
            case "appmenu_other_diagram":
                res = R.mipmap.icon_area;
                break;
            // Matching is exact and case-sensitive, so APPMENU_OTHER_LAW lands here too, as do
            // keys MenuItemRouter handles but this switch lacks, such as appmenu_task_check and
            // appmenu_risk_infopf.
            default:
                res = R.mipmap.icon_all;
                break;
        }
        return res;
    }
}
