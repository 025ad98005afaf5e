/*
 * Exercises the place pages as seeded users through the Host harness: the archive list and its
 * search, the place form with its sub-forms and licence OCR, the risk file ledgers, and public
 * facility entry. Several tests edit the first place of the second user's list and then read
 * record 103 from the backend store to confirm what was submitted. Pictures come from
 * picture(name), which writes identical blank images, so any difference in recognition between
 * them comes only from the file name. One test adds an entry to PoiSearch.HOST_POIS, a static list
 * that stays filled until it is cleared.
 */
package com.za.education.page;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.za.education.base.BaseActivity;
import com.za.education.bean.AuthMenuItem;
import com.za.education.host.Host;
import com.za.education.page.Danger.DangerActivity;
import com.za.education.page.Danger.DangerDetailActivity;
import com.za.education.page.Post.PostActivity;
import com.za.education.page.PostBusiness.PostBusinessActivity;
import com.za.education.page.PostPlace.PostPlaceActivity;
import com.za.education.util.MenuItemRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Place archives, the place form and its risk file, the ledgers and the place sub-forms. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    /**
     * Replaced in setUp for every test, so pages, toasts and store changes never carry over
     * between tests.
     */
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
     * Typing alone is not treated as a search here: the editor's search action is fired directly,
     * and settle lets the filtered list load.
     */
    private void search(String text) throws Exception {
        host.type("edt_search", text);
        ((EditText) host.find("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** As the school's collector, opens the first place of their archive list for editing. */
    private void editFirstPlace() throws Exception {
        // The second seeded user collects the school; the tests below read its submissions back as
        // store record 103.
        host.startLoggedIn("13800000002");
        host.open("/service/post/place", "PagerRole:i=1");
        // A null id picks from the page's main list; index 0 is its first entry.
        host.pick(null, 0);
        host.current(PostActivity.class);
        // The right navigation button turns the read-only place page into the editable form.
        host.tap("rl_rightNav");
    }

    @Test
    public void archiveListSearchesAndOpensAPlace() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        // the list holds only the places this user collected
        String list = host.screen();
        // The first user's archive holds only places that user collected, so the school is absent
        // and two of that user's places are present.
        assertTrue(list, !list.contains("阳光小学") && list.contains("西山建材厂") && list.contains("东方化工有限公司"));

        search("化工");
        list = host.screen();
        assertTrue(list, list.contains("东方化工有限公司") && !list.contains("阳光小学"));

        // After the search, the first result is the chemical company, whose page shows its place
        // type.
        host.pick(null, 0);
        host.current(PostActivity.class);
        assertTrue(host.screen(), host.screen().contains("危化品企业"));
    }

    @Test
    public void editingAPlaceSubmitsItAndTheListShowsTheNewName() throws Exception {
        editFirstPlace();

        // An empty name fails validation; the page stays open and the toast starts with the
        // "please enter" prompt.
        host.type("edt_placeName", "");
        host.tap("btn_submit");
        host.current(PostActivity.class);
        assertTrue(host.toast(), host.toast().startsWith("请输入"));

        host.type("edt_placeName", "阳光实验小学");
        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        // The submit updates the stored record in place, keeping id 103.
        assertEquals("阳光实验小学", host.server.store.find("places", "id", 103).getString("name"));
        // the place's QR code is offered for sharing; closing it shows the reloaded list
        host.tap("关闭");
        host.current(PostPlaceActivity.class);
        assertTrue(host.screen(), host.screen().contains("阳光实验小学"));
    }

    @Test
    public void whatASubFormSavesIsSubmittedWithThePlace() throws Exception {
        editFirstPlace();

        // Each sub-form keeps its values on confirm; nothing reaches the store until the place
        // itself is submitted.
        host.tap("edt_safety_school");
        host.type("edt_principal", "王校长");
        host.type("edt_studentCount", "1200");
        host.tap("确定");
        host.current(PostActivity.class);

        host.tap("edt_building_school");
        host.type("edt_area", "16000");
        host.tap("确定");
        host.current(PostActivity.class);

        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        com.alibaba.fastjson.JSONObject place = host.server.store.find("places", "id", 103);
        assertEquals("王校长", place.getJSONObject("security_school").getString("principal"));
        // The form's fields map to store keys with other names: the student count becomes
        // security_school.student_num, and the area becomes building_school.building_area,
        // compared as a double with tolerance 0.01.
        assertEquals(1200, place.getJSONObject("security_school").getIntValue("student_num"));
        assertEquals(16000, place.getJSONObject("building_school").getDoubleValue("building_area"), 0.01);
    }

    @Test
    public void riskFileMenuListsThePlacesAndOpensTheLedgersOfTheOnePicked() throws Exception {
        host.startLoggedIn("13800000001");
        // Routes the menu item as a home tap would, with the current page, a BaseActivity, as the
        // context that starts the list.
        MenuItemRouter.routeMenuItem(new AuthMenuItem("风险档案", "appmenu_risk_place"), (BaseActivity) host.current());
        host.settle();
        host.current(PostPlaceActivity.class);
        // With no district chosen, the filter shows its all-districts label.
        assertEquals("全部辖区", ((android.widget.TextView) host.find("tv_filterCommunity")).getText().toString());
        // Index 1 is the building materials plant, the place named in the check below.
        host.pick(null, 1);
        host.current(PostActivity.class);
        String file = host.screen();
        // The risk file shows the place read-only, so the submit button is absent.
        assertTrue(file, file.contains("风险档案") && file.contains("西山建材厂") && !file.contains("btn_submit"));

        host.tap("edt_danger");
        host.current(DangerActivity.class);
        String dangers = host.screen();
        // Only this place's dangers are listed; a danger belonging to another place must not
        // appear.
        assertTrue(dangers, dangers.contains("粉碎机防护罩缺失") && dangers.contains("配电柜前未铺设绝缘胶垫")
                && !dangers.contains("储罐区可燃气体报警器失灵"));
        host.pick(null, 0);
        host.current(DangerDetailActivity.class);
        assertTrue(host.screen(), host.screen().contains("ZC2024001"));
        // Two backs: detail to danger list, then danger list to risk file.
        host.back();
        host.back();

        host.tap("edt_punishment");
        assertTrue(host.screen(), host.screen().contains("未按规定开展隐患排查治理"));
        host.back();
        host.tap("edt_accident");
        // The accident ledger is filtered to this place, so a fire recorded elsewhere is absent.
        assertTrue(host.screen(), host.screen().contains("机械伤害") && !host.screen().contains("火灾"));
        host.back();
        // the other information is read only
        host.tap("edt_other_info");
        // Opening the other information shows no submit button, because the page is read-only.
        assertTrue(host.screen(), host.screen().contains("其它信息") && !host.screen().contains("提交"));
    }

    @Test
    public void aNewFacilityTakesItsTwoPhotosAndIsSubmitted() throws Exception {
        // The map search returns this POI from HOST_POIS, and its address is what the submitted
        // facility must end with.
        com.amap.api.services.core.PoiItem poi = new com.amap.api.services.core.PoiItem("p1",
                new com.amap.api.services.core.LatLonPoint(30.2901, 120.1801), "南湖路口", "南湖路3号");
        poi.setTypeDes("生活服务");
        com.amap.api.services.poisearch.PoiSearch.HOST_POIS.add(poi);
        host.startLoggedIn("13800000001");
        // Creates the location service directly before host.location supplies the current
        // position.
        org.robolectric.Robolectric.buildService(com.za.education.service.Safety114LocService.class).create();
        host.location(30.2900, 120.1800, "南湖路");
        host.open("/post/post/common", "PagerRole:i=1");
        host.tap("rl_rightNav");
        // Submitting before a facility type is chosen yields the type prompt first.
        host.tap("btn_submit");
        assertEquals("请选择公共设施类型", host.toast());
        host.tap("edt_public");
        host.tap("市政消火栓");
        host.type("edt_name", "南湖路3号消火栓");
        host.tap("edt_community");
        host.tap("东湖社区");
        host.tap("edt_address");
        // Picking the first map result fills the address from the POI above.
        host.pick("rc_map", 0);
        host.tap("edt_other");
        host.tap("无");
        // the hydrant's required 水压(MPa), its first own field
        ((com.za.education.widget.CardItem) ((android.view.ViewGroup) host.find("ll_customField")).getChildAt(0)).setText("0.35");
        // For each slot i, a fresh picture is handed over first and then chosen from the gallery,
        // so each slot gets its own file.
        for (int i = 0; i < 2; i++) {
            host.picture(picture("hydrant" + i + ".jpg"));
            host.pick("v_photos", i);
            host.tap("从相册选取");
        }
        host.tap("btn_submit");
        com.alibaba.fastjson.JSONObject added = host.server.store.find("infopfs", "name", "南湖路3号消火栓");
        assertTrue(added.getString("address"), added.getString("address").endsWith("南湖路3号"));
        String photos = added.getJSONObject("placeInfo").getString("listImages");
        // Uploaded names gain a _compress suffix before the extension: hydrant0.jpg becomes
        // hydrant0_compress.jpg.
        assertTrue(photos, photos.contains("hydrant0_compress.jpg") && photos.contains("hydrant1_compress.jpg"));
        com.amap.api.services.poisearch.PoiSearch.HOST_POIS.clear();
    }

    @Test
    public void aNewPlaceTakesItsLicenceFromOcrAndTheListShowsItOnceSubmitted() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        // This action opens an empty place form rather than an existing place.
        host.tap("btn_action");
        host.type("edt_placeName", "南湖五金加工厂");
        host.tap("edt_placeType");
        host.tap("危化品企业");
        host.tap("edt_community");
        host.tap("东湖社区");
        host.tap("btn_submit");
        // Name, type and district are filled, so the first missing part reported is the business
        // section.
        assertEquals("请完善经营", host.toast());

        host.tap("edt_business");
        host.current(PostBusinessActivity.class);
        host.tap("确定");
        assertEquals("请上传证照照片", host.toast());
        host.tap("edt_licenseType");
        host.tap("营业执照");
        // This name is not recognised, so OCR fails with a retake prompt; the next picture has the
        // same pixels but is named as a business licence and is recognised.
        host.picture(picture("other.jpg"));
        host.tap("edt_uploadLicense");
        host.tap("从相册选取");
        assertEquals("未能识别证照信息，请重新拍摄", host.toast());
        host.picture(picture("license-business.jpg"));
        host.tap("edt_uploadLicense");
        host.tap("从相册选取");
        // The legal person, credit code and address come from OCR, not from typing.
        host.assertShows("钱老板", "92330100MA2C0003YT", "南湖路9号");
        host.tap("确定");

        // the school sections left empty, the lists answered 无, the other information picked
        for (String card : new String[]{"edt_building_school", "edt_safety_school"}) {
            host.tap(card);
            host.tap("确定");
        }
        for (String card : new String[]{"edt_equipment_school", "edt_license", "edt_employment_license", "edt_school_cart"}) {
            host.tap(card);
            host.tap("无");
        }
        host.tap("edt_other_info");
        host.tap("btn_submit");
        // The hazardous chemicals section is the next required part still missing.
        assertEquals("请选择危险化学品信息", host.toast());
        for (String card : new String[]{"edt_danger_info", "edt_space", "edt_dust"}) {
            host.tap(card);
            host.tap("无");
        }
        host.tap("btn_submit");
        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        com.alibaba.fastjson.JSONObject business = host.server.store.find("places", "name", "南湖五金加工厂").getJSONObject("business");
        assertEquals("钱老板", business.getString("legal_person"));
        assertEquals("92330100MA2C0003YT", business.getString("credit_code"));
        // The licence is stored by its compressed file name, following the same rule as the
        // facility photos.
        assertTrue(business.getString("license_url"), business.getString("license_url").endsWith("license-business_compress.jpg"));
        host.tap("关闭");
        host.current(PostPlaceActivity.class);
        host.assertShows("南湖五金加工厂");
    }

    @Test
    public void equipmentLicenceOcrFillsTheEquipmentWhichTheListShows() throws Exception {
        host.startLoggedIn("13800000001");
        // IsEdit is passed as true so the equipment list can be changed.
        host.open("/service/postEquipments", "IsEdit:b=true");
        host.tap("rl_rightNav");
        // Named as an equipment licence, this picture makes OCR fill type, number and registration
        // code.
        host.picture(picture("equipment-license.jpg"));
        host.tap("edt_uploadEquipment");
        host.tap("从相册选取");
        String form = host.screen();
        assertTrue(form, form.contains("锅炉") && form.contains("GL-2019-0088") && form.contains("锅33浙A0088(19)"));
        host.tap("确定");
        // the list shows the equipment added
        assertTrue(host.screen(), host.screen().contains("GL-2019-0088") && host.screen().contains("电站锅炉"));
    }

    @Test
    public void aLicenceWithPhotoAndDueDateIsSubmittedWithThePlace() throws Exception {
        editFirstPlace();
        // the school holds no licences yet: the list comes from the config
        host.tap("edt_license");
        host.picture(picture("licence.jpg"));
        // Picks a photo for the licence, then a due date, confirmed in the date dialog.
        host.tap("请选择");
        host.tap("从相册选取");
        host.tap("年份日期");
        host.dialog("OK");
        host.back();
        host.current(PostActivity.class);
        // The screen dump prints a card's label and its value on the next line, indented; the
        // licence card now reads as filled.
        assertTrue(host.screen(), host.screen().contains("证照\n  有"));

        // an employment licence is not added empty
        host.tap("edt_employment_license");
        // Confirming a new employment licence with no name is refused, and the page stays open.
        host.tap("rl_rightNav");
        host.tap("确定");
        assertEquals("请选择从业证照名称", host.toast());
        host.current(com.za.education.page.PostEmploymentLicense.PostEmploymentLicenseActivity.class);
        // Two backs: out of the empty form, then out of the licence list, to the place form.
        host.back();
        host.back();

        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        String licences = host.server.store.find("places", "id", 103).getString("licenses");
        assertTrue(licences, licences.contains("licence_compress.jpg"));
    }

    /** A picture with this file name, as the gallery hands it over. */
    private static java.io.File picture(String name) throws Exception {
        // Each picture gets its own temp directory, so the file keeps the exact name the OCR check
        // depends on, with no random digits from createTempFile.
        java.io.File dir = java.nio.file.Files.createTempDirectory("pictures").toFile();
        java.io.File f = new java.io.File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // A 32x24 JPEG at quality 90; its content never varies, so only the name differs.
            android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
