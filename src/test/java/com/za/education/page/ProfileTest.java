/*
 * Checks the profile area through the Host harness: the profile and account pages with saved
 * introduction and avatar, contacts sorted by pinyin with search and dialling, a place user's
 * school book, settings and about, feedback and the help videos. Host output is captured in the
 * printed buffer, so intents the host logs, such as a phone call, can be asserted. Saved data is
 * read back from the fake backend store by the user's phone number.
 */
package com.za.education.page;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.Account.AccountActivity;
import com.za.education.page.Contacts.ContactsActivity;
import com.za.education.page.FeedBack.FeedBackActivity;
import com.za.education.page.Mine.MineActivity;
import com.za.education.page.SchoolBookDetail.SchoolBookDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile, account, contacts, settings, about, feedback and help. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Host host;
    /**
     * Collects everything the Host prints; the PrintStream is set to autoflush with UTF-8, so
     * reads reflect the output at once.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        host = new Host(new PrintStream(printed, true, "UTF-8"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    private JSONObject user(String phone) {
        // Looks up the stored user whose phone field matches; reading it again after an action
        // returns the saved state.
        return host.server.store.find("users", "phone", phone);
    }

    @Test
    public void theProfileShowsTheUserAndTheAccountSavesIntroductionAndAvatar() throws Exception {
        // The fourth seeded user is an expert, whose name shows on the profile page.
        host.startLoggedIn("13800000004");
        host.tap("iv_menu");
        host.current(MineActivity.class);
        assertTrue(host.screen(), host.screen().contains("赵专家"));
        host.tap("rl_account");
        host.current(AccountActivity.class);
        assertTrue(host.screen(), host.screen().contains("13800000004"));

        // The editor opens with the stored introduction before it is replaced.
        host.tap("edt_introduction");
        assertTrue(host.screen(), host.screen().contains("注册安全工程师"));
        host.type("edt_introduction", "十年化工安全评价经验");
        host.tap("确定");
        host.current(AccountActivity.class);
        // The new introduction is stored under the user's expert object, not on the user itself.
        assertEquals("十年化工安全评价经验", user("13800000004").getJSONObject("expert").getString("introduction"));

        File f = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.picture(f);
        host.tap("rl_avatar");
        host.tap("从相册选取");
        // The uploaded avatar's stored path contains /Android/avatar/.
        assertTrue(user("13800000004").getString("avatar"), user("13800000004").getString("avatar").contains("/Android/avatar/"));
    }

    @Test
    public void contactsAreSortedSearchedAndDialled() throws Exception {
        host.startLoggedIn("13800000001");
        host.tap("iv_menu");
        host.tap("edt_contacts");
        host.current(ContactsActivity.class);
        String list = host.screen();
        // pinyin order: C(hen) before L(i), each under its letter
        assertTrue(list, list.indexOf("tv_character: C") < list.indexOf("陈明")
                && list.indexOf("陈明") < list.indexOf("tv_character: L") && list.indexOf("tv_character: L") < list.indexOf("李督导"));

        // The search keeps only names containing the typed text, so the other contact disappears.
        host.type("edt_search", "督导");
        assertFalse(host.screen(), host.screen().contains("陈明"));
        host.tap("李督导");
        // Tapping a contact starts a CALL intent, which the host prints with the tel URI of that
        // contact's phone.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("android.intent.action.CALL tel:13800000002"));
    }

    @Test
    public void aPlaceUserSeesItsSchoolBookAndOpensAGroup() throws Exception {
        // The third seeded user is a place user, so contacts show the school book's groups instead
        // of the contact list.
        host.startLoggedIn("13800000003");
        host.tap("iv_menu");
        host.tap("edt_contacts");
        assertTrue(host.screen(), host.screen().contains("安全环保部"));
        host.tap("安全环保部");
        host.current(SchoolBookDetailActivity.class);
        String detail = host.screen();
        assertTrue(detail, detail.contains("周强") && detail.contains("郑洁"));
    }

    @Test
    public void settingsCheckForAnUpdateAndAboutSwitchesTheServer() throws Exception {
        host.startLoggedIn("13800000001");
        host.tap("iv_menu");
        host.tap("edt_setting");
        host.tap("edt_photo");
        host.tap("是");
        // The photo setting is read back from the AppDataStore singleton.
        assertEquals("是", com.za.education.api.AppDataStore.getInstance().getPhotoStatus());
        host.tap("edt_cleanCache");
        // The cache clean is confirmed in a dialog, after which the page reports nothing to clean.
        host.dialog("确定");
        assertTrue(host.screen(), host.screen().contains("无需清理"));
        // A stored upgrade record with version code 68 makes the update check report a new
        // version.
        host.server.store.object("upgrade").fluentPut("version_code", 68).fluentPut("version", "1.0.7")
                .fluentPut("description", "修复已知问题").fluentPut("download_url", "app/safety114.apk");
        host.tap("edt_checkUpdate");
        assertTrue(host.screen(), host.screen().contains("发现新版本"));
        host.back();

        host.tap("edt_about");
        // The switch writes the chosen server base URL into the app's shared preferences, where it
        // is read back.
        host.tap("switch_env");
        assertEquals("https://test.server.example/", host.app.getSharedPreferences("one2paymerchant", Context.MODE_PRIVATE)
                .getString("ServerBaseUrl", null));
    }

    @Test
    public void feedbackNeedsTextAndIsStored() throws Exception {
        host.startLoggedIn("13800000001");
        host.tap("iv_menu");
        host.tap("edt_feedback");
        host.tap("btn_submit");
        assertEquals("请输入反馈内容", host.toast());
        host.current(FeedBackActivity.class);

        host.type("edt_content", "复查页面希望能按日期筛选");
        host.tap("btn_submit");
        // The newest feedback is the last entry in the store's list.
        JSONObject saved = (JSONObject) host.server.store.list("feedbacks").get(host.server.store.list("feedbacks").size() - 1);
        assertEquals("复查页面希望能按日期筛选", saved.getString("content"));
        assertEquals("感谢您的反馈!", host.toast());
    }

    @Test
    public void helpListsTheServersVideosAndPlaysOne() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/help");
        assertTrue(host.screen(), host.screen().contains("整改复查操作指引"));
        // Index 1 opens the video named above, which the player page shows as playing.
        host.pick(null, 1);
        assertTrue(host.screen(), host.screen().contains("正在播放") && host.screen().contains("整改复查操作指引"));
    }
}
