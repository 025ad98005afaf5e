package com.za.education.page;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.za.education.host.Host;
import com.za.education.page.Danger.DangerActivity;
import com.za.education.page.Danger.DangerDetailActivity;
import com.za.education.page.Post.PostActivity;
import com.za.education.page.PostPlace.PostPlaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Place archives, the place form and its risk file, the ledgers and the place sub-forms (issue 16). */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void search(String text) throws Exception {
        host.type("edt_search", text);
        ((EditText) host.find("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void archiveListSearchesAndOpensAPlace() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        String list = host.screen();
        assertTrue(list, list.contains("阳光小学") && list.contains("西山建材厂") && list.contains("东方化工有限公司"));

        search("化工");
        list = host.screen();
        assertTrue(list, list.contains("东方化工有限公司") && !list.contains("阳光小学"));

        host.pick(null, 0);
        host.current(PostActivity.class);
        assertTrue(host.screen(), host.screen().contains("危化品企业"));
    }

    @Test
    public void editingAPlaceSubmitsItAndTheListShowsTheNewName() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        host.pick(null, 0);
        host.current(PostActivity.class);
        host.tap("rl_rightNav");

        host.type("edt_placeName", "");
        host.tap("btn_submit");
        host.current(PostActivity.class);
        assertTrue(host.toast(), host.toast().startsWith("请输入"));

        host.type("edt_placeName", "阳光实验小学");
        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        host.current(PostPlaceActivity.class);
        assertEquals("阳光实验小学", host.server.store.find("places", "id", 103).getString("name"));
        // the list shows the change once it is opened again
        host.back();
        host.open("/service/post/place", "PagerRole:i=1");
        assertTrue(host.screen(), host.screen().contains("阳光实验小学"));
    }

    @Test
    public void whatASubFormSavesIsSubmittedWithThePlace() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        host.pick(null, 0);
        host.tap("rl_rightNav");

        host.tap("edt_safety_school");
        host.type("edt_principal", "王校长");
        host.type("edt_studentCount", "1200");
        host.tap("确定");
        host.current(PostActivity.class);

        host.tap("edt_building_school");
        host.type("edt_area", "16000");
        host.tap("确定");
        host.current(PostActivity.class);

        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        com.alibaba.fastjson.JSONObject place = host.server.store.find("places", "id", 103);
        assertEquals("王校长", place.getJSONObject("security_school").getString("principal"));
        assertEquals(1200, place.getJSONObject("security_school").getIntValue("student_num"));
        assertEquals(16000, place.getJSONObject("building_school").getDoubleValue("building_area"), 0.01);
    }

    @Test
    public void riskFileOpensTheHazardPunishmentAndAccidentLedgers() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post", "PagerRole:i=2");
        assertTrue(host.screen(), host.screen().contains("风险档案"));

        host.tap("edt_danger");
        host.current(DangerActivity.class);
        assertTrue(host.screen(), host.screen().contains("配电柜前未铺设绝缘胶垫"));
        host.pick(null, 0);
        host.current(DangerDetailActivity.class);
        assertTrue(host.screen(), host.screen().contains("ZC2024001"));
        host.back();
        host.back();

        host.tap("edt_punishment");
        assertFalse(host.screen(), host.current() instanceof PostActivity);
        host.back();
        host.tap("edt_accident");
        assertFalse(host.screen(), host.current() instanceof PostActivity);
    }
}
