/*
 * Builds the option lists, groupings and flags that the app's pickers and forms need, and wraps
 * five GET endpoints as RxJava Singles. The fetch methods build a request body through the
 * inherited buildRequestBody, hand it to ApiClient, run the call on the IO scheduler and deliver
 * the result on Android's main thread. Most other methods read the configuration held by the
 * AppDataStore singleton and turn it into SimpleItem lists, often ending with a "取消" (cancel)
 * entry. resolveRectifyFormType stores a report title in AppDataStore that
 * getRectifyDocumentOptions later reads, so the first must run before the second.
 */
package com.za.education.api;

import android.content.Context;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.CollectPlaceInfo;
import com.za.education.bean.Config;
import com.za.education.bean.ConfigCategory;
import com.za.education.bean.ConfigEmploymentLicense;
import com.za.education.bean.ConfigEquipment;
import com.za.education.bean.DangerLevel;
import com.za.education.bean.DangerType;
import com.za.education.bean.EmerygencyDeucation;
import com.za.education.bean.InsuranceConfigItem;
import com.za.education.bean.InsuranceConfigResponseConvert;
import com.za.education.bean.PublicCategory;
import com.za.education.bean.PublicFacility;
import com.za.education.bean.ShowConfig;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespAuthMenu;
import com.za.education.bean.response.RespConfig;
import com.za.education.bean.response.RespInsuranceConfig;
import com.za.education.bean.response.RespUpdateInfo;
import com.za.education.config.AppConfig;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigOptions extends RequestBodyFactory {

    /**
     * Fetches the general app configuration; the Single is subscribed on the IO scheduler and
     * observed on the main thread, so subscribers may update views directly.
     */
    public Single<RespConfig> fetchConfig() {
        BasicReq request = new BasicReq();
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/config", request);
        // The empty string is passed to ApiClient unchanged by every fetch method here; no extra
        // parameters or converter are supplied for this endpoint.
        return ApiClient.request(body, "", RespConfig.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches upgrade information, sending the app's version and package name as query parameters
     * alongside the request body.
     */
    public Single<RespUpdateInfo> fetchUpgradeInfo() {
        BasicReq request = new BasicReq();
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/config/upgrade/", request);
        HttpParams params = new HttpParams();
        // The empty boolean array fills OkGo's trailing varargs flag on HttpParams.put, leaving
        // that flag at its default for both parameters.
        params.put("version", 67, new boolean[0]);
        params.put("pgk", AppConfig.packageName, new boolean[0]);
        return ApiClient.request(body, "", params, RespUpdateInfo.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the insurance configuration; unlike the other fetches it passes an
     * InsuranceConfigResponseConvert to ApiClient, so this response is parsed by that converter
     * rather than the default path.
     */
    public Single<RespInsuranceConfig> fetchInsuranceConfig() {
        BasicReq request = new BasicReq();
        ReqBody body = buildRequestBody(HttpMethod.GET, "earl-warning/cvt/v1/clic-config/info/", request);
        return ApiClient.request(body, "", RespInsuranceConfig.class, new InsuranceConfigResponseConvert
                (RespInsuranceConfig.class)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw BasicResp, so callers read the payload themselves; no typed response class
     * is used for this endpoint.
     */
    public Single<BasicResp> fetchMovieCase() {
        BasicReq request = new BasicReq();
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/config/movieCase", request);
        return ApiClient.request(body, "", BasicResp.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the menus or resources the signed-in user is allowed to see, with the same threading
     * as the other fetches.
     */
    public Single<RespAuthMenu> fetchAuthMenu() {
        BasicReq request = new BasicReq();
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/appRes", request);
        return ApiClient.request(body, "", RespAuthMenu.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the configured business licence types into picker items whose ids are their positions
     * in the config list, then adds the cancel entry; for types ["a","b"] the result is (0,a),
     * (1,b), cancel. The for-each needs a non-null list from the type config.
     */
    public List<SimpleItem> getBusinessLicenseTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        int index = 0;
        for (String item : AppDataStore.getInstance().getConfig().getTypeConfig().getBusinessLicenseTypes()) {
            list.add(new SimpleItem(index++, item));
        }
        // The cancel entry uses the (text, int) constructor with 2, the same form every cancel
        // entry in this class uses.
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Yes at position 0 carries a third value of 1 and No at position 1 carries 0, so position and
     * value run opposite; keep both numbers together if the entries are reordered.
     */
    public List<SimpleItem> getYesNoOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "是", 1));
        list.add(new SimpleItem(1, "否", 0));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Same shape as getYesNoOptions: male is position 0 with value 1, female is position 1 with
     * value 0.
     */
    public List<SimpleItem> getGenderOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "男", 1));
        list.add(new SimpleItem(1, "女", 0));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Ids 0 to 2 rank stability from calm through aggressive words to aggressive behaviour.
     */
    public List<SimpleItem> getStabilityOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "平稳"));
        list.add(new SimpleItem(1, "有过激语言"));
        list.add(new SimpleItem(2, "有过激行为"));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Same shape as getYesNoOptions: "有" (has) is position 0 with value 1, "无" (none) is position
     * 1 with value 0.
     */
    public List<SimpleItem> getHasOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "有", 1));
        list.add(new SimpleItem(1, "无", 0));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Ids start at 1 here, major hazard 1 and general hazard 2, unlike most lists that start at 0.
     */
    public List<SimpleItem> getAccidentHiddenDangerOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(1, "重大事故隐患"));
        list.add(new SimpleItem(2, "一般事故隐患"));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Ids 0 to 2 stand for in use, under repair and out of service.
     */
    public List<SimpleItem> getUseStatusOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "在用"));
        list.add(new SimpleItem(1, "修理"));
        list.add(new SimpleItem(2, "停用"));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Enterprise types get position-based ids in config order, the same way as
     * getBusinessLicenseTypeOptions.
     */
    public List<SimpleItem> getEnterpriseTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        int index = 0;
        for (String item : AppDataStore.getInstance().getConfig().getTypeConfig().getEnterpriseTypes()) {
            list.add(new SimpleItem(index++, item));
        }
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Starts with "无" (none) at id -1, then every configured danger-info type with id 0, so items
     * after the first are told apart only by text; no cancel entry is added.
     */
    public List<SimpleItem> getDangerInfoTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        List<String> types = AppDataStore.getInstance().getConfig().getTypeConfig().getDangerInfoType();
        // The none entry is added before the loop, so the list has at least this one item even
        // when the configured type list is empty.
        list.add(new SimpleItem(-1, "无"));
        for (String type : types) {
            list.add(new SimpleItem(0, type));
        }
        return list;
    }

    /**
     * Same layout as getDangerInfoTypeOptions for confined-space types: none at -1, then each type
     * at id 0, no cancel.
     */
    public List<SimpleItem> getFiniteSpaceTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        List<String> types = AppDataStore.getInstance().getConfig().getTypeConfig().getFiniteSpaceType();
        list.add(new SimpleItem(-1, "无"));
        for (String type : types) {
            list.add(new SimpleItem(0, type));
        }
        return list;
    }

    /**
     * Same layout as getDangerInfoTypeOptions for dust types.
     */
    public List<SimpleItem> getDustTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        List<String> types = AppDataStore.getInstance().getConfig().getTypeConfig().getDustType();
        list.add(new SimpleItem(-1, "无"));
        for (String type : types) {
            list.add(new SimpleItem(0, type));
        }
        return list;
    }

    /**
     * Business status types get position-based ids in config order, followed by the cancel entry.
     */
    public List<SimpleItem> getBusinessStatusOptions() {
        List<SimpleItem> list = new ArrayList<>();
        int index = 0;
        for (String item : AppDataStore.getInstance().getConfig().getTypeConfig().getBusinessStatusType()) {
            list.add(new SimpleItem(index++, item));
        }
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Ids 0 and 1 are the two kinds of liability insurance and 2 is "not purchased".
     */
    public List<SimpleItem> getEmployerResponsibilityOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "雇主责任险"));
        list.add(new SimpleItem(1, "安全生产责任险"));
        list.add(new SimpleItem(2, "未购买"));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Self-check (id 1) is listed before bureau inspection (id 0), so list position and id differ.
     */
    public List<SimpleItem> getCheckTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(1, "自查"));
        list.add(new SimpleItem(0, "局检查"));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Camera, album and cancel are told apart only by the int codes 3, 4 and 2 passed to the same
     * constructor.
     */
    public List<SimpleItem> getPhotoSourceOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem("拍照", 3));
        list.add(new SimpleItem("从相册选取", 4));
        list.add(new SimpleItem("取消", 2));
        return list;
    }

    /**
     * Ids 0 to 2 cover all types, on-site check records and rectification documents; this filter
     * list has no cancel entry.
     */
    public List<SimpleItem> getCheckRecordTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        list.add(new SimpleItem(0, "全部类型"));
        list.add(new SimpleItem(1, "现场检查记录"));
        list.add(new SimpleItem(2, "隐患整改文书"));
        return list;
    }

    // Picks the rectification form type from the disaster template and stores the matching report title.
    public int resolveRectifyFormType(){
        // The template check needs the config and its show config to be loaded; an empty or
        // missing template, or any other template name, falls to type 2.
        Config config = AppDataStore.getInstance().getConfig();
        int checkRectifyFormType;
        // The emptiness check runs first so equals is never called on a null template string.
        if (!StringUtils.isEmpty(config.getShowConfig().getEmergencyDisasterTpl()) &&
                config.getShowConfig().getEmergencyDisasterTpl().equals("emergency_disaster_whjyj")) {
            checkRectifyFormType = 1;
            // Storing the title here is a side effect that getRectifyDocumentOptions depends on
            // for its third entry.
            AppDataStore.getInstance().setReportTitle("整改复查报告");
        } else {
            checkRectifyFormType = 2;
            AppDataStore.getInstance().setReportTitle("整改复查意见书");
        }
        return checkRectifyFormType;
    }

    /**
     * Groups employment licences by category in first-seen order: each key is the first licence of
     * a category with that licence's id and the category text, and its value lists every licence
     * in the category. Licences [(1,A,"X"),(2,B,"Y"),(3,C,"X")] give keys X→[(1,A),(3,C)] and
     * Y→[(2,B)].
     */
    public Map<SimpleItem, List<SimpleItem>> getEmploymentLicenseGroups() {
        List<ConfigEmploymentLicense> employmentLicenses = AppDataStore.getInstance().getConfig()
                .getEmploymentLicenses();
        Map<SimpleItem, List<SimpleItem>> groupMap = new LinkedHashMap<>();
        for (ConfigEmploymentLicense license : employmentLicenses) {
            // A category already present among the keys, matched through containsValue, is skipped
            // so each category is built once; the inner scan makes the grouping quadratic in the
            // licence count.
            if (!containsValue(new ArrayList<>(groupMap.keySet()), license.getCategory())) {
                List<SimpleItem> items = new ArrayList<>();
                for (ConfigEmploymentLicense item : employmentLicenses) {
                    // Calls equals on each licence's category, so every category must be non-null.
                    if (item.getCategory().equals(license.getCategory())) {
                        items.add(new SimpleItem(item.getId(), item.getName()));
                    }
                }
                groupMap.put(new SimpleItem(license.getId(), license.getCategory()), items);
            }
        }
        return groupMap;
    }

    /**
     * Linear scan matching each item's getValue() against the given string with equals; getValue()
     * must be non-null for every item, and an empty list returns false.
     */
    private boolean containsValue(List<SimpleItem> items, String value) {
        for (SimpleItem item : items) {
            if (item.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any configured equipment has exactly this type; an empty or null type, or no
     * equipment in the config, returns false without scanning.
     */
    public boolean hasEquipmentType(String type) {
        if (StringUtils.isEmpty(type)) {
            return false;
        }
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        if (CollectionUtil.isEmpty(equipments)) {
            return false;
        }
        for (ConfigEquipment item : equipments) {
            // Calling equals on the argument keeps equipment entries with a null type from
            // throwing.
            if (type.equals(item.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as hasEquipmentType applied to the equipment category.
     */
    public boolean hasEquipmentCategory(String category) {
        if (StringUtils.isEmpty(category)) {
            return false;
        }
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        if (CollectionUtil.isEmpty(equipments)) {
            return false;
        }
        for (ConfigEquipment item : equipments) {
            if (category.equals(item.getCategory())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as hasEquipmentType applied to the equipment breed.
     */
    public boolean hasEquipmentBreed(String breed) {
        if (StringUtils.isEmpty(breed)) {
            return false;
        }
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        if (CollectionUtil.isEmpty(equipments)) {
            return false;
        }
        for (ConfigEquipment item : equipments) {
            if (breed.equals(item.getBreed())) {
                return true;
            }
        }
        return false;
    }

    /**
     * First level of the type, category and breed cascade: distinct non-empty equipment types in
     * config order, each keyed by the id of the first equipment carrying it.
     */
    public List<SimpleItem> getEquipmentTypeOptions() {
        List<SimpleItem> list = new ArrayList<>();
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        for (ConfigEquipment item : equipments) {
            if (!StringUtils.isEmpty(item.getType()) &&
                    !containsValue(list, item.getType())) {
                list.add(new SimpleItem(item.getId(), item.getType()));
            }
        }
        // Cancel is appended only when at least one type was found, so an empty result means
        // nothing to choose rather than a list holding just cancel.
        if (!CollectionUtil.isEmpty(list)) {
            list.add(new SimpleItem("取消", 2));
        }
        return list;
    }

    /**
     * Second level: distinct non-empty categories among equipment whose type equals the given
     * type; a null or unknown type yields an empty list with no cancel entry.
     */
    public List<SimpleItem> getEquipmentCategoryOptions(String type) {
        List<SimpleItem> list = new ArrayList<>();
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        for (ConfigEquipment item : equipments) {
            if (!StringUtils.isEmpty(item.getType()) && item.getType().equals(type)
                    && !StringUtils.isEmpty(item.getCategory()) &&
                    !containsValue(list, item.getCategory())) {
                list.add(new SimpleItem(item.getId(), item.getCategory()));
            }
        }
        if (!CollectionUtil.isEmpty(list)) {
            list.add(new SimpleItem("取消", 2));
        }
        return list;
    }

    /**
     * Third level: distinct non-empty breeds among equipment matching both the type and the
     * category, keyed by the first matching equipment's id; cancel is added only if something
     * matched.
     */
    public List<SimpleItem> getEquipmentBreedOptions(String type, String category) {
        List<SimpleItem> list = new ArrayList<>();
        List<ConfigEquipment> equipments = AppDataStore.getInstance().getConfig().getEquipments();
        for (ConfigEquipment item : equipments) {
            if (!StringUtils.isEmpty(item.getType()) && item.getType().equals(type)
                    && !StringUtils.isEmpty(item.getCategory()) && item.getCategory().equals(category)
                    && !StringUtils.isEmpty(item.getBreed()) &&
                    !containsValue(list, item.getBreed())) {
                list.add(new SimpleItem(item.getId(), item.getBreed()));
            }
        }
        if (!CollectionUtil.isEmpty(list)) {
            list.add(new SimpleItem("取消", 2));
        }
        return list;
    }

    /**
     * Groups categories by top category the same way getEmploymentLicenseGroups groups licences,
     * with second categories as the values; an empty or null category list returns an empty map.
     */
    public Map<SimpleItem, List<SimpleItem>> getCategoryGroups() {
        List<ConfigCategory> categories = AppDataStore.getInstance().getConfig().getCategories();
        Map<SimpleItem, List<SimpleItem>> groupMap = new LinkedHashMap<>();
        if (CollectionUtil.isEmpty(categories)) {
            return groupMap;
        }
        for (ConfigCategory category : categories) {
            if (!containsValue(new ArrayList<>(groupMap.keySet()), category.getTopCategory())) {
                List<SimpleItem> items = new ArrayList<>();
                for (ConfigCategory item : categories) {
                    // Every top category must be non-null since equals is called on it.
                    if (item.getTopCategory().equals(category.getTopCategory())) {
                        items.add(new SimpleItem(item.getId(), item.getSecondCategory()));
                    }
                }
                groupMap.put(new SimpleItem(category.getId(), category.getTopCategory()), items);
            }
        }
        return groupMap;
    }

    /**
     * The first entry is "全部学校" (all schools) with id -1; for categories
     * [(1,A,a1),(2,B,b1),(3,A,a2)] the result is (-1, all schools), (1,a1), (3,a2).
     */
    public List<SimpleItem> getSecondCategoryOptions() {
        List<ConfigCategory> categories = AppDataStore.getInstance().getConfig().getCategories();
        List<SimpleItem> items = new ArrayList<>();
        if (CollectionUtil.isEmpty(categories)) {
            return items;
        }
        // Only the top category of the first entry is listed
        for (ConfigCategory category : categories) {
            List<SimpleItem> optionItems = new ArrayList<>();
            optionItems.add(new SimpleItem(-1, "全部学校"));
            for (ConfigCategory item : categories) {
                if (item.getTopCategory().equals(category.getTopCategory())) {
                    optionItems.add(new SimpleItem(item.getId(), item.getSecondCategory()));
                }
            }
            items.addAll(optionItems);
            break;
        }
        return items;
    }

    /**
     * Copies the configured place-info key/value pairs into an insertion-ordered map; a duplicate
     * key keeps its first position but takes the later value.
     */
    public Map<String, String> getPlaceInfoMap() {
        List<CollectPlaceInfo> placeInfos = AppDataStore.getInstance().getConfig().getPlaceInfos();
        Map<String, String> placeInfoMap = new LinkedHashMap<>();
        if (CollectionUtil.isEmpty(placeInfos)) {
            return placeInfoMap;
        }
        for (CollectPlaceInfo info : placeInfos) {
            placeInfoMap.put(info.getKey(), info.getValue());
        }
        return placeInfoMap;
    }

    /**
     * Groups public facilities by product name, each key carrying the facility id, product name
     * and a running position, with the facility's matching categories as values. With allOption
     * and facilities P(5), Q(7) the keys are (-1, all facilities, 0), (5,P,1), (7,Q,2).
     */
    public Map<SimpleItem, List<SimpleItem>> getPublicFacilityGroups(boolean allOption) {
        List<PublicFacility> publicFacilities =
                AppDataStore.getInstance().getConfig().getPublicFacilities();
        Map<SimpleItem, List<SimpleItem>> groupMap = new LinkedHashMap<>();
        if (CollectionUtil.isEmpty(publicFacilities)) {
            return groupMap;
        }
        int i = 0;
        if (allOption) {
            List<SimpleItem> allItems = new ArrayList<>();
            allItems.add(new SimpleItem(-1, "全部设施"));
            // The all-facilities key sits at position 0 and holds a one-item list with the same
            // entry, so the counter starts at 1 for real facilities.
            groupMap.put(new SimpleItem(-1,
                    "全部设施", 0), allItems);
            i = 1;
        }
        for (PublicFacility facility : publicFacilities) {
            // A product name already used as a key is skipped and the counter does not advance, so
            // positions stay contiguous.
            if (!containsValue(new ArrayList<>(groupMap.keySet()),
                    facility.getProduct())) {
                List<SimpleItem> items = new ArrayList<>();
                for (PublicCategory category : facility.getPublicCategories()) {
                    // Both ids are compared as strings, so a category is kept when its productId
                    // prints the same as the facility id even if the two getters return different
                    // numeric types.
                    if (String.valueOf(facility.getId()).equals(String.valueOf(category.getProductId()))) {
                        // getId() must be non-null because intValue() is called on it.
                        items.add(new SimpleItem(category.getId().intValue(), category.getCategoryName()));
                    }
                }
                groupMap.put(new SimpleItem(facility.getId(), facility.getProduct(), i), items);
                i++;
            }
        }
        return groupMap;
    }

    /**
     * One item per facility in config order, with no de-duplication and no cancel entry.
     */
    public List<SimpleItem> getPublicFacilityOptions() {
        List<PublicFacility> publicFacilities =
                AppDataStore.getInstance().getConfig().getPublicFacilities();
        List<SimpleItem> items = new ArrayList<>();
        if (CollectionUtil.isEmpty(publicFacilities)) {
            return items;
        }
        for (PublicFacility facility : publicFacilities) {
            items.add(new SimpleItem(facility.getId(), facility.getProduct()));
        }
        return items;
    }

    /**
     * Lists the categories of the first facility whose product equals productName, after an "all
     * facilities" entry with id -1; if no product matches, the list holds only that entry.
     */
    public List<SimpleItem> getPublicCategoryOptions(String productName) {
        List<PublicFacility> publicFacilities =
                AppDataStore.getInstance().getConfig().getPublicFacilities();
        List<SimpleItem> items = new ArrayList<>();
        if (CollectionUtil.isEmpty(publicFacilities)) {
            return items;
        }
        items.add(new SimpleItem(-1, "全部设施"));
        for (PublicFacility facility : publicFacilities) {
            // Each facility's product name must be non-null since equals is called on it.
            if (!facility.getProduct().equals(productName)) {
                continue;
            }
            for (PublicCategory category : facility.getPublicCategories()) {
                items.add(new SimpleItem(category.getId().intValue(), category.getCategoryName()));
            }
            break;
        }
        return items;
    }

    /**
     * Same lookup as getPublicCategoryOptions but without the leading all-facilities entry, so an
     * unmatched name gives an empty list.
     */
    public List<SimpleItem> getPublicCategoryOptionsByName(String productName) {
        List<PublicFacility> publicFacilities =
                AppDataStore.getInstance().getConfig().getPublicFacilities();
        List<SimpleItem> items = new ArrayList<>();
        if (CollectionUtil.isEmpty(publicFacilities)) {
            return items;
        }
        for (PublicFacility facility : publicFacilities) {
            if (!facility.getProduct().equals(productName)) {
                continue;
            }
            for (PublicCategory category : facility.getPublicCategories()) {
                items.add(new SimpleItem(category.getId().intValue(), category.getCategoryName()));
            }
            break;
        }
        return items;
    }

    /**
     * The first entry's text is "所有" (all) followed by the current place name, then one item per
     * category using its second category, then cancel; an empty category list returns an empty
     * list.
     */
    public List<SimpleItem> getCategoryOptionsWithAll() {
        List<SimpleItem> items = new ArrayList<>();
        List<ConfigCategory> categories = AppDataStore.getInstance().getConfig().getCategories();
        if (CollectionUtil.isEmpty(categories)) {
            return items;
        }
        items.add(new SimpleItem("所有" + AppDataStore.getInstance().getPlaceName()));
        for (ConfigCategory category : categories) {
            items.add(new SimpleItem(category.getId(), category.getSecondCategory()));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * "全部" (all) is built without a value, then not-checked 0 and checked 1.
     */
    public List<SimpleItem> getInspectionStatusOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全部"));
        // The explicit Integer boxing picks an Integer or Object constructor parameter over an int
        // one, under Java overload rules, when SimpleItem declares both.
        items.add(new SimpleItem("未查", Integer.valueOf(0)));
        items.add(new SimpleItem("已查", Integer.valueOf(1)));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Every configured work-online type gets id 0, so items differ only in text.
     */
    public List<SimpleItem> getWorkOnlineTypeOptions() {
        List<SimpleItem> items = new ArrayList<>();
        for (String type : AppDataStore.getInstance().getConfig()
                .getTypeConfig().getWorkOnlineType()) {
            items.add(new SimpleItem(0, type));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * A single action whose text is the current place name followed by "更名" (rename), plus cancel.
     */
    public List<SimpleItem> getRenameOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem(AppDataStore.getInstance().getPlaceName() + "更名"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Immediate versus time-limited rectification, built with the text-only constructor.
     */
    public List<SimpleItem> getRectifyDeadlineOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("立即整改"));
        items.add(new SimpleItem("限期整改"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Rectified versus not rectified, text only.
     */
    public List<SimpleItem> getRectifiedStatusOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("已整改"));
        items.add(new SimpleItem("未整改"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Extend deadline or report upward.
     */
    public List<SimpleItem> getExtensionOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("延期"));
        items.add(new SimpleItem("上报"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Extend deadline or close the item.
     */
    public List<SimpleItem> getExtensionOrSealOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("延期"));
        items.add(new SimpleItem("销号"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Full-text search or mandatory-clause search; no cancel entry.
     */
    public List<SimpleItem> getSearchModeOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全文搜索"));
        items.add(new SimpleItem("强条搜索"));
        return items;
    }

    /**
     * Interview, refer for higher-level enforcement, or on-site supervision.
     */
    public List<SimpleItem> getNegotiationOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("约谈"));
        items.add(new SimpleItem("提请上级部门执法"));
        items.add(new SimpleItem("现场督办"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Rectified, not rectified, or administrative penalty.
     */
    public List<SimpleItem> getAdministrativePenaltyOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("已整改"));
        items.add(new SimpleItem("未整改"));
        items.add(new SimpleItem("行政处罚"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * First entry reads "全部" (all) plus the place name, then "collected by me".
     */
    public List<SimpleItem> getMyCollectedOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全部" + AppDataStore.getInstance().getPlaceName()));
        items.add(new SimpleItem("我采集的"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * The third entry's text comes from AppDataStore's report title, which resolveRectifyFormType
     * sets; ids 1 to 3 follow list order after the text-only "all documents" entry.
     */
    public List<SimpleItem> getRectifyDocumentOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("所有文书"));
        items.add(new SimpleItem(1, "现场检查记录"));
        items.add(new SimpleItem(2, "责令限期整改指令书"));
        items.add(new SimpleItem(3, AppDataStore.getInstance().getReportTitle()));
        return items;
    }

    /**
     * Each status label is also its string value, except the first "all statuses" entry whose
     * value is an empty string.
     */
    public List<SimpleItem> getPendingStatusOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全部状态", ""));
        items.add(new SimpleItem("待督办", "待督办"));
        items.add(new SimpleItem("待签收", "待签收"));
        items.add(new SimpleItem("已整改", "已整改"));
        items.add(new SimpleItem("未整改", "未整改"));
        items.add(new SimpleItem("待审批", "待审批"));
        items.add(new SimpleItem("已上报", "已上报"));
        items.add(new SimpleItem("已销号", "已销号"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Holds the same entries, in the same order, as getPendingStatusOptions.
     */
    public List<SimpleItem> getPendingStatusFilterOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全部状态", ""));
        items.add(new SimpleItem("待督办", "待督办"));
        items.add(new SimpleItem("待签收", "待签收"));
        items.add(new SimpleItem("已整改", "已整改"));
        items.add(new SimpleItem("未整改", "未整改"));
        items.add(new SimpleItem("待审批", "待审批"));
        items.add(new SimpleItem("已上报", "已上报"));
        items.add(new SimpleItem("已销号", "已销号"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    public List<SimpleItem> getRiskLevelOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("所有风险"));
        items.add(new SimpleItem("重大风险", "I级"));
        items.add(new SimpleItem("较大风险", "II级"));
        items.add(new SimpleItem("一般风险", "III级"));
        items.add(new SimpleItem("低风险", "IV级"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Reads the emergency education JSON asset, parses it into EmerygencyDeucation objects and
     * attaches each object to its item as the third argument, so a picker selection carries the
     * full record.
     */
    public List<SimpleItem> getEmergencyEducationOptions(Context context) {
        String content = ResourceUtil.readAssetText(context, "emerygency_education.json");
        List<EmerygencyDeucation> emerygencyDeucations = JsonUtils.parseArray(content,
                EmerygencyDeucation.class);
        List<SimpleItem> items = new ArrayList<>();
        for (EmerygencyDeucation item : emerygencyDeucations) {
            items.add(new SimpleItem(item.getId(), item.getTitle(), item));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * allOption prepends a text-only "全部" (all) entry; available and damaged carry values 2 and 3.
     */
    public List<SimpleItem> getEquipmentStatusOptions(boolean allOption) {
        List<SimpleItem> items = new ArrayList<>();
        if (allOption) {
            items.add(new SimpleItem("全部"));
        }
        items.add(new SimpleItem("可用", Integer.valueOf(2)));
        items.add(new SimpleItem("损坏", Integer.valueOf(3)));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Values are radii in metres as strings, so "500m" carries "500"; the first "all" entry has no
     * value.
     */
    public List<SimpleItem> getDistanceOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("全部"));
        items.add(new SimpleItem("200m", "200"));
        items.add(new SimpleItem("500m", "500"));
        items.add(new SimpleItem("1000m", "1000"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Builds items from the insurance config's categories, skipping entries with an empty name and
     * attaching each config item as payload.
     */
    public List<SimpleItem> getInsuranceCategoryOptions() {
        List<SimpleItem> items = new ArrayList<>();
        for (InsuranceConfigItem item : AppDataStore.getInstance().getInsuranceConfig().getInsuranceCategories()) {
            if (StringUtils.isEmpty(item.getName())) {
                continue;
            }
            items.add(new SimpleItem(item.getId(), item.getName(), item));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Same filtering and payload as getInsuranceCategoryOptions over the employee categories.
     */
    public List<SimpleItem> getEmployeeInsuranceOptions() {
        List<SimpleItem> items = new ArrayList<>();
        for (InsuranceConfigItem item : AppDataStore.getInstance().getInsuranceConfig().getEmpolyeeCategories()) {
            if (StringUtils.isEmpty(item.getName())) {
                continue;
            }
            items.add(new SimpleItem(item.getId(), item.getName(), item));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Only negative fees are skipped, so a fee of 0 is kept; the label is the fee concatenated
     * with its unit.
     */
    public List<SimpleItem> getInsuranceNormOptions() {
        List<SimpleItem> items = new ArrayList<>();
        for (InsuranceConfigItem item : AppDataStore.getInstance().getInsuranceConfig().getInsuranceNorms()) {
            if (item.getFee() < 0) {
                continue;
            }
            items.add(new SimpleItem(item.getId(), item.getFee() + item.getUnit(), item));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Same filtering and payload as getInsuranceCategoryOptions over the IoT schemes.
     */
    public List<SimpleItem> getIotSchemeOptions() {
        List<SimpleItem> items = new ArrayList<>();
        for (InsuranceConfigItem item : AppDataStore.getInstance().getInsuranceConfig().getIotScheme()) {
            if (StringUtils.isEmpty(item.getName())) {
                continue;
            }
            items.add(new SimpleItem(item.getId(), item.getName(), item));
        }
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Values 1 to 4 are territorial inspection, industry supervision, comprehensive patrol and
     * enterprise self-check.
     */
    public List<SimpleItem> getSupervisionTypeOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("属地监查", Integer.valueOf(1)));
        items.add(new SimpleItem("行业监管", Integer.valueOf(2)));
        items.add(new SimpleItem("综合巡查", Integer.valueOf(3)));
        items.add(new SimpleItem("企业自查", Integer.valueOf(4)));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Each value is the Android package name of a map app, alongside its display name.
     */
    public List<SimpleItem> getMapAppOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("高德地图", "com.autonavi.minimap"));
        items.add(new SimpleItem("百度地图", "com.baidu.BaiduMap"));
        items.add(new SimpleItem("腾讯地图", "com.tencent.map"));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * Five likelihood levels scored 1 to 5 from least to most likely, each with a frequency
     * description and false as its last argument.
     */
    public List<DangerLevel> getLikelihoodLevels() {
        List<DangerLevel> items = new ArrayList<>();
        items.add(new DangerLevel("基本不可能", "过去从未发生过", 1, false));
        items.add(new DangerLevel("较不可能", "过去10年以上发生1次", 2, false));
        items.add(new DangerLevel("可能", "过去10年发生1次以上", 3, false));
        items.add(new DangerLevel("较可能", "过去5年发生1次以上", 4, false));
        items.add(new DangerLevel("很可能", "过去2年发生1次以上", 5, false));
        return items;
    }

    /**
     * Five severity levels scored 1 to 5 from least to most severe, described by casualty counts.
     */
    public List<DangerLevel> getSeverityLevels() {
        List<DangerLevel> items = new ArrayList<>();
        items.add(new DangerLevel("很小", "无人员伤亡，事故影响较小", 1, false));
        items.add(new DangerLevel("小", "死亡人数1-2（含）人", 2, false));
        items.add(new DangerLevel("一般", "死亡人数2-3（含）人", 3, false));
        items.add(new DangerLevel("大", "死亡人数3-9（含）人", 4, false));
        items.add(new DangerLevel("很大", "死亡人数≥10人", 5, false));
        return items;
    }

    /**
     * Fixed list of 19 accident types in a set order, ending with "其它伤害" (other injuries).
     */
    public List<DangerType> getDangerTypes() {
        List<DangerType> items = new ArrayList<>();
        items.add(new DangerType("物体打击"));
        items.add(new DangerType("车辆伤害"));
        items.add(new DangerType("机械伤害"));
        items.add(new DangerType("起重伤害"));
        items.add(new DangerType("触电"));
        items.add(new DangerType("淹溺"));
        items.add(new DangerType("火灾"));
        items.add(new DangerType("高处坠落"));
        items.add(new DangerType("坍塌"));
        items.add(new DangerType("冒顶片帮"));
        items.add(new DangerType("透水"));
        items.add(new DangerType("放炮"));
        items.add(new DangerType("火药爆炸"));
        items.add(new DangerType("瓦斯爆炸"));
        items.add(new DangerType("锅炉爆炸"));
        items.add(new DangerType("容器爆炸"));
        items.add(new DangerType("其它爆炸"));
        items.add(new DangerType("中毒和窒息"));
        items.add(new DangerType("其它伤害"));
        return items;
    }

    /**
     * Compliant, non-compliant and not applicable all pass the int 1, so these items differ only
     * in text.
     */
    public List<SimpleItem> getComplianceOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem("符合", 1));
        items.add(new SimpleItem("不符合", 1));
        items.add(new SimpleItem("不涉及", 1));
        items.add(new SimpleItem("取消", 2));
        return items;
    }

    /**
     * True only when the show config's check-finish action is exactly "send_sms"; empty or any
     * other value returns false.
     */
    public boolean shouldSendSms() {
        ShowConfig showConfig = AppDataStore.getInstance().getConfig().getShowConfig();
        return !StringUtils.isEmpty(showConfig.getCheckFinishExec()) &&
                showConfig.getCheckFinishExec().equals("send_sms");
    }

    /**
     * Uses the configured risk-part name when it is non-empty, otherwise the default "重点部位" (key
     * parts).
     */
    public String getRiskPartLabel() {
        ShowConfig showConfig = AppDataStore.getInstance().getConfig().getShowConfig();
        if (!StringUtils.isEmpty(showConfig.getCheckRiskPartName())) {
            return showConfig.getCheckRiskPartName();
        }
        return "重点部位";
    }

    /**
     * Returns whatever ShowConfig the stored config holds, so callers see the same object the
     * other show-config helpers read.
     */
    public ShowConfig getShowConfig() {
        return AppDataStore.getInstance().getConfig().getShowConfig();
    }
}
