/*
 * Opens the risk analysis screen at /service/analyse under Robolectric through a Host. It checks
 * that the screen's text totals and chart sums match what the Host's server store holds. The first
 * test uses a user who sees no filter, and the second uses one who filters by street. Each test
 * gets a new Host from setUp and closes it in tearDown. The helpers text and sum only read views
 * that the Host finds by id once the screen is open.
 */
package com.za.education.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.za.education.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The risk analysis dashboard: the stub's numbers reach the totals and the charts. */
@RunWith(RobolectricTestRunner.class)
public class AnalyseTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Casts whatever view the id finds to TextView, so an id that names a chart or a layout fails
     * with a ClassCastException rather than a value mismatch.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The sum of the y values of a chart's first data set. */
    private float sum(String id) {
        // Only data set 0 is summed. For entries with y values 3, 1 and 2 the result is 6, and a
        // set with no entries gives 0.
        ChartData<?> data = (ChartData<?>) ((Chart<?>) host.find(id)).getData();
        DataSet<?> set = (DataSet<?>) data.getDataSets().get(0);
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    @Test
    public void checkUserSeesTheStoredDangersWithoutFilters() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/analyse");
        int dangers = host.server.store.list("place_dangers").size();
        int corrected = 0;
        for (Object o : host.server.store.list("place_dangers")) {
            // The literal's equals is the one called, so a danger with no status counts as not
            // corrected instead of throwing.
            corrected += "已整改".equals(((JSONObject) o).getString("status")) ? 1 : 0;
        }
        assertEquals(String.valueOf(dangers), text("tv_totalRisk"));
        assertEquals(String.valueOf(corrected), text("tv_correctedRisks"));
        assertEquals(String.valueOf(host.server.store.list("places").size()), text("tv_places"));
        // the level slices hold the dangers not yet corrected
        assertEquals(dangers - corrected, sum("chart_riskLevel"), 0.01);
        assertEquals(View.GONE, host.find("ll_filter").getVisibility());
    }

    @Test
    public void parentCheckUserGetsTheStreetFilter() throws Exception {
        host.startLoggedIn("13800000002");
        host.open("/service/analyse");
        assertEquals(View.VISIBLE, host.find("ll_filter").getVisibility());
        host.tap("ll_filterSystem");
        assertEquals(true, host.showingDialog() != null || host.showingPopup() != null);
        // 西山街道 holds place 102 alone: its two dangers and its one accident, with one legend each
        host.tap("西山街道");
        assertEquals("1", text("tv_places"));
        assertEquals("2", text("tv_totalRisk"));
        assertEquals(1, sum("chart_accidentType"), 0.01);
        // The chart's parent also counts the chart itself, so a count of 2 means exactly one other
        // view sits beside it.
        assertEquals(2, ((ViewGroup) host.find("chart_accidentType").getParent()).getChildCount());
        assertEquals(2, ((ViewGroup) host.find("chart_riskLevel").getParent()).getChildCount());
    }
}
