/*
 * Robolectric tests cover the map features: the facility list with editing and extra attributes,
 * picking a place on the map for a facility's address, the risk map markers, in-app route planning
 * and handing a shelter to an external map app. Facilities saved from the form are read back from
 * the infopfs table of the server's store. POIs for the map search come from the Host and from the
 * static PoiSearch.HOST_POIS list, which is cleared before and after every test so entries never
 * leak between tests.
 */
package com.za.education.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.za.education.host.Host;
import com.za.education.page.Area.AreaActivity;
import com.za.education.page.Map.MapActivity;
import com.za.education.page.PostWaterhead.PostWaterheadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Public facilities, the risk map, picking a location, navigation and background location. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        PoiSearch.HOST_POIS.clear();
    }

    @After
    public void tearDown() {
        PoiSearch.HOST_POIS.clear();
        host.close();
    }

    @Test
    public void facilityListOpensAFacilityThatIsEditedAndSubmitted() throws Exception {
        host.startLoggedIn("13800000001");
        // PagerRole 1 opens the common facility list.
        host.open("/post/post/common", "PagerRole:i=1");
        String list = host.screen();
        assertTrue(list, list.contains("西山水库取水点") && list.contains("东湖路1号消火栓"));

        // 西山水库取水点 has one photo: submitting asks for at least two
        host.pick(null, 0);
        host.current(PostWaterheadActivity.class);
        assertTrue(host.screen(), host.screen().contains("西山水库东岸"));
        host.tap("rl_rightNav");
        host.tap("btn_submit");
        // The submit is refused before anything is sent, so the second facility is edited instead.
        assertEquals("请至少上传两张照片", host.toast());
        host.back();

        host.pick(null, 1);
        host.tap("rl_rightNav");
        host.type("edt_name", "东湖路1号室外消火栓");
        host.tap("btn_submit");
        // The changed name is saved to row 1 in the store and shown back in the list.
        assertEquals("东湖路1号室外消火栓", host.server.store.find("infopfs", "id", 1).getString("name"));
        assertTrue(host.screen(), host.screen().contains("东湖路1号室外消火栓"));
    }

    @Test
    public void anAttributeAddedInThePopupIsSubmittedWithTheFacility() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/post/post/common", "PagerRole:i=1");
        host.pick(null, 1);
        host.tap("rl_rightNav");
        // Fields are found by their label text here, not by an id.
        host.type("水压(MPa)", "0.55");
        // edt_other opens the extra-attribute list; the right nav adds an attribute through a
        // dialog with a name and a count.
        host.tap("edt_other");
        host.tap("rl_rightNav");
        host.type("请输入属性名称", "出水口");
        host.type("请输入数量", "2");
        host.dialog("确定");
        assertTrue(host.screen(), host.screen().contains("出水口"));

        host.tap("iv_back");
        host.current(PostWaterheadActivity.class);
        host.tap("btn_submit");
        // Both the typed field value and the attribute list go out with the submit; the existing
        // 管径 attribute is kept beside the new one.
        assertTrue(host.server.store.find("infopfs", "id", 1).getString("listField"), host.server.store.find("infopfs", "id", 1).getString("listField").contains("0.55"));
        String attributes = host.server.store.find("infopfs", "id", 1).getString("listAttribute");
        assertTrue(attributes, attributes.contains("出水口") && attributes.contains("管径"));
    }

    /**
     * Builds a PoiItem for the search list, with a type description set on it.
     */
    private static PoiItem poi(String id, double lat, double lon, String title, String snippet) {
        PoiItem item = new PoiItem(id, new LatLonPoint(lat, lon), title, snippet);
        item.setTypeDes("生活服务");
        return item;
    }

    @Test
    public void aPlaceChosenOnTheMapReturnsToTheFacilityForm() throws Exception {
        // Two POIs are offered: one given through the Host and one added to HOST_POIS; the map
        // list shows the added one in row 1.
        host.poi(30.2800, 120.1700, "东湖公园");
        PoiSearch.HOST_POIS.add(poi("p2", 30.2810, 120.1710, "东湖文化广场", "中山北路1号"));
        host.startLoggedIn("13800000001");
        host.location(30.2801, 120.1702, "东湖路1号");
        host.open("/post/post/common", "PagerRole:i=1");
        host.pick(null, 0);
        host.tap("rl_rightNav");
        host.tap("edt_address");
        host.current(MapActivity.class);
        assertTrue(host.screen(), host.screen().contains("东湖文化广场"));

        // Picking row 1 returns to the form with that POI's snippet as the address.
        host.pick("rc_map", 1);
        host.current(PostWaterheadActivity.class);
        assertTrue(host.screen(), host.screen().contains("中山北路1号"));
    }

    @Test
    public void riskMapShowsThePlacesAndAMarkerOpensItsDetail() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/area");
        AMap map = ((MapView) host.find("amap_area")).getMap();
        // Tapping tv_areaPlace puts the places' markers on the map.
        host.tap("tv_areaPlace");
        List<Marker> markers = map.getMapScreenMarkers();
        assertFalse(host.screen(), markers.isEmpty());

        // A marker opens its detail inside the same AreaActivity; which of the three places it
        // shows is left open.
        host.marker(0);
        host.current(AreaActivity.class);
        String screen = host.screen();
        assertTrue(screen, screen.contains("东方化工有限公司") || screen.contains("西山建材厂") || screen.contains("阳光小学"));
    }

    @Test
    public void inAppNavigationPlansARouteToTheEndPoint() throws Exception {
        host.startLoggedIn("13800000001");
        // The route is opened directly with an EndPoint parcelable; AMapNavi's recorded calls must
        // include a drive route calculation.
        ARouter.getInstance().build("/service/navigation").withParcelable("EndPoint", new NaviLatLng(30.27, 120.15))
                .navigation(host.current());
        host.settle();
        assertTrue(AMapNavi.getCalls().toString(), AMapNavi.getCalls().toString().contains("calculateDriveRoute"));
    }

    @Test
    public void externalNavigationHandsTheShelterToTheInstalledMapApp() throws Exception {
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // The default Host is closed and replaced with one that prints into a buffer, so the
        // intents can be checked.
        host.close();
        host = new Host(new java.io.PrintStream(printed, true, "UTF-8"));
        host.startLoggedIn("13800000001");
        host.open("/post/emergency/place");
        AMap map = ((MapView) host.find("amap_area")).getMap();
        for (Marker m : map.getMapScreenMarkers()) {
            // The shelter's marker is found by exact latitude.
            if (m.getPosition().latitude == 30.2655) {
                map.clickMarker(m);
            }
        }
        host.settle();
        assertTrue(host.screen(), host.screen().contains("西山小学操场避难点"));
        host.tap("ll_nav");
        host.pick(null, 0); // 高德地图, not installed: the app store is offered
        // the message comes in a toast with a view of its own
        android.view.View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        assertEquals("您尚未安装高德地图", ((android.widget.TextView) toast.findViewById(android.R.id.message)).getText().toString());
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("[intent] android.intent.action.VIEW market://details?id=com.autonavi.minimap"));

        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the package is installed, picking the same app launches the route intent.
        org.robolectric.Shadows.shadowOf(host.app.getPackageManager()).installPackage(amap);
        host.tap("ll_nav");
        host.pick(null, 0);
        // the app chosen once is used from then on without asking
        host.tap("ll_nav");
        String route = "[intent] android.intent.action.VIEW androidamap://route?sourceApplication=amap&dlat=30.2655&dlon=120.1345&dname=西山路18号";
        String out = printed.toString("UTF-8");
        // Splitting with limit -1 keeps trailing empty strings, so the piece count minus one is
        // the number of occurrences: "xRy" gives 2 pieces and 1 route, "RR" gives 3 pieces and 2.
        // The check expects exactly two route launches, from the pick and from the remembered
        // choice.
        assertEquals(out, 2, out.split(java.util.regex.Pattern.quote(route), -1).length - 1);
    }

    @Test
    public void backgroundLocationReachesHomesHeartbeat() throws Exception {
        host.startLoggedIn("13800000001");
        host.location(30.2801, 120.1702, "东湖路1号");
        // The fix from the background location service ends up in the user's row in the store.
        assertEquals(30.2801, host.server.store.find("users", "phone", "13800000001").getDoubleValue("latitude"), 1e-9);
        assertEquals(120.1702, host.server.store.find("users", "phone", "13800000001").getDoubleValue("longitude"), 1e-9);
    }
}
