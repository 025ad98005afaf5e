/*
 * Covers supervision as a checker through a Host logged in before each test. The tests sign a
 * waiting supervision, trace it to corrected, dispatch it to another user, report it to the
 * district and have it approved, write it off, and have a district approver refuse it. Several
 * tests log in again as other users part way through. Helpers sign supervision 601 and choose an
 * action, read its row and its last operator step from the server store, drive the date picker's
 * year list and confirm dialogs by their positive button. Two tests stop the server and count the
 * error texts the list pages show.
 */
package com.za.education.page;

import com.za.education.host.Host;
import com.za.education.page.DistrictPatrol.DistrictPatrolActivity;
import com.za.education.page.DistrictSuperviseDetail.DistrictSuperviseDetailActivity;
import com.za.education.page.DistrictSupervisions.DistrictSupervisionsActivity;
import com.za.education.page.SuperviseHistory.SuperviseHistoryActivity;
import com.za.education.page.Supervision.SupervisionActivity;
import com.za.education.page.Report.ReportActivity;
import com.za.education.page.SupervisionReport.SupervisionReportActivity;
import com.za.education.page.Supervisions.SupervisionsActivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Supervision, district supervisions and the district patrol, as a checker. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        host.startLoggedIn("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aWaitingSupervisionIsSignedFromItsDetail() throws Exception {
        host.pick(null, 2); // 督办
        host.current(SupervisionsActivity.class);
        host.assertShows("消火栓被遮挡或损坏");
        host.pick(null, 0);
        host.current(SupervisionActivity.class);
        host.assertShows("请督促企业12月20日前整改");
        host.tap("确认签收");
        host.dialog("签收");
        host.current(SupervisionsActivity.class);
        // The test checks only that signing moved the status off the waiting-to-sign value, not
        // which value it moved to.
        assertNotEquals("待签收", host.server.store.find("supervisions", "id", 601).getString("supervise_status"));
        // signed, it offers its four actions through a picker and a confirm button
        host.pick(null, 0);
        host.tap("btn_sure");
        // Confirming with no action chosen in the picker is refused with a toast.
        assertEquals("请选择督办操作", host.toast());
    }

    /** Signs 601 as its holder and picks row N of the detail's action picker. */
    private void signAndPick(int action) throws Exception {
        host.open("/check/supervision/supervisions");
        host.pick(null, 0);
        host.tap("确认签收");
        host.dialog("签收");
        host.pick(null, 0);
        host.tap("edt_superviseAction");
        host.pick(null, action);
        host.tap("btn_sure");
    }

    private JSONObject supervision() {
        // Read from the store on every call, so assertions see the state after the latest step.
        return host.server.store.find("supervisions", "id", 601);
    }

    private String lastStep() {
        // Takes the last element of the operators array as JSON text, so a test can look for a
        // typed remark in it or a photo address, and can print it on failure.
        return supervision().getJSONArray("operators").getJSONObject(supervision().getJSONArray("operators").size() - 1).toJSONString();
    }

    /** Picks this year in the showing date picker's year list, keeping month and day, and confirms. */
    private void pickYear(String year) throws Exception {
        host.tap("mdtp_date_picker_year");
        // The first ListView under the dialog's decor view is taken as its year list.
        ListView list = years(host.showingDialog().getWindow().getDecorView());
        // Every row is built and compared with the wanted year text, and any match is clicked; the
        // loop does not stop at the first hit.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (year.contentEquals(((TextView) row).getText())) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
            }
        }
        host.settle();
        host.dialog("OK");
    }

    private static ListView years(View v) {
        // Searches depth first and returns the first ListView found, or null if the tree holds
        // none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView l = years(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    private void confirm() throws Exception {
        ((androidx.appcompat.app.AlertDialog) host.showingDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private void logInAs(String phone) throws Exception {
        // Restarts the app, logs out through the menu and logs in with the given phone and the
        // shared password, so later steps act as that user.
        host.restart();
        host.tap("iv_menu");
        host.tap("edt_out");
        host.dialog("确定");
        host.type("edt_phone", phone);
        host.type("edt_password", "123456");
        host.tap("btn_login");
    }

    @Test
    public void aTracedSupervisionIsCorrectedWithAPhoto() throws Exception {
        // Set first, so the photo tap in the trace form has a picture to return.
        host.picture(CheckRecordTest.picture());
        signAndPick(1); // 跟踪督办
        host.tap("提交督办");
        // The trace form checks its fields in order: the contact method first, then the supporting
        // photo.
        assertEquals("请选择沟通方式", host.toast());
        host.tap("edt_method");
        host.pick(null, 2); // 现场督办
        host.tap("edt_result");
        host.pick(null, 0); // 已整改
        host.tap("提交督办");
        assertEquals("请上传单位佐证材料", host.toast());
        CheckRecordTest.tapPhotoCell(host, "v_photos");
        host.tap("拍照");
        host.tap("提交督办");
        host.current(SupervisionsActivity.class);
        host.assertShows("已整改");
        assertEquals("已整改", supervision().getString("supervise_status"));
        // The last operator step's annex starts with an uploaded address, which shows that the
        // photo went up with this step.
        assertTrue(lastStep(), lastStep().contains("\"annex\":[\"https://"));
        // the handled supervision shows the photo among its own step's attachments
        host.tap("已督办");
        host.tap("消火栓被遮挡或损坏");
        host.assertShows("现场督办", "附件");
    }

    @Test
    public void aDispatchedSupervisionIsReportedToTheDistrictAndApproved() throws Exception {
        signAndPick(3); // 督办分发
        host.tap("确定");
        assertEquals("请选择承办人", host.toast());
        host.tap("edt_operator");
        host.pick(null, 0); // 李督导
        host.tap("edt_date");
        // pickYear keeps the month and day, so last year's date is always before today and is
        // refused.
        pickYear(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1));
        assertEquals("截至时间必须超过今天", host.toast());
        host.tap("edt_date");
        // Next year's date, with the same month and day, is always later than today and is
        // accepted.
        pickYear(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1));
        host.type("edt_remark", "请三日内整改");
        host.tap("确定");
        assertEquals("待签收", supervision().getString("supervise_status"));
        // Dispatch returns the supervision to waiting-to-sign and makes user id 2 its holder.
        assertEquals(2, supervision().getIntValue("supervise_user_id"));

        // the supervisor signs it and asks to report it to the district
        logInAs("13800000002");
        signAndPick(0); // 上报区督办
        host.current(SupervisionReportActivity.class);
        host.tap("上报督办");
        assertEquals("请选择审批人", host.toast());
        host.tap("edt_approver");
        host.pick(null, 0);
        host.type("edt_remark", "需区里协调");
        host.tap("上报督办");
        host.dialog("提交"); // 督办人 赵专家
        assertEquals("待审批", supervision().getString("supervise_status"));

        // A third user, the approver, logs in and opens the same supervision from the list.
        logInAs("13800000004");
        host.open("/check/supervision/supervisions");
        host.pick(null, 0);
        host.assertShows("需区里协调", "驳回");
        host.tap("同意");
        host.current(SupervisionsActivity.class);
        host.assertShows("审批同意");
        // Approval sets the supervision's status to the reported value.
        assertEquals("已上报", supervision().getString("supervise_status"));
    }

    @Test
    public void aReportedSupervisionIsWrittenOffWithAReason() throws Exception {
        signAndPick(0); // 上报督办
        host.current(ReportActivity.class);
        host.tap("确认上报");
        // Reporting with an empty reason is refused with a toast.
        assertEquals("请填写上报理由", host.toast());
        host.type("edt_remark", "整改逾期，请上级督办");
        host.tap("确认上报");
        host.current(SupervisionsActivity.class);
        assertEquals("已上报", supervision().getString("supervise_status"));
        assertTrue(lastStep(), lastStep().contains("整改逾期，请上级督办"));

        // 销号 from the picker asks for its reason as its button does
        host.pick(null, 0);
        host.tap("edt_superviseAction");
        host.pick(null, 2); // 销号处理
        host.tap("btn_sure");
        confirm(); // the dialog's title is its button's text too
        // Confirming the write-off dialog with an empty field is refused with the empty-reason
        // toast.
        assertEquals("销号理由不能为空", host.toast());
        host.tap("btn_sure");
        host.type("edt_value", "企业已停产");
        confirm();
        host.current(SupervisionsActivity.class);
        assertEquals("已销号", supervision().getString("supervise_status"));
        assertTrue(lastStep(), lastStep().contains("企业已停产"));
        // the district's trace list shows it closed
        host.open("/service/district/supervisions");
        host.tap("ll_supervisionTrace");
        // The screen text shows each row's name, then a new line with the status view's id and its
        // text, and the assertion matches that layout exactly.
        assertTrue(host.screen(), host.screen().contains("西山街道-西山建材厂\n  tv_status: 已销号"));
    }

    @Test
    public void supervisionHistoryOpensByItsPath() throws Exception {
        // The supervision id is passed as an int extra under the key SuperviseId.
        host.open("/check/superviseHistory", "SuperviseId:i=601");
        host.current(SuperviseHistoryActivity.class);
        host.assertShows("督办分发：请督促企业12月20日前整改");
    }

    @Test
    public void districtSupervisionsShowTheTraceTab() throws Exception {
        host.open("/service/district/supervisions");
        host.current(DistrictSupervisionsActivity.class);
        // The filter labels show as their view id and text, the same form the screen dump uses.
        host.assertShows("消火栓被遮挡或损坏", "tv_filterSource: 隐患来源", "tv_filterStatus: 督办状态");
        host.tap("ll_supervisionTrace");
        host.current(DistrictSupervisionsActivity.class);
        host.assertShows("请输入隐患描述或");
        host.assertShows("西山街道-西山建材厂");
        // a trace row opens its detail
        host.tap("东湖街道-东方化工有限公司");
        host.current(DistrictSuperviseDetailActivity.class);
        // Tapping a trace row opens its detail, which shows the write-off step of that seeded row.
        host.assertShows("督办销号：危化品已全部转移至专用仓库");
    }

    @Test
    public void aDistrictApproverRefusesWithTheOpinionTypedOnce() throws Exception {
        // The waiting-for-approval state is written straight into the store row, with approver id
        // 1 and the status from before approval. That prior status is what a refusal is expected
        // to restore.
        supervision().put("supervise_status", "待审批");
        supervision().put("approved_user_id", 1);
        supervision().put("status_before_approval", "已签收");
        host.open("/service/district/supervisions");
        host.tap("消火栓被遮挡或损坏");
        host.current(DistrictSuperviseDetailActivity.class);
        host.tap("btn_refused");
        host.type("edt_value", "整改期限未到");
        confirm();
        // Refusal puts back the status saved before approval, and the typed opinion is stored in
        // the last step.
        assertEquals("已签收", supervision().getString("supervise_status"));
        assertTrue(lastStep(), lastStep().contains("整改期限未到"));
    }

    @Test
    public void supervisionListsThatFailToLoadSaySo() throws Exception {
        // The server is stopped before any page opens, so every list request fails.
        host.server.stop();
        host.open("/service/district/supervisions");
        // the waiting and the done list each take the failure's message
        assertEquals(2, errors(host.current(DistrictSupervisionsActivity.class).getWindow().getDecorView()));
        host.open("/check/supervision/supervisions");
        assertEquals(2, errors(host.current(SupervisionsActivity.class).getWindow().getDecorView()));
    }

    /** How many error texts under v carry a message. */
    private static int errors(View v) {
        // A view counts only if its id is tv_error and its text is not empty; the cast assumes
        // views with that id are TextViews.
        int n = v.getId() == com.za.education.R.id.tv_error && ((TextView) v).length() > 0 ? 1 : 0;
        // The loop runs only for ViewGroups and adds up the counts from every child subtree.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            n += errors(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void thePatrolsIssuedTabOpens() throws Exception {
        host.open("/service/district/patrol");
        host.tap("ll_review");
        host.assertShows("复查项目");
        // The issued tab stays on the same patrol activity and shows its search hint.
        host.tap("ll_issued");
        host.current(DistrictPatrolActivity.class);
        host.assertShows("请输入隐患描述");
    }
}
