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

/** Place archives, the place form and its risk file, the ledgers and the place sub-forms (issue 16). */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void search(String text) throws Exception {
        host.type("edt_search", text);
        ((EditText) host.find("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** As the checker, opens the first place of the archive list for editing. */
    private void editFirstPlace() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        host.pick(null, 0);
        host.current(PostActivity.class);
        host.tap("rl_rightNav");
    }

    @Test
    public void archiveListSearchesAndOpensAPlace() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/post/place", "PagerRole:i=1");
        String list = host.screen();
        assertTrue(list, list.contains("阳光小学") && list.contains("西山建材厂") && list.contains("东方化工有限公司"));

        search("化工");
        list = host.screen();
        assertTrue(list, list.contains("东方化工有限公司") && !list.contains("阳光小学"));

        host.pick(null, 0);
        host.current(PostActivity.class);
        assertTrue(host.screen(), host.screen().contains("危化品企业"));
    }

    @Test
    public void editingAPlaceSubmitsItAndTheListShowsTheNewName() throws Exception {
        editFirstPlace();

        host.type("edt_placeName", "");
        host.tap("btn_submit");
        host.current(PostActivity.class);
        assertTrue(host.toast(), host.toast().startsWith("请输入"));

        host.type("edt_placeName", "阳光实验小学");
        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        host.current(PostPlaceActivity.class);
        assertEquals("阳光实验小学", host.server.store.find("places", "id", 103).getString("name"));
        // the list shows the change once it is opened again
        host.back();
        host.open("/service/post/place", "PagerRole:i=1");
        assertTrue(host.screen(), host.screen().contains("阳光实验小学"));
    }

    @Test
    public void whatASubFormSavesIsSubmittedWithThePlace() throws Exception {
        editFirstPlace();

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
        assertEquals(1200, place.getJSONObject("security_school").getIntValue("student_num"));
        assertEquals(16000, place.getJSONObject("building_school").getDoubleValue("building_area"), 0.01);
    }

    @Test
    public void riskFileMenuListsThePlacesAndOpensTheLedgersOfTheOnePicked() throws Exception {
        host.startLoggedIn("13800000001");
        MenuItemRouter.routeMenuItem(new AuthMenuItem("风险档案", "appmenu_risk_place"), (BaseActivity) host.current());
        host.settle();
        host.current(PostPlaceActivity.class);
        host.pick(null, 1);
        host.current(PostActivity.class);
        String file = host.screen();
        assertTrue(file, file.contains("风险档案") && file.contains("西山建材厂") && !file.contains("btn_submit"));

        host.tap("edt_danger");
        host.current(DangerActivity.class);
        String dangers = host.screen();
        assertTrue(dangers, dangers.contains("粉碎机防护罩缺失") && dangers.contains("配电柜前未铺设绝缘胶垫")
                && !dangers.contains("储罐区可燃气体报警器失灵"));
        host.pick(null, 0);
        host.current(DangerDetailActivity.class);
        assertTrue(host.screen(), host.screen().contains("ZC2024001"));
        host.back();
        host.back();

        host.tap("edt_punishment");
        assertTrue(host.screen(), host.screen().contains("未按规定开展隐患排查治理"));
        host.back();
        host.tap("edt_accident");
        assertTrue(host.screen(), host.screen().contains("机械伤害") && !host.screen().contains("火灾"));
    }

    @Test
    public void licenceOcrFillsTheBusinessFormWhichIsSubmittedWithThePlace() throws Exception {
        editFirstPlace();
        host.tap("edt_business");
        host.current(PostBusinessActivity.class);

        host.picture(picture("other.jpg"));
        host.tap("edt_uploadLicense");
        host.tap("从相册选取");
        assertEquals("未能识别证照信息，请重新拍摄", host.toast());

        host.picture(picture("license-institution.jpg"));
        host.tap("edt_uploadLicense");
        host.tap("从相册选取");
        String form = host.screen();
        assertTrue(form, form.contains("东湖幼儿园") && form.contains("12330100470000201A") && form.contains("林园长"));
        host.tap("确定");
        host.current(PostActivity.class);
        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        com.alibaba.fastjson.JSONObject business = host.server.store.find("places", "id", 103).getJSONObject("business");
        assertEquals("东湖幼儿园", business.getString("name"));
        assertTrue(business.getString("license_url"), business.getString("license_url").endsWith("license-institution_compress.jpg"));
    }

    @Test
    public void equipmentLicenceOcrFillsTheEquipmentWhichTheListShows() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/postEquipments", "IsEdit:b=true");
        host.tap("rl_rightNav");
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
        host.tap("请选择");
        host.tap("从相册选取");
        host.tap("年份日期");
        host.dialog("OK");
        host.back();
        host.current(PostActivity.class);
        assertTrue(host.screen(), host.screen().contains("证照\n  有"));

        host.tap("btn_submit");
        assertEquals("录入成功", host.toast());
        String licences = host.server.store.find("places", "id", 103).getString("licenses");
        assertTrue(licences, licences.contains("licence_compress.jpg"));
    }

    /** A picture with this file name, as the gallery hands it over. */
    private static java.io.File picture(String name) throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("pictures").toFile();
        java.io.File f = new java.io.File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
