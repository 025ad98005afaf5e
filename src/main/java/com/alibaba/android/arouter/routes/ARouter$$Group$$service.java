/*
 * Fills a route table for the ARouter group "service", mapping each path string to a RouteMeta
 * that names an Activity class to start. The router passes in a map, and loadInto adds one entry
 * per path to that map; nothing is returned and nothing is read back. Every entry is built with
 * the same arguments: an ACTIVITY route in group "service", no parameter type map, priority -1 and
 * Integer.MIN_VALUE as the extra value. Only the key, the target class and the stored path string
 * change from entry to entry. The class keeps no state, so the caller's map holds the only result,
 * and calling loadInto again just puts equal entries once more.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.za.education.page.About.AboutActivity;
import com.za.education.page.Accident.AccidentActivity;
import com.za.education.page.Accident.AccidentDetailActivity;
import com.za.education.page.Account.AccountActivity;
import com.za.education.page.Account.IntroductionActivity;
import com.za.education.page.Analyse.AnalyseActivity;
import com.za.education.page.Area.AreaActivity;
import com.za.education.page.BigImage.BigImageActivity;
import com.za.education.page.CallAlarm.CallAlarmActivity;
import com.za.education.page.Check.CheckActivity;
import com.za.education.page.CheckConditions.CheckConditionsActivity;
import com.za.education.page.CheckDetail.CheckDetailActivity;
import com.za.education.page.CheckPlace.CheckPlaceActivity;
import com.za.education.page.CheckRecord.CheckRecordActivity;
import com.za.education.page.CheckResult.CheckResultActivity;
import com.za.education.page.CheckRiskPart.CheckRiskPartActivity;
import com.za.education.page.Checker.CheckerActivity;
import com.za.education.page.Checks.ChecksActivity;
import com.za.education.page.Danger.DangerActivity;
import com.za.education.page.Danger.DangerDetailActivity;
import com.za.education.page.DistrictPatrol.DistrictPatrolActivity;
import com.za.education.page.DistrictSuperviseDetail.DistrictSuperviseDetailActivity;
import com.za.education.page.DistrictSupervisions.DistrictSupervisionsActivity;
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
import com.za.education.page.FileDisplay.FileDisplayActivity;
import com.za.education.page.Guide.GuideActivity;
import com.za.education.page.Help.HelpActivity;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Register.EnterpriseAuthActivity;
import com.za.education.page.InstrumentManage.InstrumentManageActivity;
import com.za.education.page.InsuranceDetail.InsuranceDetailActivity;
import com.za.education.page.InsuranceHome.InsuranceHomeActivity;
import com.za.education.page.InsuranceOrder.InsuranceOrderActivity;
import com.za.education.page.Insurances.InsurancesActivity;
import com.za.education.page.LiveContact.LiveContactActivity;
import com.za.education.page.LiveDetail.LiveDetailActivity;
import com.za.education.page.LiveHistory.LiveHistoryActivity;
import com.za.education.page.Map.MapActivity;
import com.za.education.page.Message.MessageActivity;
import com.za.education.page.Navigation.NavigationActivity;
import com.za.education.page.NewEmergencyNotice.NewEmergencyNoticeActivity;
import com.za.education.page.NewEmergencyReport.NewEmergencyReportActivity;
import com.za.education.page.OneClickAlarm.OneClickAlarmActivity;
import com.za.education.page.PlaceHistory.PlaceHistoryActivity;
import com.za.education.page.PlanObjects.PlanObjectsActivity;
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
import com.za.education.page.PostWaterhead.PostWaterheadActivity;
import com.za.education.page.PrettyCamera.PlayerActivity;
import com.za.education.page.PrettyCamera.PrettyCameraActivity;
import com.za.education.page.PubObjects.PubObjectsActivity;
import com.za.education.page.Punishment.PunishmentActivity;
import com.za.education.page.Punishment.PunishmentDetailActivity;
import com.za.education.page.Report.ReportActivity;
import com.za.education.page.Review.ReviewActivity;
import com.za.education.page.ReviewDetail.ReviewDetailActivity;
import com.za.education.page.ReviewHistory.ReviewHistoryActivity;
import com.za.education.page.Risk.RiskActivity;
import com.za.education.page.RiskPart.RiskPartActivity;
import com.za.education.page.Scan.ScanActivity;
import com.za.education.page.Setting.SettingActivity;
import com.za.education.page.Signature.SignatureActivity;
import com.za.education.page.SimpleList.SimpleListActivity;
import com.za.education.page.Standard.StandardActivity;
import com.za.education.page.StandardDetail.StandardDetailActivity;
import com.za.education.page.Standards.StandardsActivity;
import com.za.education.page.WarningDetail.WarningDetailActivity;
import com.za.education.page.Warnings.WarningsActivity;
import com.za.education.page.WebView.WebViewActivity;
import com.za.education.page.live.LiveActivity;

import java.util.Map;

/**
 * Declares no fields, so every instance writes the same table and separate instances never share
 * or change anything between calls.
 */
