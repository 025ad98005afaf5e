/*
 * Robolectric tests check the home dashboard: banner images, the menu grid, the more-menu and
 * workbench, the gate that asks for a place, the message centre's read state, the location
 * heartbeat and routing from pushed notifications. Each test gets a fresh Host and logs in as the
 * user it needs. Tests change rows in the server's store directly, then act in the UI and read the
 * same rows back to see what the app sent.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.CheckTask.CheckTaskActivity;
import com.za.education.page.DangerCorrect.DangerCorrectActivity;
import com.za.education.page.FileDisplay.FileDisplayActivity;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Menu.MenuActivity;
import com.za.education.page.Message.MessageActivity;
import com.za.education.page.Post.PostActivity;
import com.za.education.page.Reviews.ReviewsActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home dashboard, menu routing and the place gate, the workbench, the message centre and pushed messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Looks up a user row by phone in the server's store; the heartbeat test calls it again after
     * a second fix to read the new values.
     */
    private JSONObject user(String phone) {
        return host.server.store.find("users", "phone", phone);
    }

    @Test
    public void menuTilesAndTheWorkbenchOpenTheirRoutes() throws Exception {
        host.startLoggedIn("13800000001");
        // the banner's images are served by the backend
        String image = com.za.education.api.AppDataStore.getInstance().getAdverts().get(0).getImage();
        assertTrue(image, image.equals(host.server.baseUrl() + "files/banner/safety-week.png"));
        // a cell the grid hands back for another position shows that position's menu
        android.widget.GridView grid = (android.widget.GridView) host.find("grid_view");
        // The cell built for position 0 is passed back as the convert view for position 1, so the
        // adapter must rebind it to position 1's title instead of keeping the old one.
        android.view.View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals(((com.za.education.bean.AuthMenuItem) grid.getAdapter().getItem(1)).getResName(),
                ((android.widget.TextView) cell.findViewById(com.za.education.R.id.tv_title)).getText().toString());
        host.pick("grid_view", 1);
        host.current(ReviewsActivity.class);
        host.back();

        // Grid position 8 opens the full menu, whose 检查任务 entry leads to the task page.
        host.pick("grid_view", 8);
        host.current(MenuActivity.class);
        String menus = host.screen();
        assertTrue(menus, menus.contains("应急管理") && menus.contains("检查任务"));
        host.tap("检查任务");
        host.current(CheckTaskActivity.class);
    }

    @Test
    public void anExpertWithoutAPlaceIsSentToEnterOneOnlyWithThePlacePermission() throws Exception {
        host.startLoggedIn("13800000004");
        // without the permission 隐患整改 opens with no place
        host.pick("grid_view", 1);
        host.current(DangerCorrectActivity.class);
        host.back();
        // Logs out through the side menu and its confirm dialog, then logs in as a user who has
        // the place permission.
        host.tap("iv_menu");
        host.tap("edt_out");
        host.dialog("确定");
        host.type("edt_phone", "13800000006");
        host.type("edt_password", "123456");
        host.tap("btn_login");
        host.current(HomeActivity.class);
        host.pick("grid_view", 0);
        host.current(PostActivity.class);
        // With that permission and no place, grid position 0 opens the post page with a toast
        // asking for the school's details.
        assertEquals("请先录入学校信息", host.toast());
    }

    @Test
    public void openingAMessageMarksItReadAndHomeCountsNoneLeft() throws Exception {
        host.startLoggedIn("13800000001");
        // one unread message left: 灾情报告
        for (Object o : host.server.store.list("messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("user_id") == 1 && !"灾情报告".equals(m.getString("title"))) {
                m.put("is_read", 1);
            }
        }
        host.tap("tv_message");
        host.current(MessageActivity.class);
        String list = host.screen();
        assertTrue(list, list.contains("应急通知") && list.contains("东湖路路段积水"));

        host.tap("东湖路路段积水");
        // Opening the message sets is_read on its store row, id 2.
        assertEquals(1, host.server.store.find("messages", "id", 2).getIntValue("is_read"));
        host.back();
        host.back();
        host.current(HomeActivity.class);
        // With no unread message left, home shows its empty-message text.
        assertTrue(host.screen(), host.screen().contains("暂无新的消息"));
    }

    @Test
    public void homeSendsTheDevicesLocationInItsHeartbeat() throws Exception {
        host.startLoggedIn("13800000001");
        // After the location fix, the user's row holds the exact latitude and longitude, compared
        // within 1e-9.
        host.location(30.55, 114.31, "中南路");
        JSONObject u = user("13800000001");
        assertEquals(30.55, u.getDoubleValue("latitude"), 1e-9);
        assertEquals(114.31, u.getDoubleValue("longitude"), 1e-9);
        // a move along the parallel changes the longitude alone
        host.location(30.55, 114.40, "中南路");
        assertEquals(114.40, user("13800000001").getDoubleValue("longitude"), 1e-9);
    }

    @Test
    public void pushedMessagesOpenTheirPages() throws Exception {
        host.startLoggedIn("13800000003");
        // Each push opens its page by controller: an instrument id opens its file, a place id
        // opens that place's corrections, recheck opens reviews.
        pushMessage("13800000003", "instrument", new JSONObject().fluentPut("instrument_id", 1));
        String doc = host.current(FileDisplayActivity.class).getIntent().getStringExtra("DocUrl");
        assertTrue(doc, doc.endsWith("instrument/JC2024001.pdf"));
        host.back();
        pushMessage("13800000003", "Handle_danger", new JSONObject().fluentPut("place_id", 101));
        host.current(DangerCorrectActivity.class);
        assertTrue(host.screen(), host.screen().contains("东方化工有限公司"));
        host.back();
        pushMessage("13800000003", "recheck", new JSONObject());
        host.current(ReviewsActivity.class);
    }

    /**
     * Adds a message row to the store, clears the shade, then pushes a body whose router_path is
     * the controller and whose message_id is the id read back from m after add, and opens the
     * notification.
     */
    private void pushMessage(String phone, String controller, JSONObject params) throws Exception {
        JSONObject m = new JSONObject();
        m.put("user_id", user(phone).getIntValue("id"));
        m.put("title", "推送");
        m.put("content", controller);
        m.put("controller", controller);
        m.put("params", params);
        m.put("is_read", 0);
        host.server.store.add("messages", "id", m);
        // the shade holds only this message
        ((android.app.NotificationManager) host.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancelAll();
        JSONObject body = new JSONObject();
        body.put("title", "推送");
        body.put("content", controller);
        body.put("level", 1);
        body.put("router_path", controller);
        // The id is read after store.add, which fills it into m, so the push points at the row
        // just added.
        body.put("parameters", new JSONObject().fluentPut("message_id", m.getString("id")));
        host.push(body.toJSONString());
        host.openNotification();
    }
}
