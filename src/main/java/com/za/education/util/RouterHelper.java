/*
 * Routes between screens through ARouter. init must run with the Application before navigate,
 * because navigate builds every postcard through ARouter.getInstance(). navigate first checks
 * network state and login, then attaches parameters, a transition and flags to a postcard, and
 * after arrival can hand the calling activity to ActivityStack. The finish methods and getContext
 * delegate to ActivityStack and Safety114Application, and all callers share the single eager
 * instance.
 */
package com.za.education.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Parcelable;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.utils.NetworkUtils;
import com.za.education.ActivityStack;
import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.api.AppDataStore;
import com.za.education.page.About.AboutActivity;
import com.za.education.page.Accident.AccidentActivity;
import com.za.education.page.Accident.AccidentDetailActivity;
import com.za.education.page.Area.AreaActivity;
import com.za.education.page.BigImage.BigImageActivity;
import com.za.education.page.Check.CheckActivity;
import com.za.education.page.CheckConditions.CheckConditionsActivity;
import com.za.education.page.CheckDetail.CheckDetailActivity;
import com.za.education.page.CheckPlace.CheckPlaceActivity;
import com.za.education.page.CheckRecord.CheckRecordActivity;
import com.za.education.page.CheckResult.CheckResultActivity;
import com.za.education.page.CheckRiskPart.CheckRiskPartActivity;
import com.za.education.page.CheckTask.CheckTaskActivity;
import com.za.education.page.Checker.CheckerActivity;
import com.za.education.page.Checks.ChecksActivity;
import com.za.education.page.Danger.DangerActivity;
import com.za.education.page.Danger.DangerDetailActivity;
import com.za.education.page.EmergencyEquipmentDetail.EmergencyEquipmentDetailActivity;
import com.za.education.page.EmergencyNoticeDetail.EmergencyNoticeDetailActivity;
import com.za.education.page.EmergencyNotices.EmergencyNoticesActivity;
import com.za.education.page.EmergencyPlanDetail.EmergencyPlanDetailActivity;
import com.za.education.page.EmergencyReady.EmergencyReadyActivity;
import com.za.education.page.EmergencyReportDetail.EmergencyReportDetailActivity;
import com.za.education.page.EmergencyReports.EmergencyReportsActivity;
import com.za.education.page.EmergencyTeamDetail.EmergencyTeamDetailActivity;
import com.za.education.page.EmergencyWarningDetail.EmergencyWarningDetailActivity;
import com.za.education.page.EmergencyWarnings.EmergencyWarningsActivity;
import com.za.education.page.Extension.ExtensionActivity;
import com.za.education.page.Factor.FactorActivity;
import com.za.education.page.FeedBack.FeedBackActivity;
import com.za.education.page.Guide.GuideActivity;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Login.LoginActivity;
import com.za.education.page.NewEmergencyNotice.NewEmergencyNoticeActivity;
import com.za.education.page.NewEmergencyReport.NewEmergencyReportActivity;
import com.za.education.page.NewTask.NewTaskActivity;
import com.za.education.page.Password.PasswordActivity;
import com.za.education.page.Post.PostActivity;
import com.za.education.page.PostBuilding.PostBuildingActivity;
import com.za.education.page.PostBusiness.PostBusinessActivity;
import com.za.education.page.PostEmploymentLicense.PostEmploymentLicenseActivity;
import com.za.education.page.PostEmploymentLicenses.PostEmploymentLicensesActivity;
import com.za.education.page.PostEquipment.PostEquipmentActivity;
import com.za.education.page.PostEquipments.PostEquipmentsActivity;
import com.za.education.page.PostLicenses.PostLicensesActivity;
import com.za.education.page.PostPlace.PostPlaceActivity;
import com.za.education.page.PostSafety.PostSafetyActivity;
import com.za.education.page.PrettyCamera.PrettyCameraActivity;
import com.za.education.page.PubObjects.PubObjectsActivity;
import com.za.education.page.Punishment.PunishmentActivity;
import com.za.education.page.Punishment.PunishmentDetailActivity;
import com.za.education.page.Report.ReportActivity;
import com.za.education.page.Review.ReviewActivity;
import com.za.education.page.ReviewDetail.ReviewDetailActivity;
import com.za.education.page.ReviewItemsDetail.ReviewItemsDetailActivity;
import com.za.education.page.Risk.RiskActivity;
import com.za.education.page.RiskPart.RiskPartActivity;
import com.za.education.page.Signature.SignatureActivity;
import com.za.education.page.SimpleList.SimpleListActivity;
import com.za.education.page.Standard.StandardActivity;
import com.za.education.page.StandardDetail.StandardDetailActivity;
import com.za.education.page.Standards.StandardsActivity;
import com.za.education.page.Supervise.SuperviseActivity;
import com.za.education.page.SuperviseHistory.SuperviseHistoryActivity;
import com.za.education.page.Supervision.SupervisionActivity;
import com.za.education.page.TaskDetail.TaskDetailActivity;
import com.za.education.page.TaskHistory.TaskHistoryActivity;
import com.za.education.page.TaskPlan.TaskPlanActivity;
import com.za.education.page.TaskPlans.TaskPlansActivity;
import com.za.education.page.WebView.WebViewActivity;
import com.za.education.page.WorkOnline.WorkOnlineActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Static lookup tables that link notification keys, activity names and route paths. pathForKey and
 * pathForActivity both produce route paths, and pathToClass turns a route path into an activity
 * class. Its one instance, from getInstance, opens routes and finishes activities.
 */
