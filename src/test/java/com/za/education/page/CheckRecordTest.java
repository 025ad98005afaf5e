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

    @Test
    public void checkedPlaceOpensTheResultFormWhichWantsAPhotoAndASignature() throws Exception {
        host.startLoggedIn("13800000001");
        host.location(30.5, 114.3, "西山路12号");
        host.picture(picture());
        // plan 201, place 西山建材厂: only 用电安全 is checked, its one danger has no risk
        host.pick(null, 0);
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("用电安全");
        host.tap("btn_right");
        host.tap("用电安全");
        host.pick("expand_list", 0);
        host.pick("expand_list", 1);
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

        // the signature pad saves only what was drawn
        host.tap("edt_sign");
        host.tap("btn_save");
        assertEquals("请签字", host.toast());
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
}
