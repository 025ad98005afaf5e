/*
 * Runs account flows (password reset and change, company and expert registration, forbidden
 * accounts, logout, guide and policy pages) through a fresh Host per test, driving the screens
 * with tap, type and dialog. Standard output is redirected into a buffer for each test so sentCode
 * can pull the SMS codes that appear there, while the Host keeps writing to the real console.
 * Results are checked both on the screen or toast and in the stub backend's store, read through
 * user. The tests expect the store to already hold accounts for the phone numbers they log in
 * with.
 */
package com.za.education.page;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Login.LoginActivity;
import com.za.education.page.Password.PasswordActivity;
import com.za.education.page.Register.EnterpriseAuthActivity;
import com.za.education.page.Register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Password, registration of companies and experts, their home, logout, guide and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Host host;
    /**
     * Captured when the instance is built, before setUp redirects System.out, so it still points
     * at the real console.
     */
    private final PrintStream console = System.out;
    /**
     * Collects everything printed through System.out during one test; sentCode searches it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Autoflush and UTF-8 match sentCode's toString("UTF-8"); the redirect comes before the
        // Host is built so prints made during and after its construction land in the buffer.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        host = new Host(console);
    }

    @After
    public void tearDown() {
        // The Host is closed before output is restored, so anything printed while closing still
        // goes to the buffer.
        host.close();
        System.setOut(console);
    }

    private JSONObject user(String phone) {
        return host.server.store.find("users", "phone", phone);
    }

    private void logIn(String phone, String password) throws Exception {
        host.type("edt_phone", phone);
        host.type("edt_password", password);
        host.tap("btn_login");
    }

    /** The code the backend sent by SMS to this phone, read from the start's output. */
    private String sentCode(String phone) throws Exception {
        // The loop keeps the last match, so after a resend the newest code wins; with no match the
        // result is null. For example, "[sms] 13800000002 123456" yields "123456".
        Matcher m = Pattern.compile("\\[sms] " + phone + " (\\d{6})").matcher(printed.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private File photo() throws Exception {
        // A blank 20 by 20 PNG is enough to stand as the camera's picture.
        File f = File.createTempFile("license", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Takes the licence photo with this picture; returns what the licence card then holds. */
    private String photographLicence(File picture) throws Exception {
        // The picture is handed over before the taps so the camera option returns it; the card's
        // text read back is then used by register as the captured photo's path.
        host.picture(picture);
        host.tap("edt_license");
        host.tap("拍照");
        return ((com.za.education.widget.CardItem) host.find("edt_license")).getText();
    }

    /**
     * The captured photo lives in the app's shared photos folder, which a parallel run's first start
     * clears; it is put back from the camera's picture before the upload.
     */
    private void keepPhoto(String path, File picture) throws Exception {
        File f = new File(path);
        // The copy is made only when the file is missing, creating its folders as needed, so a
        // photo that is still there is left as it is.
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            java.nio.file.Files.copy(picture.toPath(), f.toPath());
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndLogsIn() throws Exception {
        host.startAgreed();
        host.tap("tv_findPassword");
        // Tapping confirm on the empty form must first give the phone prompt, before any code is
        // requested.
        host.current(PasswordActivity.class);
        host.tap("btn_confirm");
        assertEquals("请输入电话", host.toast());

        host.type("edt_phone", "13800000002");
        host.tap("获取验证码");
        assertEquals("验证码已发送", host.toast());
        host.type("edt_otp", sentCode("13800000002"));
        host.type("edt_password", "654321");
        host.type("edt_reenterPassword", "654321");
        host.tap("btn_confirm");
        host.current(HomeActivity.class);
        // The backend store keeps the password as typed, so the new one can be compared directly.
        assertEquals("654321", user("13800000002").getString("password"));
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtTheNextLogin() throws Exception {
        host.startLoggedIn("13800000001");
        host.tap("iv_menu");
        host.tap("edt_password");
        host.type("edt_oldPassword", "111111");
        host.type("edt_password", "abcdef");
        host.type("edt_reenterPassword", "abcdef");
        host.tap("btn_confirm");
        // The first attempt uses a wrong old password and must be refused; the fields kept on the
        // screen are then reused with the right one.
        assertEquals("原密码错误", host.toast());

        host.type("edt_oldPassword", "123456");
        host.tap("btn_confirm");
        host.current(LoginActivity.class);
        logIn("13800000001", "123456");
        // After the change the old password is rejected and only the new one reaches the home
        // screen.
        assertEquals("手机号或密码错误", host.toast());
        logIn("13800000001", "abcdef");
        host.current(HomeActivity.class);
    }

    @Test
    public void aCompanyRegistersWithItsLicenceAndLogsInToItsHome() throws Exception {
        host.startAgreed();
        host.open("/user/register/role");
        host.tap("企业注册");
        host.current(EnterpriseAuthActivity.class);
        // Pressing next on the empty form must give the name prompt first.
        host.tap("下一步");
        assertEquals("请输入姓名", host.toast());

        host.type("edt_name", "周经理");
        host.type("edt_enterpriseName", "南湖食品厂");
        host.type("edt_creditCode", "91420100MA4K");
        host.type("edt_position", "厂长");
        File picture = photo();
        register("13900000009", photographLicence(picture), picture);
        assertTrue(host.screen(), host.screen().contains("资料提交成功"));
        host.dialog("我知道了");
        host.current(HomeActivity.class);
        JSONObject company = user("13900000009").getJSONObject("enterprise");
        assertEquals("南湖食品厂", company.getString("company_name"));
        // The licence must have been uploaded, leaving a web address in the company record.
        assertTrue(company.getString("company_file_url"), company.getString("company_file_url").startsWith("http"));

        // After a restart the saved login still leads to the home screen.
        host.restart();
        host.current(HomeActivity.class);
    }

    @Test
    public void anExpertRegistersWithTheCertificateAndLogsInToItsHome() throws Exception {
        host.startAgreed();
        // The role screen is skipped by opening the auth route with the expert type as an extra.
        host.open("/service/enterprise/auth", "UserType=EXPERT");
        host.type("edt_name", "钱专家");
        host.type("edt_idCard", "420106198001010011");
        host.type("edt_education", "硕士");
        host.type("edt_business", "危化品安全评价");
        host.type("edt_title", "高级工程师");
        File picture = photo();
        register("13900000008", photographLicence(picture), picture);
        assertTrue(host.screen(), host.screen().contains("资料提交成功"));
        host.dialog("我知道了");
        host.current(HomeActivity.class);
        JSONObject expert = user("13900000008").getJSONObject("expert");
        assertEquals("420106198001010011", expert.getString("idcard"));
        // The certificate is stored as a JSON array text whose first entry is an https address.
        assertTrue(expert.getString("expert_certificate"), expert.getString("expert_certificate").startsWith("[\"https://"));

        host.restart();
        host.current(HomeActivity.class);
    }

    /** 下一步 to the register screen, then the phone, its SMS code and the password 888888. */
    private void register(String phone, String captured, File picture) throws Exception {
        host.tap("下一步");
        host.current(RegisterActivity.class);
        host.tap("确定");
        assertEquals("请输入电话", host.toast());
        host.type("edt_phone", phone);
        host.tap("获取验证码");
        host.type("edt_otp", sentCode(phone));
        host.type("edt_password", "888888");
        host.type("edt_reenterPassword", "888888");
        // The photo is restored only now, just before the final confirm sends the upload, after
        // the SMS steps that could take time.
        keepPhoto(captured, picture);
        host.tap("确定");
    }

    @Test
    public void companiesAndExpertsGoHomeUnlessTheirAccountIsForbidden() throws Exception {
        host.startAgreed();
        logIn("13800000005", "123456");
        // The forbidden account stays on the login screen with a blocking dialog, which must be
        // dismissed before the next login.
        host.current(LoginActivity.class);
        assertTrue(host.screen(), host.screen().contains("该账号已被禁用"));
        host.dialog("确定");

        logIn("13800000004", "123456");
        host.current(HomeActivity.class);
        assertTrue(host.screen(), host.screen().contains("自查自纠"));
        // Splash sends the logged-in expert to the same home
        host.restart();
        host.current(HomeActivity.class);
    }

    @Test
    public void aLoggedOutUserStartsAtTheLoginScreen() throws Exception {
        host.startLoggedIn("13800000001");
        host.tap("iv_menu");
        host.tap("edt_out");
        host.dialog("确定");
        host.current(LoginActivity.class);
        // Logging out clears the token in the backend store as well as on the device.
        assertNull(user("13800000001").getString("token"));
        host.restart();
        host.current(LoginActivity.class);
    }

    @Test
    public void theGuideLeadsToLoginWhichOpensThePrivacyPolicyAndTheAgreement() throws Exception {
        host.startAgreed();
        host.open("/service/guide");
        host.tap("btn_go");
        host.current(LoginActivity.class);
        host.tap("tv_privacy");
        assertTrue(host.screen(), host.screen().contains("示例应用隐私政策"));
        // The privacy page is a WebView loaded from the app's bundled asset, checked through
        // Robolectric's shadow.
        assertEquals("file:///android_asset/privacy.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("webview")).getLastLoadedUrl());
        host.back();
        host.tap("tv_agreement");
        assertTrue(host.screen(), host.screen().contains("示例应用用户协议"));
    }
}
