/*
 * Robolectric tests walk the emergency pages reached from home menu positions 4, 5 and 6:
 * preparedness tabs, warnings and reports, notices and the shelter map. Every test starts logged
 * in as the same user. The Host prints into a buffer, so tests can read the call and SMS intents
 * it logged. Form tests submit empty fields first to hit each validation toast in turn, then fill
 * them and check the report or notice saved in the server's store, with its receivers and message.
 */
package com.za.education.page;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.za.education.R;
import com.za.education.host.Host;
import com.za.education.page.EmergencyNoticeDetail.EmergencyNoticeDetailActivity;
import com.za.education.page.EmergencyNotices.EmergencyNoticesActivity;
import com.za.education.page.EmergencyPlace.EmergencyPlaceActivity;
import com.za.education.page.EmergencyReady.EmergencyReadyActivity;
import com.za.education.page.EmergencyReportDetail.EmergencyReportDetailActivity;
import com.za.education.page.EmergencyReports.EmergencyReportsActivity;
import com.za.education.page.EmergencyWarningDetail.EmergencyWarningDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Emergency preparedness, warnings, reports, notices and shelters, from the home menus. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    /**
     * Collects everything the Host prints; tests decode it as UTF-8 to match the encoding given in
     * setUp.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The autoflush flag makes each printed line reach the buffer at once, so a later toString
        // sees it.
        host = new Host(new PrintStream(printed, true, "UTF-8"));
        host.startLoggedIn("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Reads the screen once and asserts every text against that same snapshot; a failure message
     * carries the whole screen.
     */
    private void seen(String... texts) {
        String screen = host.screen();
        for (String t : texts) {
            assertTrue(t + " not in\n" + screen, screen.contains(t));
        }
    }

    /** Taps row N of the list in the given tab of the preparedness pager. */
    private void pickInTab(Class<?> tab, int row) throws Exception {
        // Keeps the last fragment of the given class among the activity's fragments. If none
        // matches, f stays null and getView throws.
        Fragment f = null;
        for (Fragment x : host.current(EmergencyReadyActivity.class).getSupportFragmentManager().getFragments()) {
            f = tab.isInstance(x) ? x : f;
        }
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 1080 wide and up to 5000 high so that view
        // holders exist. findViewHolderForAdapterPosition returns null for a row that has not been
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        host.settle();
    }

    @Test
    public void preparednessListsTeamsEquipmentAndPlansAndTheirDetailsCallAndText() throws Exception {
        host.pick(null, 4); // 应急准备
        host.current(EmergencyReadyActivity.class);
        seen("王建国-队长", "移动式消防水泵", "危险化学品泄漏事故应急预案");

        // Row 0 of the first tab opens a team member's detail with the phone number that the call
        // and text buttons then use.
        host.pick(null, 0);
        seen("区消防救援大队", "13700000001");
        host.tap("btn_call");
        host.tap("btn_send");
        // The intents the two buttons fired are read back from the Host's printed output.
        String intents = printed.toString("UTF-8");
        assertTrue(intents, intents.contains("android.intent.action.CALL tel:13700000001"));
        assertTrue(intents, intents.contains("android.intent.action.SENDTO smsto:13700000001"));
        host.back();

        // The equipment and plan tabs are reached through their fragments because each tab has its
        // own recycler_view.
        pickInTab(com.za.education.page.EmergencyReady.EmergencyEquipmentListFragment.class, 1);
        seen("正压式空气呼吸器", "10");
        host.back();
        pickInTab(com.za.education.page.EmergencyReady.EmergencyPlanListFragment.class, 1);
        seen("校园火灾疏散应急预案", "阳光小学");
    }

    @Test
    public void forecastMenuOpensWarningsAndReportsWithTheirDetails() throws Exception {
        host.pick(null, 5); // 预警预报
        host.tap("预警信息");
        seen("高温黄色预警", "暴雨橙色预警");
        // No warning in this list carries the 执行 text.
        assertTrue(host.screen(), !host.screen().contains("执行"));
        host.pick(null, 1);
        host.current(EmergencyWarningDetailActivity.class);
        seen("暴雨橙色预警");
        // the attachment is downloaded from the backend and shown
        host.tap("防汛指引.pdf");
        seen("共1页");
        // Three backs leave the attachment, the warning detail and the warning list, and return to
        // the forecast menu.
        host.back();
        host.back();
        host.back();

        host.tap("紧急信息报送");
        host.current(EmergencyReportsActivity.class);
        seen("阳光小学围墙倒塌", "东湖路路段积水");
        host.pick(null, 0);
        host.current(EmergencyReportDetailActivity.class);
        seen("阳光小学东侧围墙约10米倒塌", "东湖路56号");
    }

    @Test
    public void aFiledReportShowsInTheSentListAndTheReceiversList() throws Exception {
        host.pick(null, 5);
        host.tap("紧急信息报送");
        host.tap("rl_rightNav");
        // this server's template hides the category: the report is a routine one about a student
        assertTrue(host.screen(), !host.find("edt_category").isShown() && host.find("edt_student_name").isShown());
        // An empty form stops at the first required field, the school name.
        host.tap("确定发送");
        assertEquals("请输入学校名称", host.toast());

        host.tap("edt_type");
        host.pick(null, 1); // 学生走失
        host.type("edt_schoolName", "阳光小学");
        host.type("edt_company", "张检查");
        host.tap("edt_start_time");
        // The date dialogs are confirmed as they open, so the start and end times keep their
        // default values.
        host.dialog("确定");
        host.tap("edt_end_time");
        host.dialog("确定");
        host.type("edt_address", "东湖路56号");
        host.type("edt_student_name", "李小明");
        host.tap("edt_student_sex");
        host.pick(null, 0);
        host.type("edt_student_year", "2015");
        host.type("edt_student_class", "三年级二班");
        host.tap("edt_report_alarm");
        host.pick(null, 1); // 否
        host.tap("edt_mood_condition");
        host.pick(null, 0);
        host.type("edt_thing_content", "放学途中未按时到家");
        host.tap("确定发送");
        // With every field filled, only the receivers are still missing.
        assertEquals("请选择报送对象", host.toast());

        host.tap("edt_pubObject");
        host.pick(null, 0); // leaves out the first of the offered receivers
        host.tap("确定");
        // The report is saved and the app returns to the report list, where the sent tab shows it
        // under its generated title.
        host.tap("确定发送");
        host.current(EmergencyReportsActivity.class);
        host.tap("tv_navSent");
        seen("常规报送报送");

        // The stored content is built from the school and reporter, the student's name and the
        // chosen type.
        JSONObject sent = host.server.store.find("disasters", "title", "常规报送报送");
        assertTrue(sent.getString("content"), sent.getString("content").contains("阳光小学（张检查）报告")
                && sent.getString("content").contains("李小明") && sent.getString("content").contains("学生走失"));
        // Three receiver ids are stored after the first offered receiver was left out.
        assertEquals(3, sent.getJSONArray("receive_ids").size());
        // the receiver is told through a message that opens the report
        assertEquals("disaster", host.server.store.find("messages", "content", "常规报送报送").getString("controller"));
    }

    @Test
    public void responseMenuNoticesAndSendingANotice() throws Exception {
        host.pick(null, 6); // 应急响应
        host.tap("紧急通知");
        host.current(EmergencyNoticesActivity.class);
        seen("东湖路积水点已安排抽排，请绕行。");
        host.pick(null, 0);
        host.current(EmergencyNoticeDetailActivity.class);
        seen("东湖路积水点已安排抽排，请绕行。", "2024-03-10 11:00:00");
        host.back();

        // The new-notice form is opened by its route, not from a menu.
        host.open("/service/newEmergencyNotice");
        host.tap("确定发送");
        assertEquals("请输入通知正文", host.toast());
        host.type("edt_content", "今晚有暴雨请做好防范");
        host.tap("确定发送");
        assertEquals("请选择通知对象", host.toast());
        host.tap("edt_pubObject");
        // Confirming the receiver picker without changes keeps its default choice, and the stored
        // notice then holds two receiver ids.
        host.tap("确定");
        host.tap("确定发送");
        host.current(EmergencyNoticesActivity.class);
        host.tap("tv_sentNotices");
        seen("今晚有暴雨请做好防范");
        assertEquals(2, host.server.store.find("emergency_notices", "content", "今晚有暴雨请做好防范")
                .getJSONArray("receive_ids").size());
    }

    @Test
    public void sheltersMapShowsTheCommunitysSheltersAndTheirDetails() throws Exception {
        host.pick(null, 6);
        host.tap("避难场所");
        host.current(EmergencyPlaceActivity.class);
        // One map instance is kept and read again after each filter, since the markers change on
        // it in place.
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) host.find("amap_area")).getMap();
        assertEquals(2, map.getMapScreenMarkers().size());

        host.tap("ll_filterSource");
        seen("全部辖区", "东湖社区", "西山社区");
        // Position 0 is 全部辖区, so position 2 is the second community; its label moves into
        // tv_filterSource and one marker is left.
        host.pick(null, 2);
        assertEquals("西山社区", ((android.widget.TextView) host.find("tv_filterSource")).getText().toString());
        assertEquals(1, map.getMapScreenMarkers().size());
        // Clicking the remaining marker opens that shelter's info with its name and address.
        map.clickMarker(map.getMapScreenMarkers().get(0));
        host.settle();
        seen("西山小学操场避难点", "西山路18号");
        host.back();

        // a tap inside a shelter's drawn scope opens that shelter
        host.tap("ll_filterSource");
        // Position 0 puts back every area before the map tap.
        host.pick(null, 0);
        map.clickMap(new com.amap.api.maps.model.LatLng(30.2770, 120.1520));
        host.settle();
        seen("东湖公园应急避难场所");
        host.tap("详情");
        host.current(com.za.education.page.PostWaterhead.PostWaterheadActivity.class);
        seen("东湖公园应急避难场所", "东湖公园北广场");
        host.back();
        host.back();

        // a name no shelter has leaves the map empty
        host.type("edt_search", "体育馆");
        ((android.widget.EditText) host.find("edt_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals(0, map.getMapScreenMarkers().size());
    }
}
