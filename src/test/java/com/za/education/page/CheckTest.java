/*
 * Walks the safety check screens under Robolectric as a checker, a second checker and a place
 * user. Every step goes through Host taps, picks, typing, scans and routes. Results are read back
 * as toasts, shown text and rows in the Host's server store. Most tests start from the same picks,
 * 0, 0 and then 1, which reach the check detail of one plan place. From there they confirm a part
 * with btn_right, then open it and answer its dangers. Each form is probed with an empty submit
 * first and then one missing field at a time, so the expected toasts follow the form's own order
 * of checks.
 */
package com.za.education.page;

import com.za.education.host.Host;
import com.za.education.page.Check.CheckActivity;
import com.za.education.page.CheckCustomFactor.CheckCustomFactorActivity;
import com.za.education.page.CheckCustomPart.CheckCustomPartActivity;
import com.za.education.page.CheckDangerLevel.CheckDangerLevelActivity;
import com.za.education.page.CheckDangerType.CheckDangerTypeActivity;
import com.za.education.page.CheckDetail.CheckDetailActivity;
import com.za.education.page.CheckOther.CheckOtherActivity;
import com.za.education.page.CheckPlace.CheckPlaceActivity;
import com.za.education.page.CheckRiskPart.CheckRiskPartActivity;
import com.za.education.page.DangerList.DangerListActivity;
import com.za.education.page.DependentCheck.DependentCheckActivity;
import com.za.education.page.PlaceCodeInfo.PlaceCodeInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Safety check: the lists, choosing places, self check, QR scan and checking a place. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void planPlaceIsCheckedPartByPartAndTheDraftSurvivesReopening() throws Exception {
        host.startLoggedIn("13800000001");
        host.pick(null, 0);
        host.current(CheckActivity.class);
        // two of the plan's three places are unchecked
        host.assertShows("计划排查", "2026年冬季消防安全专项检查", "未完成", "随机排查");
        host.pick(null, 0);
        host.pick(null, 1);
        host.current(CheckDetailActivity.class);
        host.assertShows("西山建材厂", "部位已确认，开始检查");
        host.tap("消防安全");
        // Tapping a part and then btn_right confirms it. Only after that does a second tap on the
        // same part open its dangers instead of selecting it.
        host.tap("btn_right");
        host.assertShows("共1项", "检查完毕");
        host.tap("消防安全");
        host.current(CheckRiskPartActivity.class);

        // a hazard needs a level and a photo
        host.pick("expand_list", 0);
        host.pick("expand_list", 1);
        // The checks fire level first and photo second. The first submit is refused for the level,
        // and once a level is picked the next one is refused for the photo.
        host.tap("switch_status");
        host.tap("确定");
        assertEquals("请选择隐患等级", host.toast());
        host.tap("edt_danger_level");
        host.pick(null, 1);
        host.tap("确定");
        assertEquals("请上传照片", host.toast());
        // leaving with a hazard on drops it; the dangers are then confirmed as none
        host.tap("iv_back");
        host.dialog("确定");
        // Rows 1, 2, 4 and 5 are answered one by one: each is opened, left with iv_back, and the
        // dialog is confirmed. Index 3 is picked before row 4 but not answered. Before row 5,
        // submit is tried once to show that it still fails while that last row is unconfirmed.
        for (int row : new int[]{1, 2, 4, 5}) {
            if (row == 4) {
                host.pick("expand_list", 3);
            } else if (row == 5) {
                host.tap("提交");
                assertEquals("还有隐患未确认", host.toast());
            }
            host.pick("expand_list", row);
            host.tap("iv_back");
            host.dialog("确定");
        }
        // With every row answered, the same submit now returns to the detail screen with the part
        // marked as checked.
        host.tap("提交");
        host.current(CheckDetailActivity.class);
        host.assertShows("已查", "检查完毕");

        // leaving and coming back restores the checked part from the LitePal draft
        host.tap("iv_back");
        // Picking index 1 again reopens the same place, whose detail must still show the confirmed
        // part as checked.
        host.pick(null, 1);
        host.current(CheckDetailActivity.class);
        host.assertShows("已查", "共1项", "检查完毕");
    }

    @Test
    public void aFactorSwitchedOffNeedsNoAnswers() throws Exception {
        host.startLoggedIn("13800000001");
        host.pick(null, 0);
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("消防安全");
        host.tap("btn_right");
        host.tap("消防安全");
        host.current(CheckRiskPartActivity.class);
        // the first factor is left out: only the second one's dangers are answered
        host.tap("switch_group");
        host.pick("expand_list", 1);
        for (int row : new int[]{2, 3}) {
            host.pick("expand_list", row);
            host.tap("iv_back");
            host.dialog("确定");
        }
        // Submit succeeds with rows 2 and 3 alone, which shows that the switched-off factor's rows
        // no longer block it.
        host.tap("提交");
        host.current(CheckDetailActivity.class);
    }

    @Test
    public void chosenPlacesBecomeRandomChecksAndNoneIsRefused() throws Exception {
        host.startLoggedIn("13800000001");
        host.pick(null, 0);
        host.tap("选择场所");
        host.current(CheckPlaceActivity.class);
        // With nothing chosen the form refuses. Picking indexes 0 and 1 then adds both places in
        // one submit.
        host.tap("确定");
        assertEquals("请选择一个吧!", host.toast());
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("确定");
        host.current(CheckActivity.class);
        host.assertShows("阳光小学", "西山建材厂");
        // The count is exact, so it also requires that no random task for user_id 1 exists before
        // the two places are chosen.
        assertEquals(2, host.server.store.list("check_tasks").stream()
                .filter(t -> "random".equals(((com.alibaba.fastjson.JSONObject) t).getString("type"))
                        && ((com.alibaba.fastjson.JSONObject) t).getIntValue("user_id") == 1).count());

        // counted from the check records: 西山建材厂 was checked once
        host.tap("选择场所");
        host.type("edt_search", "西山");
        host.tap("iv_search");
        host.assertShows("已查：1次", "最近一次检查时间：2026-11-20 10:40:00");
    }

    @Test
    public void scannedPlaceOpensARandomCheckAndAnUnknownCodeIsRefused() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/scan");
        // The place code sits in the uniq_code query parameter. Answering 是 in the dialog that
        // follows opens the check detail of that place.
        host.scan("https://x.cn/q?uniq_code=P0000103");
        host.dialog("是");
        host.current(CheckDetailActivity.class);
        host.assertShows("阳光小学", "部位已确认，开始检查");
        host.open("/service/scan");
        // A code that matches no place ends in a toast, and no dialog is answered.
        host.scan("https://x.cn/q?uniq_code=NOPE");
        assertEquals("二维码无效", host.toast());
    }

    @Test
    public void placeUserSeesItsSupervisionListAndStartsItsSelfCheck() throws Exception {
        // Scanned by the place user, the same kind of code opens the place's code information
        // instead of the check dialog the checker gets.
        host.startLoggedIn("13800000003");
        host.open("/service/scan");
        host.scan("https://x.cn/q?uniq_code=P0000101");
        host.current(PlaceCodeInfoActivity.class);
        host.assertShows("东方化工有限公司", "较大风险");
        host.tap("ll_danger");
        host.current(DangerListActivity.class);
        host.assertShows("燃气软管老化或超长", "危化品未分类存放");
        host.back();
        host.tap("ll_company");
        host.current(DependentCheckActivity.class);
        host.assertShows("企业自查", "1条");

        // The self check is reached by its own route and starts on the user's own place, as the
        // asserted name shows.
        host.open("/self/check");
        host.tap("开始检查");
        host.current(CheckDetailActivity.class);
        host.assertShows("东方化工有限公司", "部位已确认，开始检查");
    }

    @Test
    public void otherHazardNeedsPartTypeLevelAndPhotoAndStaysInTheDraft() throws Exception {
        host.startLoggedIn("13800000001");
        host.picture(CheckRecordTest.picture());
        host.pick(null, 0);
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("消防安全");
        host.tap("btn_right");
        host.tap("其他检查");
        host.tap("tv_add");
        host.current(CheckOtherActivity.class);
        // Each tap on 确定 supplies one more field, so the toasts trace the form's order: part,
        // danger type, accident type, level, evidence photo, and finally the measure text once
        // on-the-spot rectification is switched on.
        host.type("edt_danger", "配电房堆放杂物");
        host.tap("确定");
        assertEquals("请输入部位", host.toast());
        host.type("edt_part", "配电房");
        host.tap("确定");
        assertEquals("请选择隐患类型", host.toast());
        host.tap("edt_danger_type");
        host.current(CheckDangerTypeActivity.class);
        host.tap("确定");
        assertEquals("请选择一个事故类型", host.toast());
        // Two accident types are picked, at indexes 2 and 4, and the field then shows one name
        // followed by 等.
        host.pick(null, 2);
        host.pick(null, 4);
        host.tap("确定");
        host.assertShows("机械伤害等");
        host.tap("确定");
        assertEquals("请选择隐患等级", host.toast());
        host.tap("edt_danger_level");
        // Index 0 is the level that reads 重大事故隐患 when the hazard is reopened below.
        host.pick(null, 0);
        host.tap("确定");
        assertEquals("请上传取证照片", host.toast());
        CheckRecordTest.tapPhotoCell(host, "v_photos");
        host.tap("拍照");
        // rectified on the spot: the measure ticked needs its text
        host.tap("switch_modify");
        CheckRecordTest.tapPhotoCell(host, "modify_photos");
        host.tap("拍照");
        host.tap("确定");
        // The rectification photo alone is refused. The submit passes only once cb_manage is
        // ticked and et_manage is filled.
        assertEquals("请填写整改措施说明", host.toast());
        host.tap("cb_manage");
        host.type("et_manage", "杂物已清走");
        host.tap("确定");
        host.current(CheckDetailActivity.class);
        host.assertShows("共1条隐患");

        // the draft keeps it: reopened, the row shows what was entered
        host.tap("iv_back");
        // Index 1 reopens the place, and the hazard's row under 其他检查 opens the form again, filled
        // from the draft.
        host.pick(null, 1);
        host.assertShows("共1条隐患");
        host.tap("其他检查");
        host.pick("recycler_view_other", 0);
        host.current(CheckOtherActivity.class);
        host.assertShows("配电房堆放杂物", "配电房", "机械伤害等", "重大事故隐患", "杂物已清走");
    }

    @Test
    public void customPartHazardIsConfirmedWithAPhoto() throws Exception {
        host.startLoggedIn("13800000001");
        host.picture(CheckRecordTest.picture());
        host.pick(null, 0);
        host.pick(null, 0);
        host.pick(null, 1);
        host.tap("自选检查项");
        host.tap("食堂燃气");
        host.tap("btn_right");
        host.tap("食堂燃气");
        host.current(CheckCustomPartActivity.class);
        // Submit is refused while the custom part's danger is unanswered. Marking it as a hazard
        // then needs a photo before it is accepted and shown as 是.
        host.tap("提交");
        assertEquals("还有隐患未确认", host.toast());
        host.pick(null, 0);
        host.current(CheckCustomFactorActivity.class);
        host.tap("switch_status");
        host.tap("确定");
        assertEquals("请上传照片", host.toast());
        CheckRecordTest.tapPhotoCell(host, "v_photos");
        host.tap("拍照");
        host.tap("确定");
        host.current(CheckCustomPartActivity.class);
        host.assertShows("燃气软管老化或超长", "是");
        host.tap("提交");
        host.current(CheckDetailActivity.class);
        host.assertShows("食堂燃气", "已查");
    }

    @Test
    public void riskLevelPageRatesLikelihoodTimesSeverity() throws Exception {
        host.startLoggedIn("13800000001");
        // The route carries an extra named L set to 4, which already rates the page 低风险 before any
        // severity is chosen. Confirming is still refused until a severity is picked.
        host.open("/check/danger/level", "L:i=4");
        host.current(CheckDangerLevelActivity.class);
        host.assertShows("低风险");
        host.tap("确定");
        assertEquals("请选择风险等级", host.toast());
        // With L at 4, severity index 4 gives 重大风险 and index 1 gives 一般风险. The later pick replaces
        // the earlier one.
        host.pick("recycler_view_s", 4);
        host.assertShows("重大风险");
        host.pick("recycler_view_s", 1);
        host.assertShows("一般风险");
        host.tap("确定");
        // Confirming with a level chosen leaves the page.
        assertFalse(host.current() instanceof CheckDangerLevelActivity);
    }
}
