/*
 * Drives the review and recheck screens under Robolectric through a Host that logs in as a checker
 * before each test and is closed after it. Each test taps, types and picks on the live screens and
 * checks the toasts and screen text. It then reads the Host's server store, and in one case the
 * local LitePal database, to confirm what was saved. The longest test walks a whole recheck: one
 * hazard corrected with a photo, one deferred by a week, a signature, and the document shown at
 * the end. The other tests dispatch a place to another checker, filter places by community, open a
 * rechecked place's items, and open history and report pages by their route paths.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.ReviewDraft;
import com.za.education.host.Host;
import com.za.education.page.Extension.ExtensionActivity;
import com.za.education.page.FileDisplay.FileDisplayActivity;
import com.za.education.page.PlaceHistory.PlaceHistoryActivity;
import com.za.education.page.Report.ReportActivity;
import com.za.education.page.Review.ReviewActivity;
import com.za.education.page.ReviewDetail.ReviewDetailActivity;
import com.za.education.page.ReviewHistory.ReviewHistoryActivity;
import com.za.education.page.ReviewItemsDetail.ReviewItemsDetailActivity;
import com.za.education.page.ReviewItemsFactor.ReviewItemsFactorActivity;
import com.za.education.page.Reviews.ReviewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reviews and rechecks, run from the home menu as a checker. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Built anew in setUp for every test, so no test sees the server rows or screens another test
     * left behind.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        // Each test therefore begins on the home screen, and a bare pick by row index chooses from
        // the home menu.
        host.startLoggedIn("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Read from the store on every call rather than kept, so each assertion sees the hazard's
     * fields as they stand after the steps before it.
     */
    private JSONObject danger(int id) {
        return host.server.store.find("dangers", "id", id);
    }

    /** A stroke on the signature pad, then 保存. */
    private void sign() throws Exception {
        android.view.View pad = host.find("signature_pad");
        long t = android.os.SystemClock.uptimeMillis();
        // Both events share the down time t, so the pad receives one gesture that runs from
        // (10,10) to (80,30), not two separate taps.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 80, 30, 0));
        host.tap("btn_save");
    }

    @Test
    public void aPlaceIsRecheckedWithAPhotoADeferralAndASignature() throws Exception {
        // Set before any navigation, so the photo tap further on has an image to hand back.
        host.picture(CheckRecordTest.picture());
        host.pick(null, 1); // 复查
        host.current(ReviewsActivity.class);
        host.pick(null, 0); // 东方化工有限公司
        host.current(ReviewActivity.class);
        // Submitting while a hazard is still unanswered is refused first; the signature check only
        // comes up later, once both hazards have an answer.
        host.tap("确认提交");
        assertEquals("还有未复查的隐患", host.toast());

        // 501 is corrected: a measure and a photo
        host.tap("灭火器压力不足或过期");
        host.current(ReviewDetailActivity.class);
        host.tap("edt_status");
        host.pick(null, 0); // 已整改
        host.tap("cb_technology");
        host.type("et_project", "更换全部灭火器");
        host.tap("确认");
        // Confirming a corrected hazard with no after-photo is refused, so the photo cell is
        // picked and filled only after this toast.
        assertEquals("请上传照片", host.toast());
        host.pick("v_afterPhotos", 0);
        host.tap("拍照");
        host.tap("确认");
        // the answer is kept in the draft when the page is left and opened again
        host.back();
        host.pick(null, 0);
        host.assertShows("已整改");
        // 502 is not: deferred
        host.tap("疏散通道堆放杂物");
        host.tap("edt_status");
        host.pick(null, 1); // 未整改
        host.tap("edt_action");
        host.pick(null, 0); // 延期
        host.tap("确认");
        host.current(ReviewActivity.class);

        host.tap("edt_delay_time");
        host.current(ExtensionActivity.class);
        host.tap("edt_date");
        // a day a week on, tapped in the calendar
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Adding seven days rolls the month and year where needed: from the 28th of a 30-day month
        // the result is the 5th of the next month. Year, month and day are then read from that
        // rolled calendar.
        day.add(java.util.Calendar.DAY_OF_MONTH, 7);
        ((com.wdullaer.materialdatetimepicker.date.DatePickerDialog) host.current(ExtensionActivity.class).getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog")).onDayOfMonthSelected(day.get(java.util.Calendar.YEAR),
                day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // The day is set directly on the picker fragment found by its tag rather than by a touch
        // on the grid; OK then commits it to the page.
        host.dialog("OK");
        host.type("edt_remark", "通道改造需要时间");
        host.tap("确认延期");
        host.current(ReviewActivity.class);
        host.tap("确认提交");
        // The screen text is the failure message, so a wrong toast prints what was actually
        // showing.
        assertEquals(host.screen(), "请签名", host.toast());
        host.tap("edt_sign");
        sign();
        host.tap("确认提交");
        // A successful submit leaves the review page and opens the file viewer on the generated
        // recheck document.
        host.current(FileDisplayActivity.class);
        host.assertShows("共1页"); // the recheck document

        // The corrected hazard keeps its status and now holds an uploaded photo address, while the
        // deferred one carries the deferred status.
        assertEquals("已整改", danger(501).getString("correct_check_status"));
        assertTrue(danger(501).getString("after_images").contains("https://"));
        assertEquals("已延期", danger(502).getString("correct_check_status"));
        // The newest recheck is taken as the last element of the store's list, so this assumes the
        // store appends new rows at the end.
        JSONObject recheck = host.server.store.list("rechecks").getJSONObject(host.server.store.list("rechecks").size() - 1);
        assertEquals(101, recheck.getIntValue("place_id"));
        assertTrue(recheck.getString("sign_image").contains("https://"));
        // The LitePal draft stored under review id 101 is gone once the submit succeeds, so
        // findFirst returns null.
        assertEquals(null, LitePal.where("reviewId = ?", "101").findFirst(ReviewDraft.class));
    }

    @Test
    public void aPlaceIsDispatchedToAnotherCheckerAndLeavesMyPlan() throws Exception {
        // The dispatch flow starts from the district patrol page opened by its route, not from the
        // home menu.
        host.open("/service/district/patrol");
        host.tap("tv_review");
        host.tap("tv_navSpotCheck"); // the dispatch tab
        host.pick("shown", 0); // 东方化工有限公司
        host.current(ReviewActivity.class);
        host.tap("复查分发");
        // Dispatching before a person is chosen is refused with a toast, and no request is made
        // for it.
        assertEquals("请选择分发人员", host.toast());
        host.tap("edt_dispatch_people");
        host.tap("李督导");
        host.tap("复查分发");
        assertEquals("分发成功", host.toast());
        // The assignment row for place 101 records the chosen person's name, as the server
        // received it.
        assertEquals("李督导", host.server.store.find("recheck_assign", "place_id", 101).getString("recheck_user_name"));
        host.open("/check/review/reviews");
        host.assertShows("西山建材厂");
        // The dispatched place has left this checker's own review list, while the other place
        // remains listed there.
        assertTrue(host.screen(), !host.screen().contains("东方化工有限公司"));
    }

    @Test
    public void allCommunitiesListsEveryPlaceAgain() throws Exception {
        host.pick(null, 1);
        host.tap("tv_filterSource");
        host.tap("西山社区");
        // Choosing a single community hides the place that belongs to a different community.
        assertTrue(host.screen(), !host.screen().contains("东方化工有限公司"));
        host.tap("tv_filterSource");
        host.tap("全部辖区");
        // Choosing the all-districts entry again brings both places back into the list.
        host.assertShows("东方化工有限公司", "西山建材厂");
    }

    @Test
    public void aRecheckedPlaceShowsItsItems() throws Exception {
        host.pick(null, 1);
        host.tap("安全114-西山社区");
        host.current(ReviewItemsDetailActivity.class);
        host.assertShows("西山建材厂");
        host.tap("tv_report");
        // The screenshot is taken only for the layout pass it forces, so the item rows have real
        // sizes before one is tapped.
        host.shot(java.io.File.createTempFile("items", ".png").getPath()); // a layout pass, as the screen gets
        host.tap("消火栓被遮挡或损坏");
        host.current(ReviewItemsFactorActivity.class);
        host.assertShows("消火栓被遮挡或损坏");
    }

    @Test
    public void historiesAndReportOpenByTheirPaths() throws Exception {
        // Extras are passed in the form name:i=value, which here gives an int extra to the page
        // opened by the route.
        host.open("/service/review/history", "dangerId:i=501");
        host.current(ReviewHistoryActivity.class);
        host.assertShows("生产车间二层灭火器压力不足");
        host.open("/service/place/history", "placeId:i=101");
        host.current(PlaceHistoryActivity.class);
        host.assertShows("【局检查】");
        // the seeded check's document is a PDF the viewer shows
        host.tap("tv_record");
        host.current(FileDisplayActivity.class);
        host.assertShows("共1页");
        // The report page opened with type 1 shows the approver line that the seeded data holds.
        host.open("/service/report", "type:i=1");
        host.current(ReportActivity.class);
        host.assertShows("区应急管理局-科长-刘芳");
    }
}
