package com.za.education.page;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.za.education.bean.CheckRecordResult;
import com.za.education.host.Host;
import com.za.education.page.CheckRecord.CheckRecordActivity;
import com.za.education.page.CheckResult.CheckResultActivity;
import com.za.education.page.Checker.CheckerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The check result form: photos, signature, checkers, submit, and the result page. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    static File picture() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the first cell (a photo, or the add button) of a PhotosView. */
    static void tapPhotoCell(Host host, String id) throws Exception {
        ((ViewGroup) host.find(id)).getChildAt(0).performClick();
        host.settle();
    }

    /** As 张检查 at 西山建材厂 of plan 201: 用电安全 confirmed and its one danger opened. */
    private void openElectricalDanger() throws Exception {
        host.startLoggedIn("13800000001");
        host.location(30.5, 114.3, "西山路12号");
        host.picture(picture());
        host.pick(null, 0);
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("用电安全");
        host.tap("btn_right");
        host.tap("用电安全");
        host.pick("expand_list", 0);
        host.pick("expand_list", 1);
    }

    @Test
    public void checkedPlaceOpensTheResultFormWhichWantsAPhotoAndASignature() throws Exception {
        // plan 201, place 西山建材厂: only 用电安全 is checked, its one danger has no risk
        openElectricalDanger();
        host.tap("iv_back");
        host.dialog("确定");
        host.tap("提交");
        host.tap("检查完毕");
        host.current(CheckRecordActivity.class);
        assertTrue(host.screen(), host.screen().contains("未发现安全隐患") && host.screen().contains("张检查"));
        assertEquals(2, host.server.store.find("check_tasks", "id", 302).getIntValue("schedule"));

        // no work photo yet: the form refuses and says so; a photo taken clears the hint
        host.tap("确定提交");
        assertTrue(host.screen(), host.screen().contains("请上传作业照片"));
        tapPhotoCell(host, "work_photos");
        host.pick(null, 0);
        host.tap("拍照");
        assertTrue(host.screen(), !host.screen().contains("请上传作业照片"));

        // unsigned, the form is refused
        host.tap("确定提交");
        assertEquals("请签名", host.toast());
        // the signature pad saves only what was drawn
        host.tap("edt_sign");
        host.tap("btn_save");
        assertEquals("请签字", host.toast());

        // saved but not submitted: the place reads 待提交
        host.back();
        host.back();
        assertTrue(host.screen(), host.screen().contains("西山建材厂\n  tv_address: 西山路12号\n  tv_status: 待提交"));
    }

    @Test
    public void resultPageShowsTheSubmittedResult() throws Exception {
        host.startLoggedIn("13800000001");
        CheckRecordResult result = new CheckRecordResult();
        result.setCheckTimeStart("2026-12-02 09:30:00");
        result.setCheckTimeEnd("2026-12-02 11:20:00");
        result.setCheckers("[\"1\"]");
        result.setMasterName("王企业");
        result.setMasterMobile("13800000003");
        ARouter.getInstance().build("/service/checkResult").withParcelable("checkResult", result)
                .navigation(host.current());
        host.settle();
        host.current(CheckResultActivity.class);
        String s = host.screen();
        assertTrue(s, s.contains("2026-12-02 09:30:00 至 2026-12-02 11:20:00") && s.contains("王企业"));
        host.tap("完成");
        assertTrue(host.screen(), !(host.current() instanceof CheckResultActivity));
    }

    @Test
    public void parentCheckUserMustPickAtLeastTwoCheckers() throws Exception {
        host.startLoggedIn("13800000002");
        ARouter.getInstance().build("/service/checker")
                .withStringArrayList("Checkers", new ArrayList<>(Arrays.asList("2")))
                .withBoolean("IsEdit", true)
                .navigation(host.current());
        host.settle();
        host.current(CheckerActivity.class);
        host.tap("btn_submit");
        assertEquals("至少需要选择两个巡查人员", host.toast());
        host.current(CheckerActivity.class);
    }

    @Test
    public void hazardWithPhotosIsCorrectedSignedSubmittedAndShownAsTheResult() throws Exception {
        // plan 201, place 西山建材厂: 用电安全's one danger is recorded with a photo
        openElectricalDanger();
        host.tap("switch_status");
        host.tap("edt_danger_level");
        host.pick(null, 1);
        tapPhotoCell(host, "v_photos");
        host.tap("拍照");
        host.tap("确定");
        host.current(com.za.education.page.CheckRiskPart.CheckRiskPartActivity.class);
        host.tap("提交");
        host.tap("检查完毕");
        host.current(CheckRecordActivity.class);

        // the danger is corrected at once, with a photo and a measure
        tapPhotoCell(host, "work_photos");
        host.pick(null, 0);
        host.tap("拍照");
        host.tap("edt_checkCorrect");
        // the basis is named once in the app's own 《》
        assertTrue(host.screen(), host.screen().contains("违反了《低压配电设计规范》"));
        host.tap("edt_checkCorrect");
        host.pick(null, 0);
        host.tap("确定");
        assertEquals("请上传立即整改后的照片", host.toast());
        tapPhotoCell(host, "v_photos");
        host.tap("拍照");
        host.tap("cb_manage");
        host.type("et_manage", "已上锁并张贴标识");
        host.tap("确定");
        assertTrue(host.screen(), host.screen().contains("已完成"));

        // a second checker from the staff
        host.tap("edt_checker");
        host.tap("陈明");
        host.tap("btn_submit");

        // signed on the pad, the report previewed, then submitted
        host.tap("edt_sign");
        android.view.View pad = host.find("signature_pad");
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 80, 30, 0));
        host.tap("btn_save");
        host.current(CheckRecordActivity.class);
        host.tap("edt_report");
        assertTrue(host.current().getIntent().getStringExtra("Content").contains("配电箱未上锁"));
        host.back();
        host.tap("确定提交");
        host.current(CheckResultActivity.class);
        String s = host.screen();
        assertTrue(s, s.contains("张检查") && s.contains("陈明") && s.contains("孙停用") && s.contains("JC2026"));

        // the backend holds the check with the uploaded photos and signature
        com.alibaba.fastjson.JSONObject task = host.server.store.find("check_tasks", "id", 302);
        assertEquals(3, task.getIntValue("schedule"));
        assertTrue(task.getString("sign_image").contains("/Android/signature/"));
        assertEquals("管理措施:已上锁并张贴标识;", task.getJSONArray("conditions").getJSONObject(0).getString("emend"));
        assertEquals(4, host.server.objects.size());
        // back on the plan's places, the place now reads as checked
        host.tap("完成");
        assertTrue(host.screen(), host.screen().contains("西山建材厂\n  tv_address: 西山路12号\n  tv_status: 已检查"));
    }
}
