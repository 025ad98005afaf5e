/*
 * Robolectric tests cover video meetings and IM: the meeting history and its detail, calls started
 * from the app, incoming calls answered, controlled, ended or refused, and the IM login account.
 * Calls are driven through NIMClient: the tests read the signalling calls the app made and deliver
 * the events a remote side would send. Meeting rows in the server's store are looked up by room
 * name to check who applied for the room and who joined it.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.za.education.bean.SignalControlEvent;
import com.za.education.host.Host;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.LiveDetail.LiveDetailActivity;
import com.za.education.page.LiveHistory.LiveHistoryActivity;
import com.za.education.page.live.LiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video meetings and IM: history, detail, calls out and in, the IM account. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void seen(String... texts) {
        String screen = host.screen();
        for (String t : texts) {
            assertTrue(t + " not in\n" + screen, screen.contains(t));
        }
    }

    /**
     * Looks up a meeting row in the server's store by its room name.
     */
    private JSONObject meeting(String roomName) {
        return host.server.store.find("meetings", "room_name", roomName);
    }

    /** The called account answers: the signalling service tells the caller it joined. */
    private void answer(String account) throws Exception {
        // First checks that the app sent an invite through the signalling service, then delivers a
        // JOIN event from the given account on a channel named answered, and lets the UI settle.
        List<String> calls = NIMClient.getService(SignallingService.class).getCalls();
        assertTrue(calls.toString(), calls.toString().contains("invite"));
        NIMClient.deliverSignallingEvent(new ChannelCommonEvent(new ChannelBaseInfo("answered"), account, SignallingEventType.JOIN));
        host.settle();
    }

    @Test
    public void historyListsMyMeetingsAndShowsOneAndTheCallCentreRingsTheChosenCentre() throws Exception {
        host.startLoggedIn("13800000001");
        host.pick(null, 6); // 应急响应
        host.tap("抢险前线");
        host.current(LiveHistoryActivity.class);
        seen("防汛会商会议", "危化品检查视频连线");
        host.pick(null, 1);
        host.current(LiveDetailActivity.class);
        seen("防汛会商会议", "李督导", "2024-03-10 14:00:00");
        host.back();

        // The call centre lists each centre by name and unit; picking row 0 creates a meeting
        // whose apply_user_id is the called user's id, 2.
        host.tap("rl_rightNav"); // 发起连线
        seen("李督导(安全114)");
        host.pick(null, 0);
        JSONObject room = meeting("张检查与李督导的连线");
        assertEquals(2, room.getIntValue("apply_user_id"));
        answer("im2");
        host.current(LiveActivity.class);
    }

    @Test
    public void startingACallAppliesForARoomAndOpensTheConferenceWhenAnswered() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/live/contact");
        seen("李督导", "王企业");
        host.pick(null, 0);
        seen("正在连线指挥中心");
        // Before anyone answers, the room's user_list holds only the caller.
        assertEquals(1, meeting("张检查与李督导的连线").getJSONArray("user_list").size());
        answer("im2");
        host.current(LiveActivity.class);
    }

    @Test
    public void anIncomingCallJoinsTheRoomTakesControlsAndARejectOrAPlainLaunchCloses() throws Exception {
        host.startLoggedIn("13800000004");
        // the IM account from the login chain is the one the IM service logged in with
        assertEquals("im4", NIMClient.getLoginAccount());
        // After a restart the IM session is still under the same account.
        host.restart();
        assertEquals("im4", NIMClient.getLoginAccount());

        // An incoming call from im2 on room1, with the channel id that the control event below
        // uses again.
        host.call("im2", "room1", "c0a8010100000001");
        host.current(LiveActivity.class);
        host.tap("ll_receive");
        seen("应急会议", "主持人");
        // Taking the call adds user 4 to the meeting's user_list.
        assertTrue(meeting("防汛会商会议").getJSONArray("user_list").toString().contains("\"user_id\":4"));
        host.tap("ll_close_camera");
        seen("打开摄像头");
        // the host of the meeting ends it for everyone
        NIMClient.deliverSignallingEvent(new ControlEvent(new ChannelBaseInfo("c0a8010100000001"), "im2",
                JSON.toJSONString(new SignalControlEvent(1000, "主持人已结束会议", "im2", "李督导"))));
        // Control type 1000 from the meeting's host closes the call screen and returns home.
        host.current(HomeActivity.class);

        host.call("im2", "room1", "c0a8010100000001");
        host.tap("ll_refuse");
        host.current(HomeActivity.class);
        assertEquals("已拒绝通话", host.toast());

        // Opening the live route with no call waiting closes straight away and returns home.
        host.open("/service/live");
        host.current(HomeActivity.class);
    }
}