public class RouterHelper {

    /**
     * openLog and openDebug are called before ARouter.init, the order ARouter needs for them to
     * take effect. Call this once, before any navigate.
     */
    public static void init(Application application) {
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(application);
    }

    // Maps a notification key to the route path it opens
    public static String pathForKey(String key) {
        // Matching is exact and case-sensitive, so "Handle_danger" differs from "handle_danger". A
        // null key throws NullPointerException from the String switch, and any other unknown key
        // returns null. "work_online_item" and "work_online" share one path. Example:
        // "check_result" gives "/service/checkRecord", which pathToClass turns into
        // CheckRecordActivity.
        switch (key) {
            case "disaster":
                return "/service/emergencyReports";
            case "check_result":
                return "/service/checkRecord";
            // "recheck" gives the reviews list that toController opens for it.
            case "recheck":
                return "/check/review/reviews";
            case "notice":
                return "/service/emergencyNotices";
            case "warning":
                return "/service/emergencyWarnings";
            // Leads to the same path as the activity name "ReviewItemsDetailActivity", so
            // pathToClass resolves it to ReviewItemsDetailActivity.
            case "recheck_his":
                return "/check/review/items";
            case "recheck_report":
                // Through pathToClass, "/service/check" resolves to CheckActivity.
                return "/service/check";
            case "my_task":
                return "/task/check/taskManagement";
            case "work_online_item":
            case "work_online":
                return "/online/task/work";
            // pathToClass has no case for "/service/fileDiaplay", so looking this path up there
            // gives null.
            case "instrument":
                return "/service/fileDiaplay";
            case "Handle_danger":
                return "/danger/correct";
        }
        return null;
    }