public class ARouter$$Group$$service implements IRouteGroup {

  /**
   * Makes 91 put calls on the caller's atlas and adds no other state. Each put replaces any value
   * already stored under the same key, so earlier entries at these paths are overwritten and
   * entries at other paths are left alone. No two calls here use the same key, so no entry written
   * by this method overwrites another. A null atlas throws NullPointerException on the first put,
   * before any route is added. The order of the puts has no effect on the result, because each
   * entry is keyed independently.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the destination class, the path, the group,
    // a map from parameter names to types, a priority and an extra int. The parameter map is null,
    // so this route declares no typed parameters. The -1 and Integer.MIN_VALUE are passed
    // unchanged, and every later entry uses the same two values. In this entry the key has no
    // capitals, so the key and the stored path are the same string.
    atlas.put("/service/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/service/about", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/accident", RouteMeta.build(RouteType.ACTIVITY, AccidentActivity.class, "/service/accident", "service", null, -1, Integer.MIN_VALUE));
    // The key keeps the capital letter, "/service/accidentDetail", but the path stored inside the
    // RouteMeta is all lower case, "/service/accidentdetail". Map lookups compare keys exactly and
    // are case sensitive. A caller must therefore send the mixed-case form to find this entry.
    // Code that compares a RouteMeta's own path with its key will find them different whenever the
    // key has capitals.
    atlas.put("/service/accidentDetail", RouteMeta.build(RouteType.ACTIVITY, AccidentDetailActivity.class, "/service/accidentdetail", "service", null, -1, Integer.MIN_VALUE));
    // An all-lowercase key, like "/service/account", is stored unchanged in the RouteMeta, so its
    // key and stored path match exactly.
    atlas.put("/service/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/service/account", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/analyse", RouteMeta.build(RouteType.ACTIVITY, AnalyseActivity.class, "/service/analyse", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/area", RouteMeta.build(RouteType.ACTIVITY, AreaActivity.class, "/service/area", "service", null, -1, Integer.MIN_VALUE));
    // The same case split applies here: the key "/service/bigImage" finds the entry, while the
    // RouteMeta records "/service/bigimage". A lookup for "/service/bigimage" finds nothing in
    // this table.
    atlas.put("/service/bigImage", RouteMeta.build(RouteType.ACTIVITY, BigImageActivity.class, "/service/bigimage", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/callAlarm", RouteMeta.build(RouteType.ACTIVITY, CallAlarmActivity.class, "/service/callalarm", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/check", RouteMeta.build(RouteType.ACTIVITY, CheckActivity.class, "/service/check", "service", null, -1, Integer.MIN_VALUE));
    // The lowercasing affects every capital in the key, not just the first. For example,
    // "checkConditions" becomes "checkconditions" in the stored path, while the group argument
    // stays the literal "service".
    atlas.put("/service/checkConditions", RouteMeta.build(RouteType.ACTIVITY, CheckConditionsActivity.class, "/service/checkconditions", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checkDetail", RouteMeta.build(RouteType.ACTIVITY, CheckDetailActivity.class, "/service/checkdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checkPlace", RouteMeta.build(RouteType.ACTIVITY, CheckPlaceActivity.class, "/service/checkplace", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checkRecord", RouteMeta.build(RouteType.ACTIVITY, CheckRecordActivity.class, "/service/checkrecord", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checkResult", RouteMeta.build(RouteType.ACTIVITY, CheckResultActivity.class, "/service/checkresult", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checkRiskPart", RouteMeta.build(RouteType.ACTIVITY, CheckRiskPartActivity.class, "/service/checkriskpart", "service", null, -1, Integer.MIN_VALUE));
    // "/service/checker" and "/service/checks" on the next line are separate keys with separate
    // classes. A lookup only succeeds on the full string, with no prefix or near-match fallback,
    // so each path reaches only its own Activity.
    atlas.put("/service/checker", RouteMeta.build(RouteType.ACTIVITY, CheckerActivity.class, "/service/checker", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/checks", RouteMeta.build(RouteType.ACTIVITY, ChecksActivity.class, "/service/checks", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/danger", RouteMeta.build(RouteType.ACTIVITY, DangerActivity.class, "/service/danger", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/dangerDetail", RouteMeta.build(RouteType.ACTIVITY, DangerDetailActivity.class, "/service/dangerdetail", "service", null, -1, Integer.MIN_VALUE));
    // A path can have more than one segment after "/service". The whole string is the key, and the
    // group is still the literal "service" passed as the fourth argument, whatever segments
    // follow.
    atlas.put("/service/district/patrol", RouteMeta.build(RouteType.ACTIVITY, DistrictPatrolActivity.class, "/service/district/patrol", "service", null, -1, Integer.MIN_VALUE));
    // In a multi-segment key, only the capital letters change in the stored path. Here
    // "/service/district/superviseDetail" is stored as "/service/district/supervisedetail", and
    // the lowercase "district" segment stays as it is.
    atlas.put("/service/district/superviseDetail", RouteMeta.build(RouteType.ACTIVITY, DistrictSuperviseDetailActivity.class, "/service/district/supervisedetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/district/supervisions", RouteMeta.build(RouteType.ACTIVITY, DistrictSupervisionsActivity.class, "/service/district/supervisions", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyEquipmentDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyEquipmentDetailActivity.class, "/service/emergencyequipmentdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyNoticeDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyNoticeDetailActivity.class, "/service/emergencynoticedetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyNotices", RouteMeta.build(RouteType.ACTIVITY, EmergencyNoticesActivity.class, "/service/emergencynotices", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyPlanDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyPlanDetailActivity.class, "/service/emergencyplandetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyReady", RouteMeta.build(RouteType.ACTIVITY, EmergencyReadyActivity.class, "/service/emergencyready", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyReportDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyReportDetailActivity.class, "/service/emergencyreportdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyReports", RouteMeta.build(RouteType.ACTIVITY, EmergencyReportsActivity.class, "/service/emergencyreports", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyTeamDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyTeamDetailActivity.class, "/service/emergencyteamdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyWarningDetail", RouteMeta.build(RouteType.ACTIVITY, EmergencyWarningDetailActivity.class, "/service/emergencywarningdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/emergencyWarnings", RouteMeta.build(RouteType.ACTIVITY, EmergencyWarningsActivity.class, "/service/emergencywarnings", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/extension", RouteMeta.build(RouteType.ACTIVITY, ExtensionActivity.class, "/service/extension", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/factor", RouteMeta.build(RouteType.ACTIVITY, FactorActivity.class, "/service/factor", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/feedBack", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/service/feedback", "service", null, -1, Integer.MIN_VALUE));
    // The key is spelled "fileDiaplay", while the target class is FileDisplayActivity. Keys are
    // plain strings that are not derived from class names. A lookup must use this exact spelling,
    // because "/service/fileDisplay" has no entry in this table.
    atlas.put("/service/fileDiaplay", RouteMeta.build(RouteType.ACTIVITY, FileDisplayActivity.class, "/service/filediaplay", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/service/guide", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/service/help", "service", null, -1, Integer.MIN_VALUE));
    // HomeActivity is the target here and again for "/service/enterprise/home" on the next put.
    // The two RouteMeta objects name the same class but record different paths, so either key
    // starts the same screen while the meta tells them apart.
    atlas.put("/service/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/service/home", "service", null, -1, Integer.MIN_VALUE));
    // Companies and experts get the same home: it shows the menus the server gives each user.
    atlas.put("/service/enterprise/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/service/enterprise/home", "service", null, -1, Integer.MIN_VALUE));
    // This key shares the "/service/enterprise" prefix with the home entry above, but the two map
    // entries are independent and have no parent-child link. The target class comes from the
    // Register package, which shows that a key and its class's package do not have to match.
    atlas.put("/service/enterprise/auth", RouteMeta.build(RouteType.ACTIVITY, EnterpriseAuthActivity.class, "/service/enterprise/auth", "service", null, -1, Integer.MIN_VALUE));
    // The key "/service/instrument" is shorter than the class name InstrumentManageActivity.
    // Renaming the class therefore leaves the path unchanged, and changing the path requires
    // editing only this string.
    atlas.put("/service/instrument", RouteMeta.build(RouteType.ACTIVITY, InstrumentManageActivity.class, "/service/instrument", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/insuranceDetail", RouteMeta.build(RouteType.ACTIVITY, InsuranceDetailActivity.class, "/service/insurancedetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/insuranceHome", RouteMeta.build(RouteType.ACTIVITY, InsuranceHomeActivity.class, "/service/insurancehome", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/insuranceOrder", RouteMeta.build(RouteType.ACTIVITY, InsuranceOrderActivity.class, "/service/insuranceorder", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/insurances", RouteMeta.build(RouteType.ACTIVITY, InsurancesActivity.class, "/service/insurances", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/introduction", RouteMeta.build(RouteType.ACTIVITY, IntroductionActivity.class, "/service/introduction", "service", null, -1, Integer.MIN_VALUE));
    // "/service/live" and the three "/service/live/..." keys below are four separate entries. A
    // lookup for "/service/live/detail" returns LiveDetailActivity, never LiveActivity, because
    // matching is by exact key.
    atlas.put("/service/live", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/service/live", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/live/contact", RouteMeta.build(RouteType.ACTIVITY, LiveContactActivity.class, "/service/live/contact", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivity.class, "/service/live/detail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/live/history", RouteMeta.build(RouteType.ACTIVITY, LiveHistoryActivity.class, "/service/live/history", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/service/map", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/service/message", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/navigation", RouteMeta.build(RouteType.ACTIVITY, NavigationActivity.class, "/service/navigation", "service", null, -1, Integer.MIN_VALUE));
    // A key whose only capitals are inside the word, "newEmergencyNotice", is stored in the
    // RouteMeta in lower case as "newemergencynotice", just like the single-capital keys above.
    atlas.put("/service/newEmergencyNotice", RouteMeta.build(RouteType.ACTIVITY, NewEmergencyNoticeActivity.class, "/service/newemergencynotice", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/newEmergencyReport", RouteMeta.build(RouteType.ACTIVITY, NewEmergencyReportActivity.class, "/service/newemergencyreport", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/oneClickAlarm", RouteMeta.build(RouteType.ACTIVITY, OneClickAlarmActivity.class, "/service/oneclickalarm", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/place/history", RouteMeta.build(RouteType.ACTIVITY, PlaceHistoryActivity.class, "/service/place/history", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/planObjects", RouteMeta.build(RouteType.ACTIVITY, PlanObjectsActivity.class, "/service/planobjects", "service", null, -1, Integer.MIN_VALUE));
    // PlayerActivity is imported from the PrettyCamera package but is reached through
    // "/service/player", not a camera path. The route key, the class name and the package are set
    // independently in this table.
    atlas.put("/service/player", RouteMeta.build(RouteType.ACTIVITY, PlayerActivity.class, "/service/player", "service", null, -1, Integer.MIN_VALUE));
    // "/service/post", "/service/post/place" and the "/service/postX" keys below are all distinct
    // strings. They share a prefix only in spelling, so each one must be requested in full.
    atlas.put("/service/post", RouteMeta.build(RouteType.ACTIVITY, PostActivity.class, "/service/post", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/post/place", RouteMeta.build(RouteType.ACTIVITY, PostPlaceActivity.class, "/service/post/place", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postBuilding", RouteMeta.build(RouteType.ACTIVITY, PostBuildingActivity.class, "/service/postbuilding", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postBusiness", RouteMeta.build(RouteType.ACTIVITY, PostBusinessActivity.class, "/service/postbusiness", "service", null, -1, Integer.MIN_VALUE));
    // This key and the next differ only by a trailing "s": "postEmploymentLicense" targets
    // PostEmploymentLicenseActivity, and "postEmploymentLicenses" targets
    // PostEmploymentLicensesActivity. Dropping or adding that letter in a caller opens the other
    // screen.
    atlas.put("/service/postEmploymentLicense", RouteMeta.build(RouteType.ACTIVITY, PostEmploymentLicenseActivity.class, "/service/postemploymentlicense", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postEmploymentLicenses", RouteMeta.build(RouteType.ACTIVITY, PostEmploymentLicensesActivity.class, "/service/postemploymentlicenses", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postEquipment", RouteMeta.build(RouteType.ACTIVITY, PostEquipmentActivity.class, "/service/postequipment", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postEquipments", RouteMeta.build(RouteType.ACTIVITY, PostEquipmentsActivity.class, "/service/postequipments", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postLicenses", RouteMeta.build(RouteType.ACTIVITY, PostLicensesActivity.class, "/service/postlicenses", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postSafety", RouteMeta.build(RouteType.ACTIVITY, PostSafetyActivity.class, "/service/postsafety", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/postWaterhead", RouteMeta.build(RouteType.ACTIVITY, PostWaterheadActivity.class, "/service/postwaterhead", "service", null, -1, Integer.MIN_VALUE));
    // The key "/service/prettyCamera" is stored as "/service/prettycamera". Its class is in the
    // same package as PlayerActivity but is registered under a separate key.
    atlas.put("/service/prettyCamera", RouteMeta.build(RouteType.ACTIVITY, PrettyCameraActivity.class, "/service/prettycamera", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/pubObjects", RouteMeta.build(RouteType.ACTIVITY, PubObjectsActivity.class, "/service/pubobjects", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/punishment", RouteMeta.build(RouteType.ACTIVITY, PunishmentActivity.class, "/service/punishment", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/punishmentDetail", RouteMeta.build(RouteType.ACTIVITY, PunishmentDetailActivity.class, "/service/punishmentdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/service/report", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/review", RouteMeta.build(RouteType.ACTIVITY, ReviewActivity.class, "/service/review", "service", null, -1, Integer.MIN_VALUE));
    // "/service/review/history" is a two-segment key and "/service/reviewDetail" below is one
    // segment. They are unrelated entries despite the shared word, and the detail key's stored
    // path is lowercased to "/service/reviewdetail".
    atlas.put("/service/review/history", RouteMeta.build(RouteType.ACTIVITY, ReviewHistoryActivity.class, "/service/review/history", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/reviewDetail", RouteMeta.build(RouteType.ACTIVITY, ReviewDetailActivity.class, "/service/reviewdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/risk", RouteMeta.build(RouteType.ACTIVITY, RiskActivity.class, "/service/risk", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/riskPart", RouteMeta.build(RouteType.ACTIVITY, RiskPartActivity.class, "/service/riskpart", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/service/scan", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/service/setting", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/signature", RouteMeta.build(RouteType.ACTIVITY, SignatureActivity.class, "/service/signature", "service", null, -1, Integer.MIN_VALUE));
    // The key "/service/simpleList" reaches SimpleListActivity, whose RouteMeta records
    // "/service/simplelist", following the same case rule as the other entries.
    atlas.put("/service/simpleList", RouteMeta.build(RouteType.ACTIVITY, SimpleListActivity.class, "/service/simplelist", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/standard", RouteMeta.build(RouteType.ACTIVITY, StandardActivity.class, "/service/standard", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/standardDetail", RouteMeta.build(RouteType.ACTIVITY, StandardDetailActivity.class, "/service/standarddetail", "service", null, -1, Integer.MIN_VALUE));
    // "/service/standard", "/service/standardDetail" and "/service/standards" are three different
    // keys for three different classes. The exact string decides which one starts.
    atlas.put("/service/standards", RouteMeta.build(RouteType.ACTIVITY, StandardsActivity.class, "/service/standards", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/warningDetail", RouteMeta.build(RouteType.ACTIVITY, WarningDetailActivity.class, "/service/warningdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/warnings", RouteMeta.build(RouteType.ACTIVITY, WarningsActivity.class, "/service/warnings", "service", null, -1, Integer.MIN_VALUE));
    // Last entry. After this put the method returns, and the atlas holds these 91 keys along with
    // whatever it already held under other paths.
    atlas.put("/service/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/service/webview", "service", null, -1, Integer.MIN_VALUE));
  }
}
