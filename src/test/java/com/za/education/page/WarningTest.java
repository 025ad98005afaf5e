/*
 * Drives the app through Host as one logged-in user: it opens pages by route path, taps, types and
 * picks, then checks the screen text, the last toast and the rows in the host's server store. Each
 * test gets a fresh Host from setUp and closes it in tearDown. The host writes into the printed
 * buffer, which the call test searches for the dial intent.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.InsuranceDetail.InsuranceDetailActivity;
import com.za.education.page.InsuranceOrder.InsuranceOrderActivity;
import com.za.education.page.Insurances.InsurancesActivity;
import com.za.education.page.OneClickAlarm.OneClickAlarmActivity;
import com.za.education.page.WarningDetail.WarningDetailActivity;
import com.za.education.page.Warnings.WarningsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Early warning, alarms and insurance, as the company user of place 101. */
@RunWith(RobolectricTestRunner.class)
public class WarningTest {

    /**
     * Collects everything Host prints; the call test reads it back as UTF-8, so the PrintStream
     * built in setUp must use that same charset.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The PrintStream is built with autoflush on, so printed output reaches the buffer before
        // a test reads it.
        host = new Host(new PrintStream(printed, true, "UTF-8"));
        host.startLoggedIn("13800000003");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Each text is checked as a substring, in any order; a failure message carries the whole
     * screen text, so it shows what was there instead.
     */
    private void seen(String... texts) {
        String screen = host.screen();
        for (String t : texts) {
            assertTrue(t + " not in\n" + screen, screen.contains(t));
        }
    }

    @Test
    public void oneClickAlarmSendsTheAlarmThatWarningHandlingThenLists() throws Exception {
        host.open("/service/oneClickAlarm");
        seen("东方化工有限公司");
        // Submitting before any description is typed keeps the user on the alarm page with a
        // missing-parameter toast for content.
        host.tap("提交");
        host.current(OneClickAlarmActivity.class);
        assertEquals("缺少参数 content", host.toast());

        host.type("edt_desc", "仓库起火");
        host.tap("提交");
        // A successful submit returns to the home page; the stored alarm warning is found by its
        // came_from_name and holds the typed text as warning_remarks.
        host.current(HomeActivity.class);
        assertEquals("仓库起火", host.server.store.find("alarm_warnings", "came_from_name", "一键报警").getString("warning_remarks"));

        // The warnings list then shows the new alarm, prefixed with the place name and marked NEW.
        host.open("/service/warnings");
        seen("东方化工有限公司一键报警：仓库起火", "NEW");
    }

    @Test
    public void callAlarmDialsThePlacesFirstContact() throws Exception {
        host.open("/service/callAlarm");
        host.tap("btn_oneClickAlarm");
        // The test expects no real dial; it expects the host to print the intent's action and tel
        // URI, and the number is the logged-in user's own phone as the place's first contact.
        assertTrue(printed.toString("UTF-8").contains("android.intent.action.CALL tel:13800000003"));
    }

    @Test
    public void aWarningReadInItsDetailShowsAsReadInTheList() throws Exception {
        host.open("/service/warnings");
        host.current(WarningsActivity.class);
        seen("仓库2号烟感报警", "2024-03-11");
        // Picking row 1 of the list opens that warning's detail, and the assert below expects
        // alarm message 1 to be stored as read.
        host.pick(null, 1);
        host.current(WarningDetailActivity.class);
        seen("烟感探测器", "YG-101-003", "东湖路88号");
        assertEquals(1, host.server.store.find("alarm_msgs", "id", 1).getIntValue("is_read"));
        host.back();
        // Back on the list, no NEW badge may remain anywhere on screen.
        assertTrue(host.screen(), !host.screen().contains("NEW"));
    }

    @Test
    public void insuranceHomeListsPoliciesShowsOneAndOrdersANewOne() throws Exception {
        // the list and the order form opened by their paths, without the insurance home
        host.open("/service/insurances");
        host.current(InsurancesActivity.class);
        seen("安全生产责任险", "保障中");
        // Picking the first policy opens InsuranceOrderActivity filled with that policy's fields.
        host.pick(null, 0);
        host.current(InsuranceOrderActivity.class);
        seen("一线作业人员", "80", "基础监测方案");
        host.back();

        // rl_rightNav opens a blank order form; submitting it empty toasts the first missing
        // choice, the insurance category.
        host.tap("rl_rightNav");
        host.tap("提交");
        assertEquals("请选择投保险种", host.toast());
        // Each picker card is tapped and its first option picked, in the order the form lists
        // them.
        for (String card : new String[]{"edt_insuranceCategory", "edt_employeeCategory", "edt_employeeAmount",
                "edt_jobInjury", "edt_propertyLoss", "edt_insuranceNorm", "edt_iotScheme"}) {
            host.tap(card);
            host.pick(null, 0);
        }
        // Every amount field gets 37, so the new row can be found later by employee_num 37.
        for (String field : new String[]{"edt_employeeNum", "edt_fixedAmount", "edt_flowAmount", "edt_depositAmount", "edt_totalAmount"}) {
            host.type(field, "37");
        }
        host.tap("提交");
        assertEquals("投保成功", host.toast());
        JSONObject added = host.server.store.find("insurances", "employee_num", 37);
        assertEquals("东方化工有限公司", added.getString("place_name"));

        // The new policy must also show under 我的保单 and in its detail page, which is opened by path
        // with the stored id as the InsuranceId argument.
        host.open("/service/insuranceHome");
        host.tap("我的保单");
        host.pick(null, 0);
        seen("37");
        host.open("/service/insuranceDetail", "InsuranceId:i=" + added.getIntValue("id"));
        host.current(InsuranceDetailActivity.class);
        seen("东方化工有限公司", "37");
    }
}