    /**
     * Keys are simple class names written as strings. For example, "HomeActivity" gives
     * "/service/home", and pathToClass maps that back to HomeActivity.class. An unknown name
     * returns the empty string rather than null, which pathToClass in turn maps to null; a null
     * name throws NullPointerException. Some paths here equal pathForKey results, such as
     * "/service/checkRecord" and "/online/task/work", so a notification key and an activity name
     * can lead to the same screen.
     */
    public static String pathForActivity(String activityName) {
        switch (activityName) {
            case "HomeActivity":
                return "/service/home";
            case "LoginActivity":
                return "/user/login";
            case "PasswordActivity":
                return "/user/password";
            case "AreaActivity":
                return "/service/area";
            case "SimpleListActivity":
                return "/service/simpleList";
            case "AboutActivity":
                return "/service/about";
            case "PrettyCameraActivity":
                return "/service/prettyCamera";
            case "FeedBackActivity":
                return "/service/feedBack";
            case "StandardsActivity":
                return "/service/standards";
            case "StandardDetailActivity":
                return "/service/standardDetail";
            case "ExtensionActivity":
                return "/service/extension";
            case "ReportActivity":
                return "/service/report";
            case "WebViewActivity":
                return "/service/webview";
            case "SignatureActivity":
                return "/service/signature";
            case "ReviewActivity":
                return "/service/review";
            case "ReviewDetailActivity":
                return "/service/reviewDetail";
            case "CheckerActivity":
                return "/service/checker";
            case "CheckConditionsActivity":
                return "/service/checkConditions";
            case "CheckRecordActivity":
                return "/service/checkRecord";
            case "CheckResultActivity":
                return "/service/checkResult";
            case "CheckRiskPartActivity":
                return "/service/checkRiskPart";
            case "CheckPlaceActivity":
                return "/service/checkPlace";
            case "FactorActivity":
                return "/service/factor";
            case "CheckDetailActivity":
                return "/service/checkDetail";
            case "CheckActivity":
                return "/service/check";
            case "EmergencyReadyActivity":
                return "/service/emergencyReady";
            case "RiskPartActivity":
                return "/service/riskPart";
            case "ChecksActivity":
                return "/service/checks";
            case "GuideActivity":
                return "/service/guide";
            case "BigImageActivity":
                return "/service/bigImage";
            case "EmergencyPlanDetailActivity":
                return "/service/emergencyPlanDetail";
            case "EmergencyEquipmentDetailActivity":
                return "/service/emergencyEquipmentDetail";
            case "EmergencyTeamDetailActivity":
                return "/service/emergencyTeamDetail";
            case "EmergencyNoticeDetailActivity":
                return "/service/emergencyNoticeDetail";
            case "PostActivity":
                return "/service/post";
            case "CheckTaskActivity":
                return "/task/check/taskManagement";
            case "NewTaskActivity":
                return "/task/new";
            case "TaskDetailActivity":
                return "/task/detail";
            case "PubObjectsActivity":
                return "/service/pubObjects";
            case "TaskHistoryActivity":
                return "/task/history";
            case "SuperviseHistoryActivity":
                return "/check/superviseHistory";
            case "SupervisionActivity":
                return "/check/supervision";
            case "SuperviseActivity":
                return "/check/supervise";
            case "TaskPlansActivity":
                return "/task/plans";
            case "TaskPlanActivity":
                return "/task/plan";
            case "PostBusinessActivity":
                return "/service/postBusiness";
            case "PostSafetyActivity":
                return "/service/postSafety";
            case "PostEquipmentActivity":
                return "/service/postEquipment";
            case "PostEquipmentsActivity":
                return "/service/postEquipments";
            case "PostLicensesActivity":
                return "/service/postLicenses";
            case "PostEmploymentLicensesActivity":
                return "/service/postEmploymentLicenses";
            case "PostEmploymentLicenseActivity":
                return "/service/postEmploymentLicense";
            case "PostBuildingActivity":
                return "/service/postBuilding";
            // The name "PostsActivity" maps to "/service/post/place", which pathToClass resolves
            // to PostPlaceActivity. The class found therefore differs in name from the one looked
            // up.
            case "PostsActivity":
                return "/service/post/place";
            case "RiskActivity":
                return "/service/risk";
            case "DangerActivity":
                return "/service/danger";
            case "DangerDetailActivity":
                return "/service/dangerDetail";
            case "PunishmentActivity":
                return "/service/punishment";
            case "PunishmentDetailActivity":
                return "/service/punishmentDetail";
            case "AccidentActivity":
                return "/service/accident";
            case "AccidentDetailActivity":
                return "/service/accidentDetail";
            case "StandardActivity":
                return "/service/standard";
            case "EmergencyWarningsActivity":
                return "/service/emergencyWarnings";
            case "EmergencyWarningDetailActivity":
                return "/service/emergencyWarningDetail";
            case "EmergencyReportsActivity":
                return "/service/emergencyReports";
            case "EmergencyReportDetailActivity":
                return "/service/emergencyReportDetail";
            case "NewEmergencyReportActivity":
                return "/service/newEmergencyReport";
            case "NewEmergencyNoticeActivity":
                return "/service/newEmergencyNotice";
            case "EmergencyNoticesActivity":
                return "/service/emergencyNotices";
            case "ReviewItemsDetailActivity":
                return "/check/review/items";
            case "WorkOnlineActivity":
                return "/online/task/work";
        }
        return "";
    }

