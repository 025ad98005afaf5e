package com.za.education.page;

import com.za.education.host.Host;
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
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reviews and rechecks (issue 12), run from the home menu as a checker. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        host.startLoggedIn("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void assertShows(String text) {
        assertTrue(host.screen(), host.screen().contains(text));
    }

    @Test
    public void aPlannedPlaceCannotBeSubmittedBeforeItsDangersAreRechecked() throws Exception {
        host.pick(null, 1); // 复查
        host.current(ReviewsActivity.class);
        assertShows("东方化工有限公司");
        host.pick(null, 0);
        host.current(ReviewActivity.class);
        assertShows("疏散通道堆放杂物");
        host.tap("确认提交");
        assertEquals("还有未复查的隐患", host.toast());
        host.tap("灭火器压力不足或过期");
        host.current(ReviewDetailActivity.class);
        assertShows("灭火器压力不足或过期");
    }

    @Test
    public void aRecheckedPlaceShowsItsItems() throws Exception {
        host.pick(null, 1);
        host.tap("安全114-西山社区");
        host.current(ReviewItemsDetailActivity.class);
        assertShows("西山建材厂");
        host.tap("tv_report");
        host.shot(java.io.File.createTempFile("items", ".png").getPath()); // a layout pass, as the screen gets
        host.tap("消火栓被遮挡或损坏");
        host.current(ReviewItemsFactorActivity.class);
        assertShows("消火栓被遮挡或损坏");
    }

    @Test
    public void historiesAndReportOpenByTheirPaths() throws Exception {
        host.open("/service/review/history", "dangerId:i=501");
        host.current(ReviewHistoryActivity.class);
        assertShows("生产车间二层灭火器压力不足");
        host.open("/service/place/history", "placeId:i=101");
        host.current(PlaceHistoryActivity.class);
        assertShows("【局检查】");
        host.open("/service/report", "type:i=1");
        host.current(ReportActivity.class);
        assertShows("区应急管理局-科长-刘芳");
    }
}
