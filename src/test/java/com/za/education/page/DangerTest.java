/*
 * Runs the danger correction screens as the checker that setUp logs in. The screens are reached
 * from the home menu or by route with extras such as placeId. Each test checks the resulting
 * change in the dangers table of the Host's server store. The helper danger reads a row by id
 * straight from that store, so every assertion made after a submit sees what the screen sent. One
 * test edits a row before opening its screen so that the edit shows up on the page.
 */
package com.za.education.page;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.CorrectCondition.CorrectConditionActivity;
import com.za.education.page.CorrectRecord.CorrectRecordActivity;
import com.za.education.page.DangerCorrect.DangerCorrectActivity;
import com.za.education.page.DangerManage.DangerManageActivity;
import com.za.education.page.DangerReviseDetail.DangerReviseDetailActivity;
import com.za.education.page.DangerWaitDetail.DangerWaitActivity;
import com.za.education.page.Extension.ExtensionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dangers and their correction, run from the home menu as a checker. */
@RunWith(RobolectricTestRunner.class)
public class DangerTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        // Every test starts logged in as the same checker, so none of them repeats the login.
        host.startLoggedIn("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Looks the row up in the live store each time, so a row changed by a submit, or edited by a
     * test, reads back changed.
     */
    private JSONObject danger(int id) {
        return host.server.store.find("dangers", "id", id);
    }

    @Test
    public void overviewLeadsToAPlaceWhoseOpenDangerIsCorrectedWithAPhoto() throws Exception {
        host.picture(CheckRecordTest.picture());
        host.pick(null, 3); // 整改情况
        host.current(CorrectConditionActivity.class);
        host.assertShows("西山建材厂");
        host.pick(null, 1);
        host.current(DangerCorrectActivity.class);
        host.assertShows("隐患描述：灭火器压力不足或过期");
        host.pick(null, 0);
        host.current(DangerWaitActivity.class);
        // Three refusals come in turn: status, after photo, then measure. Only with all three does
        // the submit report success and return to the danger list.
        host.tap("确认");
        assertEquals("请选择整改状态", host.toast());
        host.tap("edt_status");
        host.pick(null, 0); // 已整改
        host.tap("确认");
        assertEquals("请上传照片", host.toast());
        host.pick("v_afterPhotos", 0);
        host.tap("拍照");
        host.tap("确认");
        assertEquals("请输入整改措施", host.toast());
        host.tap("cb_manage");
        host.type("et_manage", "每月检查灭火器压力");
        host.tap("确认");
        assertEquals("提交成功", host.toast());
        host.current(DangerCorrectActivity.class);
        assertEquals("已整改", danger(501).getString("status"));
        assertTrue(danger(501).getString("after_images").contains("https://"));
        // The measure is stored as the label 管理措施, a colon, the typed text and a semicolon.
        assertEquals("管理措施:每月检查灭火器压力;", danger(501).getString("emend"));
    }

    @Test
    public void aClosedDangerIsRejectedBackToTheWaitTab() throws Exception {
        JSONArray photos = danger(504).getJSONArray("before_images");
        // A second photo name is derived from the first by replacing .jpg with _2.jpg. It is added
        // to the row's list before the page opens, so the test relies on that add reaching the
        // stored danger.
        photos.add(photos.getString(0).replace(".jpg", "_2.jpg"));
        host.open("/danger/correct", "placeId:i=101");
        host.assertShows("待分发"); // the fourth tab, open to a checker with danger:verify
        host.tap("隐患描述：危化品未分类存放");
        host.current(DangerReviseDetailActivity.class);
        // its two photos show in the order they were taken
        ViewGroup shown = (ViewGroup) host.find("v_riskPhotos");
        // JSONArray is a List, so assertEquals compares it element by element, order included,
        // with the tags of the first two photo views.
        assertEquals(photos, java.util.Arrays.asList(shown.getChildAt(0).getTag(), shown.getChildAt(1).getTag()));
        host.tap("btn_reject");
        host.type("请输入驳回理由", "照片不清楚");
        host.dialog("提交");
        assertEquals("提交成功", host.toast());
        // A rejected danger goes back to 未整改.
        assertEquals("未整改", danger(504).getString("status"));
    }

    @Test
    public void anOpenDangerIsDistributedFromTheFourthTab() throws Exception {
        host.open("/danger/correct", "placeId:i=101");
        host.tap("待分发");
        host.pick("shown", 0); // 505, a self-check danger: first row here, not in the wait tab
        host.current(DangerReviseDetailActivity.class);
        host.assertShows("燃气软管老化或超长");
        host.tap("btn_submit");
        // Submitting without an assignee is refused. After one is chosen, the stored row holds
        // that name as exec_user_name.
        assertEquals("请选择整改人员", host.toast());
        host.tap("edt_distribute");
        host.tap("陈明");
        host.tap("btn_submit");
        assertEquals("提交成功", host.toast());
        host.current(DangerCorrectActivity.class);
        host.assertShows("tv_status: 陈明"); // the row in the fourth tab, no longer 待分发
        assertEquals("陈明", danger(505).getString("exec_user_name"));
    }

    @Test
    public void aClosedDangerNamesWhoClosedIt() throws Exception {
        host.open("/danger/correct", "placeId:i=102");
        host.pick("shown", 0); // 507, found by 李督导
        host.tap("edt_status");
        // Status 未整改 combined with method 销号 and a measure stores 已销号 rather than 未整改. The 已销号 tab
        // then names the logged-in checker as the one who closed it.
        host.pick(null, 1); // 未整改
        host.tap("edt_method");
        host.pick(null, 1); // 销号
        host.type("edt_measure", "隐患场所已拆除");
        host.tap("确认");
        assertEquals("提交成功", host.toast());
        assertEquals("已销号", danger(507).getString("status"));
        host.tap("已销号");
        host.assertShows("销号人员：张检查");
    }

    @Test
    public void historyDeferralAndManagementOpenByTheirPaths() throws Exception {
        // Each screen here is opened straight by its route with no menu steps. The deferral page
        // refuses 确认延期 until a date is picked, and the management list is only checked to open.
        host.open("/correct/record", "dangerId:i=502");
        host.current(CorrectRecordActivity.class);
        host.assertShows("理由：已清理杂物");
        host.open("/service/extension", "Mode:i=2");
        host.current(ExtensionActivity.class);
        host.tap("确认延期");
        assertEquals("请选择日期", host.toast());
        host.open("/danger/manage/list");
        host.current(DangerManageActivity.class);
    }
}
