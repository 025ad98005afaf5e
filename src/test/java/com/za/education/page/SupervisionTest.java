package com.za.education.page;

import com.za.education.host.Host;
import com.za.education.page.DistrictPatrol.DistrictPatrolActivity;
import com.za.education.page.DistrictSuperviseDetail.DistrictSuperviseDetailActivity;
import com.za.education.page.DistrictSupervisions.DistrictSupervisionsActivity;
import com.za.education.page.SuperviseHistory.SuperviseHistoryActivity;
import com.za.education.page.Supervision.SupervisionActivity;
import com.za.education.page.Supervisions.SupervisionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Supervision, district supervisions and the district patrol (issue 13), as a checker. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTest {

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
    public void aWaitingSupervisionIsSignedFromItsDetail() throws Exception {
        host.pick(null, 2); // 督办
        host.current(SupervisionsActivity.class);
        assertShows("消火栓被遮挡或损坏");
        host.pick(null, 0);
        host.current(SupervisionActivity.class);
        assertShows("请督促企业12月20日前整改");
        host.tap("确认签收");
        host.dialog("签收");
        host.current(SupervisionsActivity.class);
        assertNotEquals("待签收", host.server.store.find("supervisions", "id", 601).getString("supervise_status"));
        // signed, it offers its four actions through a picker and a confirm button
        host.pick(null, 0);
        host.tap("btn_sure");
        assertEquals("请选择督办操作", host.toast());
    }

    @Test
    public void supervisionHistoryOpensByItsPath() throws Exception {
        host.open("/check/superviseHistory", "SuperviseId:i=601");
        host.current(SuperviseHistoryActivity.class);
        assertShows("督办分发：请督促企业12月20日前整改");
    }

    @Test
    public void districtSupervisionsShowTheTraceTab() throws Exception {
        host.open("/service/district/supervisions");
        host.current(DistrictSupervisionsActivity.class);
        assertShows("消火栓被遮挡或损坏");
        host.tap("ll_supervisionTrace");
        host.current(DistrictSupervisionsActivity.class);
        assertShows("请输入隐患描述或");
        assertShows("西山街道-西山建材厂");
        host.pick(null, 0);
        host.current(DistrictSuperviseDetailActivity.class);
        assertShows("督办销号：危化品已全部转移至专用仓库");
    }

    @Test
    public void thePatrolsIssuedTabOpens() throws Exception {
        host.open("/service/district/patrol");
        host.tap("ll_review");
        assertShows("复查项目");
        host.tap("ll_issued");
        host.current(DistrictPatrolActivity.class);
        assertShows("请输入隐患描述");
    }
}
