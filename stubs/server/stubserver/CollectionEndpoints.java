// Part of the stand-in backend: the endpoints of the Collection area (see Endpoints): place archives
// and their ledgers, public facilities, the map, statistics, systems, the paged supervision list,
// documents, instruments, share codes and licence recognition.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CollectionEndpoints {

    /** Risk descriptions from the highest down, with the level and colour the app shows for each. */
    static final String[] RISKS = {"重大风险", "较大风险", "一般风险", "低风险"};
    static final String[] RISK_LEVELS = {"Ⅰ级", "Ⅱ级", "Ⅲ级", "Ⅳ级"};
    static final String[] RISK_COLORS = {"FF0000", "F97C45", "FFCE00", "2799FF"};
    static final String CORRECTED = "已整改";
    /** The archive sections a place holds and collectUnit saves, under the keys of ReqArchives. */
    static final String[] SECTIONS = {"business", "safety", "security_school", "building_school", "other",
            "equipments_school", "licenses", "employment_licenses", "school_cars"};
    /** The supervisions the Check area stores (its v2/supervise endpoints). */
    static final String SUPERVISES = "supervisions";

    static void register(StubServer s) {
        // places and their ledgers
        s.on("GET", "api/collection/communities/?", CollectionEndpoints::communities);
        s.on("POST", "api/collection/list", CollectionEndpoints::collectionList);
        s.on("POST", "api/collection/list/check", CollectionEndpoints::checkList);
        s.on("POST", "api/collection/list/task", CollectionEndpoints::taskPlaces);
        s.on("GET", "api/collection/(\\d+)", CollectionEndpoints::archive);
        s.on("POST", "api/collection/collectUnit", CollectionEndpoints::collectUnit);
        s.on("POST", "api/collection/duplicate", CollectionEndpoints::duplicate);
        s.on("GET", "api/archive/danger", CollectionEndpoints::placeDangers);
        // public facilities
        s.on("POST", "api/infopf/list", CollectionEndpoints::infopfList);
        s.on("GET", "api/infopf/show/(\\d+)", c -> found(c.store().find("infopfs", "id", c.group(1))));
        s.on("POST", "api/infopf/collect", CollectionEndpoints::infopfCollect);
        // map and systems
        s.on("GET", "api/map/gridding", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store().list("communities")) {
                out.add(communityArea(c.store(), (JSONObject) o));
            }
            return out;
        });
        s.on("GET", "api/map/parent/gridding", CollectionEndpoints::districts);
        s.on("GET", "api/map/people", CollectionEndpoints::people);
        s.on("GET", "api/map/place/", CollectionEndpoints::mapPlaces);
        s.on("GET", "api/map/place/(\\d+)", c -> areaPlace(c.store(), found(c.store().find("places", "id", c.group(1)))));
        s.on("GET", "api/map/emergency/place", CollectionEndpoints::shelters);
        s.on("GET", "api/system/children", c -> children(c.store(), c.user().getIntValue("system_id")));
        // statistics
        s.on("GET", "admin/sns/subitem", CollectionEndpoints::subitems);
        s.on("GET", "admin/sns/snsCenterJyj", CollectionEndpoints::center);
        s.on("GET", "admin/sns/monthly", CollectionEndpoints::monthly);
        s.on("GET", "admin/sns/dangerLevel", CollectionEndpoints::dangerLevels);
        s.on("GET", "admin/sns/snsRiskPart", c -> countDangers(c, "risk_part"));
        s.on("GET", "admin/sns/snsRiskPoint", c -> countDangers(c, "risk_point"));
        s.on("GET", "admin/sns/snsAccidentType", CollectionEndpoints::accidentTypes);
        // supervision list by page (api/v2/supervise/list is CheckApi's too, so the Check area has it)
        s.on("GET", "api/supervises", CollectionEndpoints::supervises);
        // documents
        s.on("GET", "document/categories/", CollectionEndpoints::documentCategories);
        s.on("GET", "document/searchJyj", CollectionEndpoints::searchDocuments);
        s.on("GET", "document/(\\d+)", CollectionEndpoints::document);
        // instruments
        s.on("POST", "api/instrument/list", CollectionEndpoints::instruments);
        s.on("POST", "api/instrument/listInstruments", CollectionEndpoints::placeInstruments);
        s.on("GET", "api/instrument/showInstruments/([\\w-]+)", CollectionEndpoints::instrument);
        // share codes and licence recognition
        s.on("POST", "api/check2/share/qrcode", CollectionEndpoints::shareCode);
        s.open("GET", "api/check2/share/(\\w+)", CollectionEndpoints::share);
        s.open("GET", "files/(.+)", CollectionEndpoints::file);
        s.on("POST", "api/file/ocr/license", CollectionEndpoints::recognize);
    }

    // ---------------------------------------------------------------- small helpers

    static JSONObject found(JSONObject item) {
        if (item == null) {
            throw StubServer.fail("记录不存在");
        }
        return item;
    }

    static boolean has(String v) {
        return v != null && !v.trim().isEmpty();
    }

    /** A filter id: null when absent or 0 and below, as the app means "no filter". */
    static Integer filterId(StubServer.Call c, String name) {
        String v = c.param(name);
        return has(v) && Integer.parseInt(v) > 0 ? Integer.valueOf(v) : null;
    }

    static Long time(StubServer.Call c, String name) {
        String v = c.param(name);
        return has(v) ? Long.valueOf(v) : null;
    }

    static boolean within(long t, Long start, Long end) {
        return (start == null || t >= start) && (end == null || t <= end);
    }

    /** Whether any of the fields holds the query text (a blank query matches everything). */
    static boolean matches(JSONObject o, String query, String... fields) {
        if (!has(query)) {
            return true;
        }
        for (String f : fields) {
            String v = o.getString(f);
            if (v != null && v.contains(query.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Items of a collection whose field equals the value, newest first. */
    static List<JSONObject> where(Store st, String name, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = st.list(name);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.getJSONObject(i);
            if (field == null || String.valueOf(value).equals(o.getString(field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** One page in the BasicRespList shape; page_index counts from 1 as the app sends it. */
    static JSONObject page(List<?> all, StubServer.Call c) {
        int index = Math.max(1, c.intParam("page_index", 1));
        int size = c.intParam("page_size", 20);
        JSONArray list = new JSONArray();
        for (int i = (index - 1) * size; i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("page_index", index);
        data.put("page_size", size);
        data.put("total_count", all.size());
        return data;
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw StubServer.fail("日期格式错误");
        }
    }

    static boolean today(long millis) {
        return format("yyyy-MM-dd", millis).equals(format("yyyy-MM-dd", System.currentTimeMillis()));
    }

    static int riskIndex(String description) {
        for (int i = 0; i < RISKS.length; i++) {
            if (RISKS[i].equals(description)) {
                return i;
            }
        }
        return RISKS.length - 1;
    }

    // ---------------------------------------------------------------- places

    static Object communities(StubServer.Call c) {
        JSONArray out = new JSONArray();
        for (Object o : c.store().list("communities")) {
            JSONObject com = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", com.get("id"));
            item.put("name", com.get("name"));
            out.add(item);
        }
        return out;
    }

    /** The checks done at a place (place_checks), of one type or of all when type is null. */
    static List<JSONObject> checks(Store st, Object placeId, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : where(st, "place_checks", "place_id", placeId)) {
            if (type == null || type.equals(o.getString("check_type"))) {
                out.add(o);
            }
        }
        return out;
    }

    static int openDangers(Store st, Object placeId) {
        int n = 0;
        for (JSONObject d : where(st, "place_dangers", "ref_place_id", placeId)) {
            n += CORRECTED.equals(d.getString("status")) ? 0 : 1;
        }
        return n;
    }

    /** A place as the app's Place bean reads it, with its check and danger counts worked out. */
    static JSONObject placeView(Store st, JSONObject p) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "category_id", "category", "category_name", "address", "business_status",
                "community_id", "community_name", "operator_name", "uniq_code", "latitude", "longitude", "start_time", "end_time"}) {
            v.put(k, p.get(k));
        }
        List<JSONObject> checks = checks(st, p.get("id"), null);
        v.put("check_status", checks.isEmpty() ? 0 : 1);
        v.put("hidden_danger_count", openDangers(st, p.get("id")));
        JSONObject com = st.find("communities", "id", p.get("community_id"));
        if (com != null) {
            JSONObject community = new JSONObject(true);
            community.put("id", com.get("id"));
            community.put("name", com.get("name"));
            v.put("community", community);
        }
        return v;
    }

    static String businessName(JSONObject p) {
        JSONObject b = p.getJSONObject("business");
        return b == null ? null : b.getString("name");
    }

    /** Archive list (PostPlace): by category, community, keyword and collection time; all=0 keeps the user's own. */
    static Object collectionList(StubServer.Call c) {
        Integer category = filterId(c, "category_id");
        Integer community = filterId(c, "community_id");
        Long start = time(c, "start_time");
        Long end = time(c, "end_time");
        boolean all = c.intParam("all", 1) == 1;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : where(c.store(), "places", null, null)) {
            if ((category != null && category != p.getIntValue("category_id"))
                    || (community != null && community != p.getIntValue("community_id"))
                    || (!all && c.user().getIntValue("id") != p.getIntValue("collector_id"))
                    || !within(p.getLongValue("start_time"), start, end)
                    || !(matches(p, c.param("query"), "name", "address") || (businessName(p) != null && matches(p.getJSONObject("business"), c.param("query"), "name")))) {
                continue;
            }
            JSONObject b = p.getJSONObject("business") == null ? new JSONObject() : p.getJSONObject("business");
            JSONObject item = new JSONObject(true);
            item.put("id", p.get("id"));
            item.put("name", p.get("name"));
            item.put("category_id", p.get("category_id"));
            item.put("top_category", p.get("top_category"));
            item.put("second_category", p.get("category"));
            item.put("business_address", b.get("business_address"));
            item.put("regist_address", b.get("register_address"));
            out.add(item);
        }
        return page(out, c);
    }

    /** Places to check (CheckPlace): by category, community, keyword and whether checked (checked 0/1). */
    static Object checkList(StubServer.Call c) {
        Integer category = filterId(c, "category_id");
        Integer community = filterId(c, "community_id");
        String checked = c.param("checked");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : where(c.store(), "places", null, null)) {
            // the records that submitted checks wrote, the latest first
            List<JSONObject> checks = where(c.store(), "check_records", "place_id", p.get("id"));
            checks.sort((a, b) -> b.getString("check_time_end").compareTo(a.getString("check_time_end")));
            int status = checks.isEmpty() ? 0 : 1;
            if ((category != null && category != p.getIntValue("category_id"))
                    || (community != null && community != p.getIntValue("community_id"))
                    || (has(checked) && Integer.parseInt(checked) != status)
                    || !matches(p, c.param("query"), "name", "address")) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", p.get("id"));
            item.put("place_id", p.get("id"));
            item.put("name", p.get("name"));
            item.put("category_id", p.get("category_id"));
            item.put("category", p.get("category"));
            item.put("check_status", status);
            item.put("check_count", checks.size());
            item.put("recent_check_time", checks.isEmpty() ? null : checks.get(0).get("check_time_end"));
            item.put("address", p.get("address"));
            item.put("business_status", p.get("business_status"));
            item.put("community_name", p.get("community_name"));
            item.put("company_name", businessName(p));
            out.add(item);
        }
        return page(out, c);
    }

    /** Places a task can cover, grouped by category name; type is the category id, ignore_ids are left out. */
    static Object taskPlaces(StubServer.Call c) {
        Integer category = filterId(c, "type");
        Integer community = filterId(c, "community_id");
        JSONArray ignored = c.body().getJSONArray("ignore_ids");
        // a user of a task: that user's places in the task, checked as the task's plan has them
        JSONObject task = c.store().find("tasks", "id", c.param("task_id"));
        JSONArray own = null;
        JSONArray checked = null;
        if (task != null && c.intParam("user_id", 0) > 0) {
            own = new JSONArray();
            for (Object r : task.getJSONArray("receivers")) {
                if (((JSONObject) r).getIntValue("user_id") == c.intParam("user_id", 0)) {
                    own.add(((JSONObject) r).getInteger("place_id"));
                }
            }
            JSONObject plan = c.store().find("task_plans", "id", task.get("plan_id"));
            checked = plan == null ? new JSONArray() : plan.getJSONArray("checked_ids");
        }
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Object o : c.store().list("places")) {
            JSONObject p = (JSONObject) o;
            if ((category != null && category != p.getIntValue("category_id"))
                    || (community != null && community != p.getIntValue("community_id"))
                    || (ignored != null && ignored.contains(p.getInteger("id")))
                    || (own != null && !own.contains(p.getInteger("id")))
                    || !matches(p, c.param("query"), "name", "address")) {
                continue;
            }
            String name = p.getString("category_name");
            if (!groups.containsKey(name)) {
                groups.put(name, new JSONArray());
            }
            JSONObject v = placeView(c.store(), p);
            if (checked != null) {
                v.put("check_status", checked.contains(p.getInteger("id")) ? 1 : 0);
            }
            groups.get(name).add(v);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("category_name", e.getKey());
            group.put("places", e.getValue());
            out.add(group);
        }
        return out;
    }

    /** A place with all its archive sections and ledgers (RespArchivesDetail); collection id = place id. */
    static Object archive(StubServer.Call c) {
        Store st = c.store();
        JSONObject p = found(st.find("places", "id", c.group(1)));
        Object id = p.get("id");
        JSONObject data = new JSONObject(true);
        data.put("collection_id", id);
        data.put("place", placeView(st, p));
        for (String k : SECTIONS) {
            data.put(k, p.get(k));
        }
        // a list section the place has none of is an empty list
        for (String k : new String[]{"equipments_school", "licenses", "employment_licenses", "school_cars"}) {
            data.putIfAbsent(k, new JSONArray());
        }
        JSONArray risks = new JSONArray();
        List<JSONObject> dangers = where(st, "place_dangers", "ref_place_id", id);
        for (JSONObject d : dangers) {
            JSONObject risk = new JSONObject(true);
            risk.put("left", d.get("risk_part"));
            risk.put("middle", d.get("risk_point"));
            risk.put("right", d.get("description"));
            risks.add(risk);
        }
        data.put("dangers", dangers);
        data.put("risks", risks);
        data.put("accidents", where(st, "accidents", "ref_place_id", id));
        data.put("punishments", where(st, "punishments", "ref_place_id", id));
        JSONObject system = st.find("systems", "id", p.get("system_id"));
        if (system != null) {
            data.put("system", children(system));
        }
        return data;
    }

    /** Saves a collected place: a new one when collection_id is 0, else the stored one is updated. */
    static Object collectUnit(StubServer.Call c) {
        Store st = c.store();
        JSONObject body = c.body();
        JSONObject in = body.getJSONObject("place");
        if (in == null || !has(in.getString("name"))) {
            throw StubServer.fail("请填写场所名称");
        }
        JSONObject community = st.find("communities", "id", in.get("community_id"));
        if (community == null) {
            throw StubServer.fail("请选择所属辖区");
        }
        int id = body.getIntValue("collection_id");
        JSONObject p = id > 0 ? found(st.find("places", "id", id)) : st.add("places", "id", new JSONObject(true));
        for (String k : new String[]{"name", "category_id", "category", "category_name", "address", "business_status", "uniq_code",
                "latitude", "longitude", "start_time", "end_time"}) {
            if (in.containsKey(k)) {
                p.put(k, in.get(k));
            }
        }
        for (String k : SECTIONS) {
            if (body.get(k) != null) {
                p.put(k, body.get(k));
            }
        }
        p.put("community_id", community.get("id"));
        p.put("community_name", community.get("name"));
        p.put("system_id", community.get("system_id"));
        JSONArray categories = st.object("config").getJSONArray("categories");
        for (Object o : categories == null ? new JSONArray() : categories) {
            JSONObject cat = (JSONObject) o;
            if (cat.getIntValue("id") == p.getIntValue("category_id")) {
                p.put("top_category", cat.get("top_category"));
                p.put("category", cat.get("second_category"));
                p.put("category_name", cat.get("second_category"));
            }
        }
        JSONObject user = c.user();
        p.put("collector_id", user.get("id"));
        p.put("operator_name", user.get("name"));
        p.put("status", 1);
        // a company's first collected place becomes its own
        if ("COMPANY".equals(user.getString("user_type")) && !has(user.getString("place_id"))) {
            user.put("place_id", p.getString("id"));
            p.put("user_id", user.get("id"));
        }
        JSONObject data = new JSONObject(true);
        data.put("collection_id", p.get("id"));
        // the place's QR code, which the scanner opens
        data.put("share_url", "http://" + c.header("Host") + "/files/qrcode/" + p.get("id") + ".png");
        return data;
    }

    /** Whether the place name, or the business name with the legal person, is already collected. */
    static Object duplicate(StubServer.Call c) {
        String placeName = c.param("place_name");
        String businessName = c.need("business_name");
        String person = c.param("juridical_person");
        boolean duplicate = false;
        for (Object o : c.store().list("places")) {
            JSONObject p = (JSONObject) o;
            JSONObject b = p.getJSONObject("business") == null ? new JSONObject() : p.getJSONObject("business");
            duplicate |= (has(placeName) && placeName.equals(p.getString("name")))
                    || (businessName.equals(b.getString("name")) && (!has(person) || person.equals(b.getString("legal_person"))));
        }
        JSONObject data = new JSONObject();
        data.put("is_duplicate", duplicate);
        return data;
    }

    /** The hazard ledger (bean Danger), by place, task and risk part. */
    static Object placeDangers(StubServer.Call c) {
        Integer place = filterId(c, "place_id");
        Integer task = filterId(c, "task_id");
        String part = c.param("risk_part");
        JSONArray out = new JSONArray();
        for (JSONObject d : where(c.store(), "place_dangers", null, null)) {
            if ((place == null || place == d.getIntValue("ref_place_id")) && (task == null || task == d.getIntValue("task_id"))
                    && (!has(part) || part.equals(d.getString("risk_part")))) {
                out.add(d);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- public facilities (keys as RespCommon's properties)

    static Object infopfList(StubServer.Call c) {
        Integer source = filterId(c, "source_id");
        Integer product = filterId(c, "product_id");
        Integer type = filterId(c, "collect_type");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : where(c.store(), "infopfs", null, null)) {
            if ((source == null || source == f.getIntValue("categoryId")) && (product == null || product == f.getIntValue("productId"))
                    && (type == null || type == f.getIntValue("collectType"))
                    && matches(f, c.param("query"), "name", "address", "placeNumber")) {
                out.add(f);
            }
        }
        return page(out, c);
    }

    /** snake_case keys to the camelCase ones RespCommon reads, in nested objects too. */
    static Object camel(Object value) {
        if (value instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object o : (JSONArray) value) {
                out.add(camel(o));
            }
            return out;
        }
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
            StringBuilder key = new StringBuilder();
            String[] parts = e.getKey().split("_");
            for (int i = 0; i < parts.length; i++) {
                key.append(i == 0 || parts[i].isEmpty() ? parts[i] : Character.toUpperCase(parts[i].charAt(0)) + parts[i].substring(1));
            }
            out.put(key.toString(), camel(e.getValue()));
        }
        return out;
    }

    /** Saves a collected facility: new when it has no id, else the stored one is updated. */
    static Object infopfCollect(StubServer.Call c) {
        Store st = c.store();
        JSONObject in = (JSONObject) camel(c.body());
        if (!has(in.getString("name"))) {
            throw StubServer.fail("请填写设施名称");
        }
        JSONObject community = st.find("communities", "id", in.get("communityId"));
        if (community == null) {
            throw StubServer.fail("请选择所属辖区");
        }
        int id = in.getIntValue("id");
        JSONObject f = id > 0 ? found(st.find("infopfs", "id", id)) : st.add("infopfs", "id", new JSONObject(true));
        in.remove("id");
        f.putAll(in);
        String now = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        if (id <= 0) {
            f.put("createTime", System.currentTimeMillis());
            f.put("collectType", in.containsKey("collectType") ? in.get("collectType") : 1);
            f.put("status", 1);
        }
        f.put("updateTime", now);
        f.put("communityName", community.get("name"));
        JSONObject system = st.find("systems", "id", community.get("system_id"));
        f.put("systemName", system == null ? null : system.get("enterprise_name"));
        f.put("collectionUserId", c.user().get("id"));
        f.put("collectionUserName", c.user().get("name"));
        JSONObject info = f.getJSONObject("placeInfo");
        if (info != null) {
            info.put("placeId", f.get("id"));
        }
        JSONObject data = new JSONObject();
        data.put("id", f.get("id"));
        return data;
    }

    // ---------------------------------------------------------------- map and systems

    /** The risk of a group of places: the highest one, and how many places are at each level. */
    static void putRisk(JSONObject target, List<JSONObject> places) {
        int worst = RISKS.length;
        int value = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject p : places) {
            int i = riskIndex(p.getString("risk_danger_description"));
            worst = Math.min(worst, i);
            value = Math.max(value, p.getIntValue("risk_danger"));
            counts.merge(RISKS[i], 1, Integer::sum);
        }
        if (worst < RISKS.length) {
            target.put("risk_danger", value);
            target.put("risk_danger_description", RISKS[worst]);
            target.put("risk_danger_level", RISK_LEVELS[worst]);
            target.put("risk_danger_color", RISK_COLORS[worst]);
        }
        target.put("risk_danger_count", counts);
    }

    static JSONObject communityArea(Store st, JSONObject com) {
        Object id = com.get("id");
        JSONObject a = new JSONObject(true);
        a.put("community_id", id);
        a.put("community_name", com.get("name"));
        for (String k : new String[]{"latitude", "longitude", "leading_name", "leading_mobile", "scope", "points", "system_id"}) {
            a.put(k, com.get(k));
        }
        a.put("opacity", "60");
        List<JSONObject> places = where(st, "places", "community_id", id);
        int risky = 0;
        for (JSONObject p : places) {
            risky += openDangers(st, p.get("id")) > 0 ? 1 : 0;
        }
        a.put("place_num", places.size());
        a.put("place_risk", risky);
        List<JSONObject> facilities = where(st, "infopfs", "communityId", id);
        int broken = 0;
        for (JSONObject f : facilities) {
            broken += f.getIntValue("status") == 1 ? 0 : 1;
        }
        a.put("public_num", facilities.size());
        a.put("public_risk", broken);
        putRisk(a, places);
        return a;
    }

    /** The streets under the user's system, each with its communities and its overall risk (DistrictArea). */
    static Object districts(StubServer.Call c) {
        Store st = c.store();
        JSONArray out = new JSONArray();
        for (JSONObject system : where(st, "systems", "parent_id", c.user().getIntValue("system_id"))) {
            JSONArray items = new JSONArray();
            for (JSONObject com : where(st, "communities", "system_id", system.get("id"))) {
                items.add(0, communityArea(st, com));
            }
            JSONObject evaluation = new JSONObject(true);
            evaluation.put("name", system.get("enterprise_name"));
            evaluation.put("opacity", "60");
            putRisk(evaluation, where(st, "places", "system_id", system.get("id")));
            JSONObject district = new JSONObject(true);
            district.put("system", children(system));
            district.put("items", items);
            district.put("risk_danger_count", evaluation.remove("risk_danger_count"));
            district.put("evaluation", evaluation);
            out.add(0, district);
        }
        return out;
    }

    /** Grid workers and users who have sent their position, by name. */
    static Object people(StubServer.Call c) {
        JSONArray out = new JSONArray();
        List<Object> all = new ArrayList<>(c.store().list("grid_people"));
        all.addAll(c.store().list("users"));
        for (Object o : all) {
            JSONObject u = (JSONObject) o;
            if (u.get("latitude") != null && u.get("longitude") != null && matches(u, c.param("name"), "name")) {
                JSONObject person = u.clone();
                person.remove("password");
                person.remove("token");
                person.remove("menus");
                out.add(person);
            }
        }
        return out;
    }

    /** The emergency shelters of a community by name (AreaPublicDanger): each one's point, and its scope where drawn. */
    static Object shelters(StubServer.Call c) {
        Integer community = filterId(c, "community_id");
        JSONArray points = new JSONArray();
        JSONArray scopes = new JSONArray();
        for (JSONObject f : where(c.store(), "infopfs", "product", "应急避难场所")) {
            JSONObject info = f.getJSONObject("placeInfo");
            if (info == null || community != null && community != f.getIntValue("communityId") || !matches(f, c.param("name"), "name", "address")) {
                continue;
            }
            JSONObject point = new JSONObject(true);
            point.put("id", f.get("id"));
            point.put("categoryIcon", "http://" + c.header("Host") + "/files/" + f.getString("categoryIcon"));
            point.put("latitude", info.get("latitude"));
            point.put("longitude", info.get("longitude"));
            points.add(point);
            if (has(info.getString("mapScope"))) {
                JSONArray corners = new JSONArray();
                for (String corner : info.getString("mapScope").split(";")) {
                    JSONObject p = new JSONObject(true);
                    p.put("lat", Double.valueOf(corner.split(",")[0]));
                    p.put("lng", Double.valueOf(corner.split(",")[1]));
                    corners.add(p);
                }
                JSONObject scope = new JSONObject(true);
                scope.put("id", f.get("id"));
                scope.put("points", corners);
                scopes.add(scope);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("listPoint", points);
        out.put("listScope", scopes);
        return out;
    }

    /** Places in the map's bounds, by community, street (system), category, risk and name (AreaPlace). */
    static Object mapPlaces(StubServer.Call c) {
        Integer community = filterId(c, "community_id");
        Integer system = filterId(c, "system_id");
        Integer category = filterId(c, "category_id");
        String risk = c.param("risk_danger_level");
        JSONArray out = new JSONArray();
        for (Object o : c.store().list("places")) {
            JSONObject p = (JSONObject) o;
            double lat = p.getDoubleValue("latitude");
            double lng = p.getDoubleValue("longitude");
            if (has(c.param("min_latitude")) && (lat < Double.parseDouble(c.param("min_latitude")) || lat > Double.parseDouble(c.need("max_latitude"))
                    || lng < Double.parseDouble(c.need("min_longitude")) || lng > Double.parseDouble(c.need("max_longitude")))) {
                continue;
            }
            if ((community == null || community == p.getIntValue("community_id")) && (system == null || system == p.getIntValue("system_id"))
                    && (category == null || category == p.getIntValue("category_id"))
                    && (!has(risk) || risk.equals(p.getString("risk_danger_level")) || risk.equals(p.getString("risk_danger_description")))
                    && matches(p, c.param("place_name"), "name")) {
                out.add(areaPlace(c.store(), p));
            }
        }
        return out;
    }

    static JSONObject areaPlace(Store st, JSONObject p) {
        Object id = p.get("id");
        JSONObject safety = p.getJSONObject("safety") != null ? p.getJSONObject("safety") : p.getJSONObject("security_school");
        safety = safety == null ? new JSONObject() : safety;
        JSONObject b = p.getJSONObject("business") == null ? new JSONObject() : p.getJSONObject("business");
        List<JSONObject> dangers = where(st, "place_dangers", "ref_place_id", id);
        int supervised = 0;
        List<String> points = new ArrayList<>();
        for (JSONObject d : dangers) {
            supervised += "隐患督办".equals(d.getString("status")) ? 1 : 0;
            if (!points.contains(d.getString("risk_point"))) {
                points.add(d.getString("risk_point"));
            }
        }
        JSONObject a = new JSONObject(true);
        a.put("place_id", id);
        a.put("name", p.get("name"));
        a.put("latitude", p.get("latitude"));
        a.put("longitude", p.get("longitude"));
        a.put("business_name", b.get("name"));
        a.put("business_address", b.get("business_address"));
        a.put("second_category", p.get("category"));
        a.put("community_name", p.get("community_name"));
        a.put("security_name", safety.get("security_name"));
        a.put("security_mobile", safety.get("security_mobile"));
        a.put("total_risks_count", dangers.size());
        a.put("fixed_risks_count", dangers.size() - openDangers(st, id));
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("place_id", id);
        e.put("accident", where(st, "accidents", "ref_place_id", id).size());
        e.put("punishment", where(st, "punishments", "ref_place_id", id).size());
        e.put("factor", points.size());
        e.put("supervise", supervised);
        e.put("risk_danger", p.get("risk_danger"));
        e.put("risk_danger_description", p.get("risk_danger_description"));
        e.put("risk_danger_level", p.get("risk_danger_level"));
        e.put("duty_person", safety.containsKey("main_name") ? safety.get("main_name") : safety.get("principal"));
        e.put("duty_person_mobile", safety.containsKey("main_mobile") ? safety.get("main_mobile") : safety.get("principal_mobile"));
        a.put("evaluation", e);
        return a;
    }

    static JSONObject children(JSONObject system) {
        JSONObject s = new JSONObject(true);
        s.put("id", system.get("id"));
        s.put("enterprise_name", system.get("enterprise_name"));
        return s;
    }

    /** The systems (streets) directly under a system (RespSystem). */
    static Object children(Store st, int systemId) {
        JSONArray out = new JSONArray();
        for (JSONObject s : where(st, "systems", "parent_id", systemId)) {
            out.add(0, children(s));
        }
        return out;
    }

    // ---------------------------------------------------------------- statistics, from the places, ledgers, checks and accidents

    /**
     * Whether a record of this place, made at this time (null: any), is in the statistics' filter:
     * the place's system (street) and the picked days, the end day whole.
     */
    static boolean inFilter(StubServer.Call c, Object placeId, Long t) {
        JSONObject p = c.store().find("places", "id", placeId);
        Integer system = filterId(c, "system_id");
        Long end = time(c, "end_time");
        return (system == null || (p != null && system == p.getIntValue("system_id")))
                && (t == null || within(t, time(c, "start_time"), end == null ? null : end + 24 * 3600 * 1000L - 1));
    }

    /** Per community: open (未整改) and corrected (已整改) dangers (CommunityRiskStatistic). */
    static Object subitems(StubServer.Call c) {
        Store st = c.store();
        JSONArray out = new JSONArray();
        Integer system = filterId(c, "system_id");
        for (Object o : st.list("communities")) {
            JSONObject com = (JSONObject) o;
            if (system != null && system != com.getIntValue("system_id")) {
                continue;
            }
            int open = 0;
            int done = 0;
            for (JSONObject p : where(st, "places", "community_id", com.get("id"))) {
                for (JSONObject d : where(st, "place_dangers", "ref_place_id", p.get("id"))) {
                    if (inFilter(c, p.get("id"), d.getLongValue("create_time"))) {
                        open += CORRECTED.equals(d.getString("status")) ? 0 : 1;
                        done += CORRECTED.equals(d.getString("status")) ? 1 : 0;
                    }
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("item_name", com.get("name"));
            item.put("danger_place_count", open);
            item.put("check_count", done);
            out.add(item);
        }
        return out;
    }

    static Object center(StubServer.Call c) {
        Store st = c.store();
        int dangers = 0;
        int ok = 0;
        int todayDangers = 0;
        int todayOk = 0;
        for (Object o : st.list("place_dangers")) {
            JSONObject d = (JSONObject) o;
            if (!inFilter(c, d.get("ref_place_id"), d.getLongValue("create_time"))) {
                continue;
            }
            boolean corrected = CORRECTED.equals(d.getString("status"));
            dangers++;
            ok += corrected ? 1 : 0;
            todayDangers += today(d.getLongValue("create_time")) ? 1 : 0;
            todayOk += corrected && today(d.getLongValue("correct_time")) ? 1 : 0;
        }
        int checks = 0;
        int selfChecks = 0;
        for (Object o : st.list("place_checks")) {
            if (!inFilter(c, ((JSONObject) o).get("place_id"), ((JSONObject) o).getLongValue("check_time"))) {
                continue;
            }
            String type = ((JSONObject) o).getString("check_type");
            checks += "self".equals(type) ? 0 : 1;
            selfChecks += "self".equals(type) ? 1 : 0;
        }
        JSONObject data = new JSONObject(true);
        int places = 0;
        for (Object o : st.list("places")) {
            places += inFilter(c, ((JSONObject) o).get("id"), null) ? 1 : 0;
        }
        data.put("place_num", places);
        data.put("check_num", checks);
        data.put("self_check_num", selfChecks);
        data.put("danger_num", dangers);
        data.put("ok_danger_num", ok);
        data.put("no_danger_num", dangers - ok);
        data.put("handle_rate", dangers == 0 ? 0 : ok * 100 / dangers);
        data.put("today_danger_num", todayDangers);
        data.put("today_ok_danger_num", todayOk);
        return data;
    }

    /** Checks, self checks, rechecks and dangers per month, for the last six months that have any. */
    static Object monthly(StubServer.Call c) {
        Store st = c.store();
        TreeMap<String, JSONObject> months = new TreeMap<>();
        for (Object o : st.list("place_checks")) {
            JSONObject check = (JSONObject) o;
            if (!inFilter(c, check.get("place_id"), check.getLongValue("check_time"))) {
                continue;
            }
            String type = check.getString("check_type");
            String key = "self".equals(type) ? "self_check_count" : "recheck".equals(type) ? "recheck_count" : "check_count";
            month(months, check.getLongValue("check_time")).merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
        }
        for (Object o : st.list("place_dangers")) {
            if (!inFilter(c, ((JSONObject) o).get("ref_place_id"), ((JSONObject) o).getLongValue("create_time"))) {
                continue;
            }
            month(months, ((JSONObject) o).getLongValue("create_time")).merge("danger_count", 1, (a, b) -> (Integer) a + (Integer) b);
        }
        JSONArray out = new JSONArray();
        out.addAll(months.values());
        return out.subList(Math.max(0, out.size() - 6), out.size());
    }

    static JSONObject month(TreeMap<String, JSONObject> months, long millis) {
        String key = format("yyyy-MM", millis);
        if (!months.containsKey(key)) {
            JSONObject m = new JSONObject(true);
            m.put("year_month", key);
            m.put("month", Integer.parseInt(format("M", millis)));
            for (String k : new String[]{"check_count", "self_check_count", "recheck_count", "danger_count"}) {
                m.put(k, 0);
            }
            months.put(key, m);
        }
        return months.get(key);
    }

    /** Dangers by level (1 重大隐患, 2 一般隐患): all, corrected and open (RiskLevelStatistic). */
    static Object dangerLevels(StubServer.Call c) {
        JSONArray out = new JSONArray();
        for (int level = 1; level <= 2; level++) {
            int total = 0;
            int ok = 0;
            for (Object o : c.store().list("place_dangers")) {
                JSONObject d = (JSONObject) o;
                if (d.getIntValue("danger_level") == level && inFilter(c, d.get("ref_place_id"), d.getLongValue("create_time"))) {
                    total++;
                    ok += CORRECTED.equals(d.getString("status")) ? 1 : 0;
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("danger_level", level);
            item.put("total_danger_num", total);
            item.put("ok_danger_num", ok);
            item.put("no_danger_num", total - ok);
            out.add(item);
        }
        return out;
    }

    /** The risk parts or points with the most dangers, at most limit of them (RiskPart, RiskDanger). */
    static Object countDangers(StubServer.Call c, String field) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object o : c.store().list("place_dangers")) {
            JSONObject d = (JSONObject) o;
            if (inFilter(c, d.get("ref_place_id"), d.getLongValue("create_time"))) {
                counts.merge(d.getString(field), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(sorted.size(), c.intParam("limit", 5)))) {
            JSONObject item = new JSONObject(true);
            item.put(field, e.getKey());
            item.put("danger_num", e.getValue());
            out.add(item);
        }
        return out;
    }

    /** Accidents by type, in the time range and system when given (AccidentTypeStatistic). */
    static Object accidentTypes(StubServer.Call c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object o : c.store().list("accidents")) {
            JSONObject a = (JSONObject) o;
            if (inFilter(c, a.get("ref_place_id"), parse("yyyy-MM-dd", a.getString("accident_date")))) {
                counts.merge(a.getString("type"), 1, Integer::sum);
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("name", e.getKey());
            item.put("count", e.getValue());
            out.add(item);
        }
        return out;
    }

    // ---------------------------------------------------------------- supervision list by page

    /** The Check area's supervisions, by creation time, system, status and keyword. */
    static Object supervises(StubServer.Call c) {
        Long start = time(c, "start_time");
        Long end = time(c, "end_time");
        Integer system = filterId(c, "system_id");
        String status = c.param("status");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : where(c.store(), SUPERVISES, null, null)) {
            JSONObject s = CheckEndpoints.supervisionView(c, x);
            // the row names the place's street
            JSONObject street = c.store().find("systems", "id", s.get("system_id"));
            s.put("system_name", street == null ? s.get("system_name") : street.get("enterprise_name"));
            Date created = s.getDate("create_time");
            if ((created == null || within(created.getTime(), start, end)) && (system == null || system == s.getIntValue("system_id"))
                    && (!has(status) || status.equals(s.getString("supervise_staus")) || status.equals(s.getString("danger_status")))
                    && matches(s, c.param("query"), "place_name", "business_name", "description")) {
                out.add(s);
            }
        }
        return page(out, c);
    }

    // ---------------------------------------------------------------- documents

    static Object documentCategories(StubServer.Call c) {
        JSONArray out = new JSONArray();
        for (Object o : c.store().list("document_categories")) {
            JSONObject cat = (JSONObject) o;
            JSONObject item = cat.clone();
            item.put("count", where(c.store(), "documents", "category_id", cat.get("id")).size());
            out.add(item);
        }
        return out;
    }

    /**
     * Documents whose name, standard or chapters hold the query; mandatory=true keeps only the
     * mandatory clauses (强条). With none_chapter the chapters come without their text.
     */
    static Object searchDocuments(StubServer.Call c) {
        String query = c.param("query");
        boolean mandatory = Boolean.parseBoolean(c.param("mandatory"));
        boolean noText = Boolean.parseBoolean(c.param("none_chapter"));
        Integer category = filterId(c, "category_id");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store().list("documents")) {
            JSONObject doc = (JSONObject) o;
            if (category != null && category != doc.getIntValue("category_id")) {
                continue;
            }
            boolean docMatches = matches(doc, query, "name", "standard");
            JSONArray chapters = new JSONArray();
            for (Object ch : doc.getJSONArray("chapters")) {
                JSONObject chapter = (JSONObject) ch;
                if ((!mandatory || chapter.getBooleanValue("mandatory")) && (docMatches || matches(chapter, query, "title", "content"))) {
                    JSONObject item = chapter.clone();
                    if (noText) {
                        item.remove("content");
                    }
                    chapters.add(item);
                }
            }
            if (!chapters.isEmpty()) {
                JSONObject item = doc.clone();
                item.put("chapters", chapters);
                out.add(item);
            }
        }
        return page(out, c);
    }

    /** A document with its chapters; the highlight text is marked in red in the chapters' HTML. */
    static Object document(StubServer.Call c) {
        JSONObject doc = found(c.store().find("documents", "id", c.group(1))).clone();
        String highlight = c.param("highlight");
        JSONArray chapters = new JSONArray();
        for (Object ch : doc.getJSONArray("chapters")) {
            JSONObject chapter = ((JSONObject) ch).clone();
            if (has(highlight)) {
                chapter.put("content", chapter.getString("content").replace(highlight.trim(),
                        "<span style=\"color:#ff0000\">" + highlight.trim() + "</span>"));
            }
            chapters.add(chapter);
        }
        doc.put("chapters", chapters);
        return doc;
    }

    // ---------------------------------------------------------------- instruments

    static JSONObject instrumentView(StubServer.Call c, JSONObject ins) {
        Store st = c.store();
        JSONObject v = ins.clone();
        JSONObject p = st.find("places", "id", ins.get("place_id"));
        v.put("place_name", p == null ? null : p.get("name"));
        v.put("instrument_url", fileUrl(c, ins.getString("instrument_url")));
        return v;
    }

    /** The address the files/ endpoint serves a stored file path at. */
    static String fileUrl(StubServer.Call c, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : "http://" + c.header("Host") + "/files/" + path;
    }

    /** A stored file: a one-page PDF naming the file, a place's QR code, a picture, a video's header, or the bytes of an app package. */
    static Object file(StubServer.Call c) {
        String path = c.group(1);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith(".apk")) {
            return ("PK\u0003\u0004" + name).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        if (path.startsWith("qrcode/")) {
            JSONObject place = found(c.store().find("places", "id", name.substring(0, name.indexOf('.'))));
            return qrCode("http://" + c.header("Host") + "/place?uniq_code=" + (has(place.getString("uniq_code")) ? place.get("uniq_code") : place.get("id")));
        }
        if (path.endsWith(".mp4")) {
            // the file type box of an MP4, with no frames (the stand-in player plays none)
            return "\u0000\u0000\u0000\u0018ftypisom\u0000\u0000\u0002\u0000isommp41".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            // a map marker's icon or a photo: a small blue square
            return java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNQn/mfJMQwqmFUw/DVAADLFb8QKNfLZAAAAABJRU5ErkJggg==");
        }
        if (!path.endsWith(".pdf")) {
            throw StubServer.fail("文件不存在");
        }
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /Contents 4 0 R >> endobj\n"
                + "4 0 obj << >> stream\nBT (" + name + ") Tj ET\nendstream endobj\n%%EOF\n")
                .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A PNG of the QR code that holds the text. */
    static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Instruments the user issued, by type and creation time (RespInstrument). */
    static Object instruments(StubServer.Call c) {
        Integer type = filterId(c, "instrument_type");
        Long start = time(c, "start_time");
        Long end = time(c, "end_time");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ins : where(c.store(), "instruments", "operator_id", c.user().get("id"))) {
            if ((type == null || type == ins.getIntValue("instrument_type"))
                    && within(parse("yyyy-MM-dd HH:mm:ss", ins.getString("create_time")), start, end)) {
                out.add(instrumentView(c, ins));
            }
        }
        return page(out, c);
    }

    /** Instruments sent to the user's own place (查收文书), by type and keyword (RespInstrumentList). */
    static Object placeInstruments(StubServer.Call c) {
        String placeId = c.user().getString("place_id");
        if (!has(placeId)) {
            throw StubServer.fail("您还没有绑定场所");
        }
        Integer type = filterId(c, "instrument_type");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ins : where(c.store(), "instruments", "place_id", placeId)) {
            JSONObject v = instrumentView(c, ins);
            if ((type == null || type == ins.getIntValue("instrument_type"))
                    && matches(v, c.param("keyword"), "instrument_no", "place_name", "checkers", "task_name")) {
                out.add(v);
            }
        }
        return page(out, c);
    }

    static Object instrument(StubServer.Call c) {
        JSONObject ins = c.store().find("instruments", "uuid", c.group(1));
        return instrumentView(c, found(ins != null ? ins : c.store().find("instruments", "id", c.group(1))));
    }

    // ---------------------------------------------------------------- share codes and licence recognition

    /** A share code for a place's document; the same document and source keep their code. */
    static Object shareCode(StubServer.Call c) {
        String no = c.need("instrument_no");
        JSONObject place = found(c.store().find("places", "id", c.need("place_id")));
        String source = c.param("source");
        JSONObject share = null;
        for (JSONObject s : where(c.store(), "shares", "instrument_no", no)) {
            if (place.getString("id").equals(s.getString("place_id")) && java.util.Objects.equals(source, s.getString("source"))) {
                share = s;
            }
        }
        if (share == null) {
            share = new JSONObject(true);
            share.put("code", Store.newToken().substring(0, 12));
            share.put("instrument_no", no);
            share.put("place_id", place.get("id"));
            share.put("source", source);
            c.store().add("shares", "id", share);
        }
        JSONObject data = new JSONObject();
        data.put("url", "http://" + c.header("Host") + "/api/check2/share/" + share.getString("code"));
        return data;
    }

    /** What a share code opens: the document number, its place and the document's address when known. */
    static Object share(StubServer.Call c) {
        JSONObject share = found(c.store().find("shares", "code", c.group(1))).clone();
        JSONObject ins = c.store().find("instruments", "instrument_no", share.get("instrument_no"));
        share.put("instrument_url", ins == null ? null : ins.get("instrument_url"));
        return share;
    }

    /** The fields held for the picture's file name (the stand-in reads no pixels). */
    static Object recognize(StubServer.Call c) {
        String url = c.need("url");
        String name = url.substring(url.lastIndexOf('/') + 1);
        JSONObject held = null;
        for (Object o : c.store().list("ocr_licenses")) {
            String image = ((JSONObject) o).getString("image");
            // the gallery's compressed copy keeps the picture's name (license-business_compress.jpg)
            if (name.startsWith(image.substring(0, image.lastIndexOf('.')))) {
                held = (JSONObject) o;
            }
        }
        if (held == null) {
            throw StubServer.fail("未能识别证照信息，请重新拍摄");
        }
        String type = c.param("type");
        if (has(type) && !type.equals(held.getString("type"))) {
            throw StubServer.fail("证照类型不符");
        }
        return held.getJSONObject("fields").clone();
    }
}
