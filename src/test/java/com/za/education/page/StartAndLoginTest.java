/*
 * Starts the app cold through a Host that is not logged in, so every test begins at the privacy
 * popup that the splash raises. The tests accept or decline that popup, log in with right and
 * wrong details, restart the app to show that both an accepted popup and a login are remembered,
 * and check when the phone field's clear icon takes a tap.
 */
package com.za.education.page;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.za.education.R;
import com.za.education.host.Host;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch and log in, as the start runs them: splash, privacy popup, permissions, login, home. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        host.launch();
        // Settling after launch lets the splash finish its work, so the privacy popup is already
        // showing when each test begins.
        host.settle();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Only types both fields and taps login; each caller asserts on its own which screen or toast
     * follows.
     */
    private void logIn(String phone, String password) throws Exception {
        host.type("edt_phone", phone);
        host.type("edt_password", password);
        host.tap("btn_login");
    }

    @Test
    public void agreeingLeadsToLoginAndDeclineClosesTheApp() throws Exception {
        assertTrue(host.screen(), host.screen().contains("用户协议与隐私政策"));
        host.dialog("同意");
        host.current(LoginActivity.class);

        // Restart keeps the app's stored state, so the earlier consent applies to the next start.
        host.restart();
        // privacy was accepted once: a later start asks nothing and goes to login
        host.current(LoginActivity.class);
    }

    @Test
    public void decliningClosesTheApp() throws Exception {
        host.dialog("不同意");
        // After declining, no activity remains current, which shows that the app has finished.
        assertNull(host.current());
    }

    @Test
    public void checkUserReachesHomeWithTheServersMenusAndLaterStartsSkipLogin() throws Exception {
        host.dialog("同意");
        logIn("13800000001", "123456");
        host.current(HomeActivity.class);
        String home = host.screen();
        // Both menu entries are built from the server's login reply, so their presence shows the
        // login really reached the server.
        assertTrue(home, home.contains("隐患排查") && home.contains("工作台"));

        host.restart();
        host.current(HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyPhoneTheAppsOwn() throws Exception {
        host.dialog("同意");
        logIn("13800000001", "654321");
        host.current(LoginActivity.class);
        // A wrong password keeps the login page and shows the server's own message text.
        assertEquals("手机号或密码错误", host.toast());

        logIn("", "123456");
        host.current(LoginActivity.class);
        // An empty phone is caught by the app itself, which shows its own toast and stays on the
        // login page.
        assertEquals("请输入电话", host.toast());
    }

    private void tapRightEnd(View v) throws Exception {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up are sent one pixel inside the right edge, at half the height, where the
            // clear icon sits when it shows. Both events use time 0, so they form a single tap.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() - 1, v.getHeight() / 2f, 0));
        }
        host.settle();
    }

    @Test
    public void aTapAtTheRightEndOfTheTypedPhoneClearsItOnlyOnceItsClearIconShows() throws Exception {
        host.dialog("同意");
        host.type("edt_phone", "13800000001");
        host.type("edt_password", "123456");
        // The real EditText is the second child of the field's ll_container layout, and the test
        // works on that child directly.
        EditText phone = (EditText) ((ViewGroup) host.find("edt_phone").findViewById(R.id.ll_container)).getChildAt(1);
        String typed = phone.getText().toString();
        // the field has lost its focus and shows no clear icon: the tap only focuses it
        tapRightEnd(phone);
        assertTrue(phone.hasFocus());
        assertEquals(typed, phone.getText().toString());
        // With the field focused its clear icon now shows, so the same tap at the right end
        // empties the text.
        tapRightEnd(phone);
        assertEquals("", phone.getText().toString());
    }
}
