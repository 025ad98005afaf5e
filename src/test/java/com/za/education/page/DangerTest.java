package com.za.education.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** Dangers and their correction (issue 11), run from the home menu as a checker. */
@RunWith(RobolectricTestRunner.class)
public class DangerTest {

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

    private JSONObject danger(int id) {
        return host.server.store.find("dangers", "id", id);
    }

    private void assertShows(String text) {
        assertTrue(host.screen(), host.screen().contains(text));
    }

    @Test
    public void overviewLeadsToAPlaceWhoseOpenDangerIsClosedWithAReason() throws Exception {
        host.pick(null, 3); // 整改情况
        host.current(CorrectConditionActivity.class);
        assertShows("西山建材厂");
        host.pick(null, 1);
        host.current(DangerCorrectActivity.class);
        assertShows("隐患描述：灭火器压力不足或过期");
        host.pick(null, 0);
        host.current(DangerWaitActivity.class);
        host.tap("确认");
        assertEquals("请选择整改状态", host.toast());
        host.tap("edt_status");
        host.pick(null, 1); // 未整改
        host.tap("edt_method");
        host.pick(null, 1); // 销号
        host.tap("确认");
        assertEquals("请输入未整改理由", host.toast());
        host.type("edt_measure", "车间已停用");
        host.tap("确认");
        assertEquals("提交成功", host.toast());
        host.current(DangerCorrectActivity.class);
        assertEquals("已销号", danger(501).getString("status"));
    }

    @Test
    public void aClosedDangerIsRejectedBackToTheWaitTab() throws Exception {
        host.open("/danger/correct", "placeId:i=101");
        assertShows("待分发"); // the fourth tab, open to a checker with danger:verify
        host.tap("隐患描述：危化品未分类存放");
        host.current(DangerReviseDetailActivity.class);
        host.tap("btn_reject");
        EditText reason = firstEdit(host.showingPopup().getContentView());
        reason.setText("照片不清楚");
        host.dialog("提交");
        assertEquals("提交成功", host.toast());
        assertEquals("未整改", danger(504).getString("status"));
    }

    @Test
    public void historyDeferralAndManagementOpenByTheirPaths() throws Exception {
        host.open("/correct/record", "dangerId:i=502");
        host.current(CorrectRecordActivity.class);
        assertShows("理由：已清理杂物");
        host.open("/service/extension", "Mode:i=2");
        host.current(ExtensionActivity.class);
        host.tap("确认延期");
        assertTrue(host.toast(), host.toast().startsWith("请"));
        host.open("/danger/manage/list");
        host.current(DangerManageActivity.class);
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