    /**
     * Each non-empty path that pathForActivity returns has a case here, so name to path to class
     * round-trips for those names. Any other path, including the empty string, returns null, so
     * callers must check the result before starting an activity with it. A null path throws
     * NullPointerException.
     */
    public static Class<?> pathToClass(String path) {
        switch (path) {
            case "/service/home":
                return HomeActivity.class;
            case "/user/login":
                return LoginActivity.class;
            case "/user/password":
                return PasswordActivity.class;
            case "/service/area":
                return AreaActivity.class;
            case "/service/simpleList":
                return SimpleListActivity.class;
            case "/service/about":
                return AboutActivity.class;
            case "/service/prettyCamera":
                return PrettyCameraActivity.class;
            case "/service/feedBack":
                return FeedBackActivity.class;
            case "/service/standards":
                return StandardsActivity.class;
            case "/service/standardDetail":
                return StandardDetailActivity.class;
            case "/service/extension":
                return ExtensionActivity.class;
            case "/service/report":
                return ReportActivity.class;
            case "/service/webview":
                return WebViewActivity.class;
            case "/service/signature":
                return SignatureActivity.class;
            case "/service/review":
                return ReviewActivity.class;
            case "/service/reviewDetail":
                return ReviewDetailActivity.class;
            case "/service/checker":
                return CheckerActivity.class;
            case "/service/checkConditions":
                return CheckConditionsActivity.class;
            case "/service/checkRecord":
                return CheckRecordActivity.class;
            case "/service/checkResult":
                return CheckResultActivity.class;
            case "/service/checkRiskPart":
                return CheckRiskPartActivity.class;
            case "/service/checkPlace":
                return CheckPlaceActivity.class;
            case "/service/factor":
                return FactorActivity.class;
            case "/service/checkDetail":
                return CheckDetailActivity.class;
            case "/service/check":
                return CheckActivity.class;
            case "/service/emergencyReady":
                return EmergencyReadyActivity.class;
            case "/service/riskPart":
                return RiskPartActivity.class;
            case "/service/checks":
                return ChecksActivity.class;
            case "/service/guide":
                return GuideActivity.class;
            case "/service/bigImage":
                return BigImageActivity.class;
            case "/service/emergencyPlanDetail":
                return EmergencyPlanDetailActivity.class;
            case "/service/emergencyEquipmentDetail":
                return EmergencyEquipmentDetailActivity.class;
            case "/service/emergencyTeamDetail":
                return EmergencyTeamDetailActivity.class;
            case "/service/emergencyNoticeDetail":
                return EmergencyNoticeDetailActivity.class;
            case "/service/post":
                return PostActivity.class;
            case "/task/check/taskManagement":
                return CheckTaskActivity.class;
            case "/task/new":
                return NewTaskActivity.class;
            case "/task/detail":
                return TaskDetailActivity.class;
            case "/service/pubObjects":
                return PubObjectsActivity.class;
            case "/task/history":
                return TaskHistoryActivity.class;
            case "/check/superviseHistory":
                return SuperviseHistoryActivity.class;
            case "/check/supervision":
                return SupervisionActivity.class;
            case "/check/supervise":
                return SuperviseActivity.class;
            case "/task/plans":
                return TaskPlansActivity.class;
            case "/task/plan":
                return TaskPlanActivity.class;
            case "/service/postBusiness":
                return PostBusinessActivity.class;
            case "/service/postSafety":
                return PostSafetyActivity.class;
            case "/service/postEquipment":
                return PostEquipmentActivity.class;
            case "/service/postEquipments":
                return PostEquipmentsActivity.class;
            case "/service/postLicenses":
                return PostLicensesActivity.class;
            case "/service/postEmploymentLicenses":
                return PostEmploymentLicensesActivity.class;
            case "/service/postEmploymentLicense":
                return PostEmploymentLicenseActivity.class;
            case "/service/postBuilding":
                return PostBuildingActivity.class;
            case "/service/post/place":
                return PostPlaceActivity.class;
            case "/service/risk":
                return RiskActivity.class;
            case "/service/danger":
                return DangerActivity.class;
            case "/service/dangerDetail":
                return DangerDetailActivity.class;
            case "/service/punishment":
                return PunishmentActivity.class;
            case "/service/punishmentDetail":
                return PunishmentDetailActivity.class;
            case "/service/accident":
                return AccidentActivity.class;
            case "/service/accidentDetail":
                return AccidentDetailActivity.class;
            case "/service/standard":
                return StandardActivity.class;
            case "/service/emergencyWarnings":
                return EmergencyWarningsActivity.class;
            case "/service/emergencyWarningDetail":
                return EmergencyWarningDetailActivity.class;
            case "/service/emergencyReports":
                return EmergencyReportsActivity.class;
            case "/service/emergencyReportDetail":
                return EmergencyReportDetailActivity.class;
            case "/service/newEmergencyReport":
                return NewEmergencyReportActivity.class;
            case "/service/newEmergencyNotice":
                return NewEmergencyNoticeActivity.class;
            case "/service/emergencyNotices":
                return EmergencyNoticesActivity.class;
            case "/check/review/items":
                return ReviewItemsDetailActivity.class;
            case "/online/task/work":
                return WorkOnlineActivity.class;
        }
        return null;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static RouterHelper instance = new RouterHelper();

    public static RouterHelper getInstance() {
        return instance;
    }

    long lastClickTime = -1;

    /**
     * ---------------------路由控制方法---------------------
     */

    public void navigate(final Activity activity, final String path, int requestCode
            , boolean checkNetwork, boolean needLogin, final boolean anim, int animEnterId
            , int animExitId, final boolean finishSelf, final List<Object> params, int flag) {
        // The guards run in order, and the first that fails stops the request. With checkNetwork
        // set and no connection, only a centered toast with pm_network_error appears and no route
        // opens.
        if (checkNetwork && !NetworkUtils.isConnected(activity)) {
            ToastUtil.show(activity, ResourceUtil.getStringRes(R.string.pm_network_error), Gravity.CENTER_HORIZONTAL);
        } else {
            // With needLogin set and no logged-in user, the requested path is replaced by
            // "/user/login" with request code 1000. The recursive call passes needLogin false, so
            // it cannot loop. It keeps the same params, animation, flag and finishSelf, so the
            // login screen receives the original extras. The originally requested path is not kept
            // here.
            if (needLogin && !AppDataStore.getInstance().getUser().isLogin()) {
                this.navigate(activity, "/user/login", 1000, checkNetwork, false, anim
                        , animEnterId, animExitId, finishSelf, params, flag);
            } else {
                // Extras come from buildPostcard before the transition and flags are set on the
                // same postcard.
                final Postcard postcard = this.buildPostcard(path, params);
                // When anim is false, the transition is always (0, 0). When anim is true and both
                // ids are exactly 0, the default pair push_left_in and nothing is used. When both
                // are at most 0 with one negative, for example (-1, 0), the transition is (0, 0).
                // When either id is positive, the pair is passed through unchanged, for example
                // (someId, 0) or (someId, -1).
                if (anim) {
                    if (animEnterId <= 0 && animExitId <= 0) {
                        if (animEnterId == 0 && animExitId == 0) {
                            animEnterId = R.anim.push_left_in;
                            animExitId = R.anim.nothing;
                            postcard.withTransition(animEnterId, animExitId);
                        } else {
                            postcard.withTransition(0, 0);
                        }

                    } else {
                        postcard.withTransition(animEnterId, animExitId);
                    }

                } else {
                    postcard.withTransition(0, 0);
                }

                // Only positive flag values reach withFlags; 0 or a negative value leaves the
                // postcard's flags as ARouter built them.
                if (flag > 0) {
                    postcard.withFlags(flag);
                }
                // ARouter starts the target with startActivityForResult when requestCode is not
                // negative and the context is an Activity, so the result comes back to this
                // activity.
                postcard.navigation(activity, requestCode, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // onArrival runs only after ARouter has started the target, so with
                        // finishSelf the caller is handed to ActivityStack.removeActivity after
                        // the new screen launches. If the route is lost or interrupted,
                        // NavCallback's other callbacks do nothing and the caller stays.
                        if (finishSelf) {
                            ActivityStack.getInstance().removeActivity(activity);
                        }
                    }
                });
            }
        }
    }

    /**
     * params is a flat list of alternating keys and values. For example, ["id", 5, "name", "a"]
     * gives withInt("id", 5) and withString("name", "a"). Extras are added only when the list has
     * an even size of at least 2 and a non-null first key. An odd size drops every pair, and a
     * null list throws NullPointerException at size().
     */
    private Postcard buildPostcard(String path, List<Object> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (params.size() > 1 && params.size() % 2 == 0 && params.get(0) != null) {
            for (int i = 0; i < params.size(); i += 2) {
                // Every even index is cast to String, so a non-String key throws
                // ClassCastException. Only the first key is checked for null.
                String key = (String) params.get(i);
                Object param = params.get(i + 1);
                // The order of these checks matters. String, Integer, Float and Double are all
                // Serializable, so they are tested first to get typed extras. Other Serializable
                // values, such as a Long or a Boolean, go through withSerializable. An object that
                // is both Serializable and Parcelable is sent as Serializable. A null value, or
                // any other type, is skipped without error.
                if (param instanceof String) {
                    postcard.withString(key, (String) param);
                } else if (param instanceof Integer) {
                    postcard.withInt(key, (int) param);
                } else if (param instanceof Float) {
                    postcard.withFloat(key, (float) param);
                } else if (param instanceof Double) {
                    postcard.withDouble(key, (double) param);
                } else if (param instanceof Serializable) {
                    postcard.withSerializable(key, (Serializable) param);
                } else if (param instanceof Parcelable) {
                    postcard.withParcelable(key, (Parcelable) param);
                }
            }
        }
        return postcard;
    }

    /**
     * Returns the object from Safety114Application.getInstance(); ResourceUtil reads every
     * resource through it.
     */
    public Context getContext() {
        return Safety114Application.getInstance();
    }

    /**
     * A null activity is ignored. Otherwise it goes to ActivityStack.removeActivity, the same call
     * navigate makes for finishSelf.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityStack.getInstance().removeActivity(activity);
    }

    /**
     * Null is ignored; matching by class is left to ActivityStack.finishActivitiesOf.
     */
    public void finishActivityOfClass(Class<?> activityClass) {
        if (activityClass == null) {
            return;
        }
        ActivityStack.getInstance().finishActivitiesOf(activityClass);
    }

    public void finishAllActivities() {
        ActivityStack.getInstance().clearAll();
    }

}
