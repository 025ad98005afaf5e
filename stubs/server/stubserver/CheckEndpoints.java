// Part of the stand-in backend: the endpoints of the Check area (see Endpoints): check tasks and
// places, checking a place (schedule, template, results, record, report), QR codes and place
// statistics, danger correction, rechecks, danger histories and supervision.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

class CheckEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(StubServer s) {
        checks(s);
        places(s);
        dangers(s);
        rechecks(s);
        supervision(s);
        // the documents the check and recheck answers point at
        s.open("GET", "files/check/([\\w-]+)\\.html", c -> byId(c, "check_documents", "no", c.group(1)).getString("html"));
    }

    /**
     * Every handler runs with the store locked, as most read and change several items. The answer
     * is copied out whole, so that an item met twice is written twice, not as a "$ref".
     */
    private static void on(StubServer s, String method, String path, StubServer.Handler h) {
        s.on(method, path, c -> {
            synchronized (c.store()) {
                Object data = h.handle(c);
                return data instanceof JSON ? JSON.parse(JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect,
                        SerializerFeature.WriteMapNullValue)) : data;
            }
        });
    }

    // ---------------------------------------------------------------- check tasks and checking

    private static void checks(StubServer s) {
        on(s, "POST", "api/check/tasks/plan", c -> page(filter(c.store().list("check_plans"),
                p -> p.getIntValue("user_id") == uid(c)), c, p -> {
                    // done (1) once every place of the plan has its check submitted
                    JSONObject v = p.clone();
                    v.put("status", checked(c, p.get("id")) == p.getJSONArray("place_ids").size() ? 1 : 0);
                    return v;
                }));
        on(s, "GET", "api/check/tasks/plan/(\\d+)", c -> {
            JSONObject plan = byId(c, "check_plans", "id", c.group(1));
            JSONArray out = new JSONArray();
            for (Object placeId : plan.getJSONArray("place_ids")) {
                out.add(taskView(c, taskOf(c, placeId, plan.get("id"))));
            }
            return out;
        });
        on(s, "DELETE", "api/check/tasks/plan/(\\d+)", c -> {
            JSONObject t = first(filter(c.store().list("check_tasks"), x -> x.getString("plan_id").equals(c.group(1))
                    && x.getIntValue("user_id") == uid(c) && !"plan".equals(x.getString("type"))));
            if (t == null) {
                throw StubServer.fail("记录不存在");
            }
            if (t.getIntValue("schedule") == 3) {
                throw StubServer.fail("已完成的检查不能删除");
            }
            c.store().list("check_tasks").remove(t);
            return null;
        });
        // random checks (and a place user's self checks) are the user's own tasks, newest first
        on(s, "POST", "api/check/tasks/random", c -> page(newest(filter(c.store().list("check_tasks"),
                t -> t.getIntValue("user_id") == uid(c) && !"plan".equals(t.getString("type"))), "sort"), c, t -> taskView(c, t)));
        on(s, "POST", "api/check/random", c -> {
            JSONObject place = place(c, c.need("place_id"));
            JSONObject t = first(filter(c.store().list("check_tasks"), x -> x.getIntValue("user_id") == uid(c)
                    && "random".equals(x.getString("type")) && x.getString("place_id").equals(place.getString("id"))
                    && x.getIntValue("schedule") != 3));
            if (t == null) {
                t = newTask(c, place.get("id"), null, "random");
            }
            t.put("sort", c.store().newId());
            return taskView(c, t);
        });
        on(s, "GET", "api/check2/sendSms/(\\w+)", c -> {
            JSONObject place = place(c, c.group(1));
            JSONObject t;
            if (place.getString("id").equals(c.user().getString("place_id"))) {
                // a place's own user starts (or goes back to) its self check
                t = first(filter(c.store().list("check_tasks"), x -> "self".equals(x.getString("type"))
                        && x.getString("place_id").equals(place.getString("id")) && x.getIntValue("schedule") != 3));
                if (t == null) {
                    t = newTask(c, place.get("id"), null, "self");
                }
                t.put("sort", c.store().newId());
            } else {
                t = first(newest(filter(c.store().list("check_tasks"), x -> x.getString("place_id").equals(place.getString("id"))), "id"));
                if (t == null) {
                    throw StubServer.fail("该场所暂无检查任务");
                }
            }
            JSONObject sms = new JSONObject();
            sms.put("place_id", place.get("id"));
            sms.put("task_id", t.get("id"));
            sms.put("mobile", info(c, place).getString("main_mobile"));
            sms.put("user_id", uid(c));
            sms.put("create_time", now());
            c.store().add("check_sms", "id", sms);
            return taskView(c, t);
        });
        on(s, "POST", "api/check/start", c -> {
            JSONObject t = taskOf(c, c.need("place_id"), c.need("plan_id"));
            if (t.get("start_check_time") == null) {
                t.put("start_check_time", now());
            }
            return null;
        });
        on(s, "GET", "api/v3/check/schedule", c -> record(c, taskOf(c, c.need("place_id"), c.need("plan_id"))));
        on(s, "GET", "api/v3/check/place/template/(\\d+)", CheckEndpoints::template);
        on(s, "POST", "api/v3/check/saveResult", CheckEndpoints::saveResult);
        on(s, "POST", "api/v3/check/instrumentPreview", c -> {
            JSONObject t = taskOf(c, c.need("place_id"), c.need("plan_id"));
            return checkHtml(c, t, c.body(), "现场检查记录（预览）");
        });
        on(s, "POST", "api/v3/check/finishSubmit", CheckEndpoints::finishSubmit);
        on(s, "GET", "api/check2/notifyPlace", c -> {
            JSONObject t = first(filter(c.store().list("check_tasks"), x -> x.getString("place_id").equals(c.need("place_id"))
                    && x.getString("plan_id").equals(c.need("task_plan_id"))));
            if (t == null) {
                throw StubServer.fail("检查任务不存在");
            }
            if (t.getIntValue("schedule") != 3) {
                throw StubServer.fail("检查尚未完成");
            }
            JSONObject params = new JSONObject();
            params.put("place_id", t.get("place_id"));
            params.put("plan_id", t.get("plan_id"));
            for (JSONObject u : placeUsers(c, t.get("place_id"))) {
                TaskEndpoints.notify(c.store(), u.get("id"), "check_result", "检查结果通知",
                        info(c, place(c, t.get("place_id"))).getString("place_name") + "的安全检查已完成，请查看检查结果并按期整改", params);
            }
            t.put("notified", 1);
            return null;
        });
    }

    /** The task of a place under a plan; a plan's place gets its task on first use. */
    private static JSONObject taskOf(StubServer.Call c, Object placeId, Object planId) {
        JSONObject t = first(filter(c.store().list("check_tasks"), x -> x.getString("place_id").equals(placeId.toString())
                && x.getString("plan_id").equals(planId.toString())));
        if (t != null) {
            return t;
        }
        JSONObject plan = c.store().find("check_plans", "id", planId);
        if (plan == null) {
            plan = c.store().find("task_plans", "id", planId);
        }
        if (plan == null || !has(plan.getJSONArray("place_ids"), placeId)) {
            throw StubServer.fail("检查任务不存在");
        }
        return newTask(c, Integer.valueOf(placeId.toString()), Integer.valueOf(planId.toString()), "plan");
    }

    private static JSONObject newTask(StubServer.Call c, Object placeId, Object planId, String type) {
        JSONObject t = new JSONObject();
        t.put("place_id", placeId);
        t.put("type", type);
        t.put("user_id", uid(c));
        t.put("scope", "PARENT_CHECK".equals(c.user().getString("user_type")) ? 1 : 0);
        t.put("check_status", 0);
        t.put("schedule", 1);
        t.put("create_time", now());
        c.store().add("check_tasks", "id", t);
        // a random or self check is its own plan
        t.put("plan_id", planId == null ? t.get("id") : planId);
        t.put("sort", t.get("id"));
        return t;
    }

    /** A task as RespCheckPlace reads it. */
    private static JSONObject taskView(StubServer.Call c, JSONObject t) {
        JSONObject p = info(c, place(c, t.get("place_id")));
        List<JSONObject> records = newest(filter(c.store().list("check_records"), r -> r.getString("place_id").equals(p.getString("id"))), "id");
        JSONObject v = new JSONObject();
        v.put("id", t.get("id"));
        v.put("place_id", t.get("place_id"));
        v.put("plan_id", t.get("plan_id"));
        v.put("name", p.get("place_name"));
        v.put("category_id", p.get("category_id"));
        v.put("category", p.get("second_category"));
        v.put("check_status", t.get("check_status"));
        v.put("check_time", t.get("check_time"));
        v.put("start_check_time", t.get("start_check_time"));
        v.put("address", p.get("business_address"));
        v.put("business_status", p.get("business_status"));
        v.put("check_count", records.size());
        v.put("recent_check_time", records.isEmpty() ? null : records.get(0).get("check_time_end"));
        v.put("community_name", p.get("community_name"));
        v.put("company_name", p.get("business_name"));
        v.put("result_instrument_no", t.get("result_instrument_no"));
        return v;
    }

    /** The check of a task as RespCheckRecord reads it. */
    private static JSONObject record(StubServer.Call c, JSONObject t) {
        JSONObject place = place(c, t.get("place_id"));
        JSONArray conds = t.getJSONArray("conditions") == null ? new JSONArray() : t.getJSONArray("conditions");
        JSONObject r = new JSONObject();
        r.put("schedule", t.getIntValue("schedule"));
        r.put("have_risk", !conds.isEmpty());
        r.put("check", checkView(c, t));
        r.put("place", info(c, place));
        r.put("list_connect", contacts(c, place));
        String[][] groups = {{"standard_category_check", "category"}, {"standard_special_check", "special"},
                {"custom_check", "custom"}, {"other_check", "other"}};
        for (String[] g : groups) {
            r.put(g[0], filter(conds, x -> g[1].equals(x.getString("group"))));
        }
        List<JSONObject> records = newest(filter(c.store().list("check_records"), x -> x.getString("place_id").equals(place.getString("id"))), "id");
        r.put("lately_check_time", records.isEmpty() ? null : records.get(0).get("check_time_end"));
        r.put("correct_deadline", t.get("correct_deadline"));
        return r;
    }

    /** RespDangerCheck: id is the plan, check_id the place (the app keys its drafts by them). */
    private static JSONObject checkView(StubServer.Call c, JSONObject t) {
        JSONArray checkers = t.getJSONArray("checkers");
        if (checkers == null) {
            checkers = new JSONArray();
            checkers.add(t.getString("user_id"));
        }
        JSONArray names = new JSONArray();
        for (Object id : checkers) {
            names.add(userName(c, id));
        }
        JSONObject plan = c.store().find("check_plans", "id", t.get("plan_id"));
        JSONObject v = new JSONObject();
        v.put("id", t.get("plan_id"));
        v.put("check_id", t.get("place_id"));
        v.put("plan_id", t.get("plan_id"));
        v.put("task_id", t.get("id"));
        v.put("check_status", t.get("check_status"));
        v.put("check_time_start", t.get("start_check_time"));
        v.put("check_time_end", t.get("check_time"));
        v.put("create_time", t.get("create_time"));
        v.put("update_time", t.get("update_time"));
        v.put("checkers", JSON.toJSONString(strings(checkers)));
        v.put("checkers_user_name", names);
        v.put("checkers_image", JSON.toJSONString(t.getJSONArray("checkers_image") == null ? new JSONArray() : t.getJSONArray("checkers_image")));
        v.put("master_name", t.get("master_name"));
        v.put("master_mobile", t.get("master_mobile"));
        v.put("result_image", t.get("sign_image"));
        v.put("correct_deadline", t.get("correct_deadline"));
        v.put("result_instrument_no", t.get("result_instrument_no"));
        v.put("result_instrument_url", t.get("result_instrument_url"));
        v.put("operator", t.get("user_id"));
        v.put("latitude", t.getDoubleValue("latitude"));
        v.put("longitude", t.getDoubleValue("longitude"));
        int all = plan == null ? 1 : plan.getJSONArray("place_ids").size();
        int done = plan == null ? (t.getIntValue("schedule") == 3 ? 1 : 0) : checked(c, t.get("plan_id"));
        v.put("plan_check_all_count", all);
        v.put("plan_check_complete_count", done);
        v.put("result", new JSONArray());
        return v;
    }

    /** How many places of a plan have their check submitted. */
    private static int checked(StubServer.Call c, Object planId) {
        return filter(c.store().list("check_tasks"), x -> x.getString("plan_id").equals(planId.toString())
                && x.getIntValue("schedule") == 3).size();
    }

    /** The place's template (by its category, else the general one), with what was checked marked. */
    private static Object template(StubServer.Call c) {
        JSONObject place = place(c, c.group(1));
        JSONObject tpl = c.store().find("check_templates", "category_id", place.get("category_id"));
        if (tpl == null) {
            tpl = c.store().find("check_templates", "category_id", 0);
        }
        if (tpl == null) {
            throw StubServer.fail("该场所暂无检查模板");
        }
        JSONObject v = JSON.parseObject(tpl.toJSONString());
        v.remove("category_id");
        v.put("place_id", place.get("id"));
        JSONObject t = first(newest(filter(c.store().list("check_tasks"), x -> x.getString("place_id").equals(place.getString("id"))
                && x.getIntValue("schedule") != 3 && x.getIntValue("user_id") == uid(c)), "id"));
        JSONArray parts = t == null || t.getJSONArray("checked_parts") == null ? new JSONArray() : t.getJSONArray("checked_parts");
        JSONArray points = t == null || t.getJSONArray("checked_points") == null ? new JSONArray() : t.getJSONArray("checked_points");
        for (String key : new String[]{"standard_category_template", "standard_special_template"}) {
            for (Object o : v.getJSONArray(key)) {
                ((JSONObject) o).put("status", parts.contains(((JSONObject) o).getString("risk_part")) ? 1 : 0);
            }
        }
        for (Object o : v.getJSONArray("custom_template")) {
            ((JSONObject) o).put("status", points.contains(((JSONObject) o).getString("risk_point")) ? 1 : 0);
        }
        return v;
    }

    /** Stores what was checked; the items with a hazard become the conditions of the record. */
    private static Object saveResult(StubServer.Call c) {
        JSONObject b = c.body();
        JSONObject t = taskOf(c, c.need("place_id"), c.need("plan_id"));
        if (t.getIntValue("schedule") == 3) {
            throw StubServer.fail("该检查已完成");
        }
        JSONArray conds = new JSONArray();
        JSONArray parts = new JSONArray();
        JSONArray points = new JSONArray();
        for (String[] g : new String[][]{{"category", "category_template"}, {"special", "special_template"}}) {
            for (JSONObject part : items(b.get(g[1]))) {
                parts.add(str(part, "riskPart"));
                for (JSONObject point : items(part.containsKey("points") ? part.get("points") : part.get("factors"))) {
                    for (JSONObject d : items(point.get("factors"))) {
                        condition(c, t, conds, g[0], str(part, "riskPart"), str(point, "riskPoint"), d);
                    }
                }
            }
        }
        for (JSONObject point : items(b.get("custom_template"))) {
            points.add(str(point, "riskPoint"));
            for (JSONObject d : items(point.get("factors"))) {
                condition(c, t, conds, "custom", "自定义检查", str(point, "riskPoint"), d);
            }
        }
        List<JSONObject> others = items(b.get("other_template"));
        for (JSONObject o : others) {
            condition(c, t, conds, "other", str(o, "riskPart") == null ? "其他隐患" : str(o, "riskPart"), str(o, "riskPoint"), o);
        }
        if (parts.isEmpty() && points.isEmpty() && others.isEmpty()) {
            throw StubServer.fail("请至少完成一项检查");
        }
        t.put("conditions", conds);
        t.put("checked_parts", parts);
        t.put("checked_points", points);
        t.put("latitude", b.getDoubleValue("latitude"));
        t.put("longitude", b.getDoubleValue("longitude"));
        t.put("schedule", 2);
        // saved, not yet submitted: the lists show it 待提交 and open its result form
        t.put("check_status", 1);
        t.put("update_time", now());
        return null;
    }

    private static final String[] ITEM_KEYS = {"riskFactor", "checkContent", "accordingTo", "accordingToItem", "accordingToNo",
            "accidentType", "riskDangerLevel", "riskDangerDescription", "likelihood", "severity", "riskDanger", "dangerLevel",
            "templateId", "refCategoryId", "beforeImages", "afterImages", "haveRisk", "haveEmend", "emend", "remark"};

    /** One checked item with a hazard, as RespCheckCondition reads it (snake_case keys). */
    private static void condition(StubServer.Call c, JSONObject t, JSONArray conds, String group, String part, String point, JSONObject d) {
        if (intOf(d, "haveRisk") != 1) {
            return;
        }
        JSONObject x = new JSONObject();
        for (String k : ITEM_KEYS) {
            x.put(snake(k), get(d, k));
        }
        if (x.get("likelihood") == null) {
            x.put("likelihood", get(d, "likeLiHood"));
        }
        x.put("group", group);
        x.put("risk_part", part);
        x.put("risk_point", point);
        x.put("place_id", t.get("place_id"));
        x.put("plan_id", t.get("plan_id"));
        x.put("status", 1);
        conds.add(x);
    }

    /** Closes the check: the record, one danger per condition, the document. */
    private static Object finishSubmit(StubServer.Call c) {
        JSONObject b = c.body();
        JSONObject t = taskOf(c, c.need("place_id"), c.need("plan_id"));
        if (t.getIntValue("schedule") == 3) {
            throw StubServer.fail("该检查已完成");
        }
        if (t.getIntValue("schedule") != 2) {
            throw StubServer.fail("请先保存检查结果");
        }
        JSONArray checkers = b.getJSONArray("checkers");
        if (checkers == null || checkers.isEmpty()) {
            throw StubServer.fail("请选择检查人员");
        }
        List<JSONObject> corrects = items(b.get("corrects"));
        String deadline = time(b.getString("correct_deadline"));
        for (JSONObject x : corrects) {
            if (!immediate(x) && deadline == null) {
                throw StubServer.fail("请选择整改期限");
            }
        }
        boolean self = "self".equals(t.getString("type"));
        String now = now();
        JSONObject r = new JSONObject();
        r.put("task_id", t.get("id"));
        r.put("place_id", t.get("place_id"));
        r.put("plan_id", t.get("plan_id"));
        r.put("is_self", self ? 1 : 0);
        r.put("check_type", self ? 4 : "PARENT_CHECK".equals(c.user().getString("user_type")) ? 2 : 1);
        r.put("check_source", self ? "自查" : "局检查");
        r.put("operator", uid(c));
        JSONArray ids = new JSONArray();
        JSONArray names = new JSONArray();
        for (Object id : checkers) {
            ids.add(Integer.valueOf(id.toString()));
            names.add(userName(c, id));
        }
        r.put("checkers", ids);
        r.put("checker_names", names);
        r.put("check_time_start", t.get("start_check_time") == null ? t.get("create_time") : t.get("start_check_time"));
        r.put("check_time_end", now);
        r.put("create_time", now);
        r.put("update_time", now);
        c.store().add("check_records", "id", r);
        String no = "JC" + now.substring(0, 10).replace("-", "") + "-" + r.get("id");
        r.put("result_instrument_no", no);
        // the app shows the check document in its PDF view too
        r.put("result_instrument_url", docUrl(c, no).replace(".html", ".pdf"));
        JSONArray dangerIds = new JSONArray();
        for (JSONObject x : corrects) {
            dangerIds.add(newDanger(c, r, x, deadline).get("id"));
        }
        r.put("danger_ids", dangerIds);
        t.put("checkers", strings(checkers));
        t.put("checkers_image", b.getJSONArray("checkers_image"));
        t.put("master_name", b.get("master_name"));
        t.put("master_mobile", b.get("master_mobile"));
        t.put("sign_image", b.get("sign_image"));
        t.put("correct_deadline", deadline);
        t.put("conditions", decided(corrects, t));
        t.put("check_status", 1);
        t.put("schedule", 3);
        t.put("check_time", now);
        t.put("update_time", now);
        t.put("record_id", r.get("id"));
        t.put("result_instrument_no", no);
        t.put("result_instrument_url", r.get("result_instrument_url"));
        // a place of a task plan counts as checked there
        JSONObject tp = c.store().find("task_plans", "id", t.get("plan_id"));
        if (tp != null && tp.getJSONArray("checked_ids") != null && !has(tp.getJSONArray("checked_ids"), t.get("place_id"))) {
            tp.getJSONArray("checked_ids").add(t.getInteger("place_id"));
        }
        document(c, no, "现场检查记录", checkHtml(c, t, b, "现场检查记录 " + no));
        JSONObject v = checkView(c, t);
        v.put("id", r.get("id"));
        v.put("check_time_start", r.get("check_time_start"));
        v.put("checkers", JSON.toJSONString(strings(checkers)));
        v.put("instrument_date", now);
        v.put("latitude", (int) t.getDoubleValue("latitude"));
        v.put("longitude", (int) t.getDoubleValue("longitude"));
        v.put("correct_deadline", deadline);
        return v;
    }

    /** The conditions with what the record decided for each (matched by part and factor). */
    private static JSONArray decided(List<JSONObject> corrects, JSONObject t) {
        JSONArray out = new JSONArray();
        for (JSONObject x : corrects) {
            JSONObject y = first(filter(t.getJSONArray("conditions"), o -> String.valueOf(o.get("risk_part")).equals(str(x, "riskPart"))
                    && String.valueOf(o.get("risk_factor")).equals(str(x, "riskFactor"))));
            y = y == null ? new JSONObject() : y.clone();
            y.putIfAbsent("group", "other");
            y.put("have_emend", immediate(x) ? 1 : 0);
            y.put("emend", str(x, "emend"));
            y.put("after_images", images(get(x, "afterImages")));
            y.put("remark", str(x, "remark"));
            out.add(y);
        }
        return out;
    }

    private static boolean immediate(JSONObject x) {
        return intOf(x, "haveEmend") == 1 || String.valueOf(get(x, "correctType")).contains("立即");
    }

    /** A danger found by a check: corrected on the spot, or waiting for correction and recheck. */
    private static JSONObject newDanger(StubServer.Call c, JSONObject r, JSONObject x, String deadline) {
        boolean now = immediate(x);
        JSONObject d = new JSONObject();
        d.put("place_id", r.get("place_id"));
        d.put("plan_id", r.get("plan_id"));
        d.put("check_id", r.get("id"));
        d.put("is_self", r.get("is_self"));
        d.put("check_type", r.get("check_type"));
        d.put("risk_part", str(x, "riskPart"));
        d.put("risk_point", str(x, "riskPoint"));
        for (String k : new String[]{"riskFactor", "checkContent", "accordingTo", "accordingToItem", "accordingToNo", "accidentType",
                "riskDangerLevel", "riskDangerDescription", "templateId", "remark"}) {
            d.put(snake(k), get(x, k));
        }
        d.put("description", get(x, "riskDangerDescription"));
        d.put("before_images", images(get(x, "beforeImages")));
        d.put("after_images", now ? images(get(x, "afterImages")) : new JSONArray());
        d.put("emend", now ? str(x, "emend") : null);
        d.put("have_emend", now ? 1 : 0);
        d.put("status", now ? "已整改" : "未整改");
        d.put("last_exec_status", now ? "确定" : "");
        d.put("correct_deadline", now ? null : deadline);
        d.put("correct_check_status", now || r.getIntValue("is_self") == 1 ? null : "待复查");
        d.put("check_date", r.get("check_time_end"));
        d.put("check_operator", userName(c, uid(c)));
        d.put("operator_user_id", uid(c));
        d.put("result_instrument_no", r.get("result_instrument_no"));
        d.put("result_instrument_url", r.get("result_instrument_url"));
        d.put("create_time", r.get("check_time_end"));
        d.put("update_time", r.get("check_time_end"));
        d.put("history", new JSONArray());
        c.store().add("dangers", "id", d);
        event(c, d, "检查", now ? "立即整改" : "限期整改", str(x, "remark"), d.getJSONArray("before_images"), r.getString("result_instrument_url"));
        return d;
    }

    /** A plain HTML page of the check, for the preview and the stored document. */
    private static String checkHtml(StubServer.Call c, JSONObject t, JSONObject b, String title) {
        JSONObject p = info(c, place(c, t.get("place_id")));
        StringBuilder h = new StringBuilder("<html><body><h3>").append(title).append("</h3>");
        h.append("<p>被检查单位：").append(p.getString("place_name")).append("</p>");
        h.append("<p>地址：").append(p.getString("business_address")).append("</p>");
        List<String> names = new ArrayList<>();
        for (Object id : b.getJSONArray("checkers") == null ? new JSONArray() : b.getJSONArray("checkers")) {
            names.add(userName(c, id));
        }
        h.append("<p>检查人员：").append(String.join("、", names)).append("</p>");
        h.append("<table border='1'><tr><th>部位</th><th>隐患</th><th>整改方式</th><th>整改措施</th></tr>");
        for (JSONObject x : items(b.get("corrects"))) {
            h.append("<tr><td>").append(str(x, "riskPart")).append("</td><td>").append(str(x, "riskFactor"))
                    .append("</td><td>").append(immediate(x) ? "立即整改" : "限期整改").append("</td><td>")
                    .append(str(x, "emend") == null ? "" : str(x, "emend")).append("</td></tr>");
        }
        h.append("</table><p>整改期限：").append(b.getString("correct_deadline") == null ? "无" : time(b.getString("correct_deadline")))
                .append("</p><p>被检查单位负责人：").append(b.getString("master_name") == null ? "" : b.getString("master_name"))
                .append(" ").append(b.getString("master_mobile") == null ? "" : b.getString("master_mobile")).append("</p></body></html>");
        return h.toString();
    }

    private static void document(StubServer.Call c, String no, String title, String html) {
        JSONObject doc = new JSONObject();
        doc.put("no", no);
        doc.put("title", title);
        doc.put("html", html);
        c.store().list("check_documents").add(doc);
    }

    private static String docUrl(StubServer.Call c, String no) {
        return "http://" + c.header("Host") + "/files/check/" + no + ".html";
    }

    // ---------------------------------------------------------------- QR codes and place statistics

    private static void places(StubServer s) {
        on(s, "GET", "api/que/qrcode/auth", c -> {
            JSONObject place = byCode(c, c.need("uniqCode"));
            JSONObject p = info(c, place);
            String type = c.user().getString("user_type");
            JSONObject v = new JSONObject();
            v.put("epPlace", p);
            v.put("system", c.user().getString("system_name"));
            // not yet collected: collect it; a checker may check it at once; others see its files
            int result = place.getIntValue("status") == 0 && place.containsKey("status") ? 1 : "CHECK".equals(type) ? 2 : 12;
            v.put("resultType", result);
            v.put("tips", result == 2 ? "是否对该场所进行随机排查" : "场所信息");
            List<JSONObject> records = filter(c.store().list("check_records"), r -> r.getString("place_id").equals(p.getString("id")));
            List<JSONObject> dangers = filter(c.store().list("dangers"), d -> d.getString("place_id").equals(p.getString("id")));
            v.put("checkSns", counts(p, "check_num", filter(records, r -> r.getIntValue("is_self") == 0), "check_time_end"));
            v.put("selfCheckSns", counts(p, "self_check_num", filter(records, r -> r.getIntValue("is_self") == 1), "check_time_end"));
            v.put("areaCheckSns", counts(p, "area_check_num", filter(records, r -> r.getIntValue("check_type") == 1), "check_time_end"));
            v.put("partCheckSns", counts(p, "part_check_num", filter(records, r -> r.getIntValue("check_type") == 2), "check_time_end"));
            v.put("patrolSns", counts(p, "patrol_num", filter(records, r -> r.getIntValue("check_type") == 3), "check_time_end"));
            JSONObject ds = counts(p, "danger_num", dangers, "check_date");
            ds.put("check_num", records.size());
            v.put("dangerSns", ds);
            JSONObject not = counts(p, "danger_num", filter(dangers, d -> "未整改".equals(d.getString("status"))), "check_date");
            not.put("check_num", records.size());
            v.put("unDangerSns", not);
            v.put("correctSns", counts(p, "correct_num", filter(dangers, d -> "已整改".equals(d.getString("status"))), "update_time"));
            int open = filter(dangers, d -> "未整改".equals(d.getString("status"))).size();
            JSONObject risk = new JSONObject();
            risk.put("place_id", p.get("id"));
            // the place's risk grade where it has one, else one from its open dangers
            risk.put("risk_danger", place.containsKey("risk_danger") ? place.get("risk_danger") : open);
            risk.put("risk_danger_level", or(place.getString("risk_danger_level"), open >= 3 ? "较大风险" : open > 0 ? "一般风险" : "低风险"));
            risk.put("risk_danger_description", or(place.getString("risk_danger_description"), "未整改隐患" + open + "项"));
            v.put("riskSns", risk);
            return v;
        });
        on(s, "GET", "api/que/sns", c -> {
            JSONObject p = info(c, byCode(c, c.need("uniqCode")));
            int type = c.intParam("checkType", 0);
            Predicate<String> in = period(c.param("year"), c.param("quarter"), c.param("month"));
            List<JSONObject> records = filter(c.store().list("check_records"), r -> r.getString("place_id").equals(p.getString("id"))
                    && r.getIntValue("check_type") == type && in.test(r.getString("check_time_end")));
            List<JSONObject> dangers = filter(c.store().list("dangers"), d -> d.getString("place_id").equals(p.getString("id"))
                    && d.getIntValue("check_type") == type && in.test(d.getString("check_date")));
            JSONObject v = new JSONObject();
            v.put("checkCount", records.size());
            v.put("totalDangerNum", dangers.size());
            v.put("dangerNotNum", filter(dangers, d -> "未整改".equals(d.getString("status"))).size());
            v.put("epPlace", p);
            return v;
        });
        on(s, "GET", "api/que/listDanger", c -> {
            String placeId = place(c, c.need("placeId")).getString("id");
            String type = c.param("checkType") == null ? "" : c.param("checkType").trim();
            JSONArray out = new JSONArray();
            for (JSONObject d : newest(filter(c.store().list("dangers"), x -> x.getString("place_id").equals(placeId)
                    && (type.isEmpty() || (type.matches("\\d+") ? x.getString("check_type").equals(type) : text(x).contains(type)))), "id")) {
                out.add(dangerView(c, d));
            }
            return out;
        });
    }

    private static JSONObject byCode(StubServer.Call c, String code) {
        JSONObject place = c.store().find("places", "uniq_code", code);
        if (place == null) {
            place = c.store().find("places", "id", code);
        }
        if (place == null) {
            throw StubServer.fail("二维码无效");
        }
        return place;
    }

    /** Totals of a place's items: all, this year, this quarter, this month. */
    private static JSONObject counts(JSONObject p, String key, List<JSONObject> all, String timeField) {
        Calendar now = Calendar.getInstance();
        String y = String.valueOf(now.get(Calendar.YEAR));
        String m = String.valueOf(now.get(Calendar.MONTH) + 1);
        String q = String.valueOf(now.get(Calendar.MONTH) / 3 + 1);
        JSONObject v = new JSONObject();
        v.put("place_id", p.get("id"));
        v.put(key, all.size());
        v.put("year_" + key, filter(all, x -> period(y, null, null).test(x.getString(timeField))).size());
        v.put("quarter_" + key, filter(all, x -> period(y, q, null).test(x.getString(timeField))).size());
        v.put("month_" + key, filter(all, x -> period(y, null, m).test(x.getString(timeField))).size());
        return v;
    }

    /** Whether a time falls in the year, quarter (1-4) or month given; blank parts don't filter. */
    private static Predicate<String> period(String year, String quarter, String month) {
        return t -> {
            if (t == null || t.length() < 7) {
                return false;
            }
            int y = Integer.parseInt(t.substring(0, 4));
            int m = Integer.parseInt(t.substring(5, 7));
            return (blank(year) || y == Integer.parseInt(year.trim()))
                    && (blank(quarter) || Integer.parseInt(quarter.trim()) > 4 || (m - 1) / 3 + 1 == Integer.parseInt(quarter.trim()))
                    && (blank(month) || m == Integer.parseInt(month.trim()));
        };
    }

    // ---------------------------------------------------------------- danger correction

    private static void dangers(StubServer s) {
        on(s, "POST", "api/danger/handle/placeList", c -> {
            Integer self = c.param("is_self") == null ? null : c.intParam("is_self", 0);
            int community = c.intParam("community_id", 0);
            int category = c.intParam("category_id", 0);
            String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : byPlace(filter(c.store().list("dangers"),
                    d -> self == null || d.getIntValue("is_self") == self)).entrySet()) {
                List<JSONObject> open = filter(e.getValue(), d -> "未整改".equals(d.getString("status")));
                JSONObject p = info(c, place(c, e.getKey()));
                if (open.isEmpty() || (community > 0 && p.getIntValue("community_id") != community)
                        || (category > 0 && p.getIntValue("category_id") != category) || !p.getString("place_name").contains(keyword)) {
                    continue;
                }
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "place_name", "business_name", "business_address", "community_id", "community_name",
                        "category_id", "system_id", "top_category", "second_category", "principal", "principal_mobile"}) {
                    v.put(k, p.get(k));
                }
                v.put("no_danger_num", open.size());
                v.put("exec_danger_num", filter(e.getValue(), d -> "已整改".equals(d.getString("status"))).size());
                v.put("min_correct_deadline", minMax(open, "correct_deadline", true));
                v.put("create_time", minMax(e.getValue(), "create_time", true));
                v.put("update_time", minMax(e.getValue(), "update_time", false));
                rows.add(v);
            }
            rows.sort((a, b) -> String.valueOf(a.get("min_correct_deadline")).compareTo(String.valueOf(b.get("min_correct_deadline"))));
            return page(rows, c, x -> x);
        });
        on(s, "GET", "api/danger/handle/showPlaceHandle", c -> {
            JSONObject place = place(c, ownPlace(c, c.param("place_id")));
            JSONObject p = info(c, place);
            List<JSONObject> all = filter(c.store().list("dangers"), d -> d.getString("place_id").equals(p.getString("id")));
            JSONObject v = new JSONObject();
            for (String k : new String[]{"id", "place_name", "business_name", "business_address", "category_id", "top_category",
                    "second_category", "community_id", "community_name", "principal", "principal_mobile"}) {
                v.put(k, p.get(k));
            }
            v.put("danger_num", all.size());
            v.put("no_danger_num", filter(all, d -> "未整改".equals(d.getString("status"))).size());
            v.put("ok_danger_num", filter(all, d -> "已整改".equals(d.getString("status"))).size());
            v.put("list_connect", contacts(c, place));
            return v;
        });
        on(s, "POST", "api/danger/handle/listHandDanger", c -> {
            String placeId = place(c, ownPlace(c, c.param("place_id"))).getString("id");
            String status = c.param("status");
            Integer self = c.param("is_self") == null ? null : c.intParam("is_self", 0);
            String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
            return page(newest(filter(c.store().list("dangers"), d -> d.getString("place_id").equals(placeId)
                    && (blank(status) || status.equals(d.getString("status"))) && (self == null || d.getIntValue("is_self") == self)
                    && text(d).contains(keyword)), "id"), c, d -> {
                JSONObject v = dangerView(c, d);
                // the 已销号 tab shows check_operator as 销号人员: the user of the closing step
                if ("已销号".equals(d.getString("status"))) {
                    for (Object o : d.getJSONArray("history")) {
                        if (((JSONObject) o).getString("status").endsWith("销号")) {
                            v.put("check_operator", ((JSONObject) o).get("user_name"));
                        }
                    }
                }
                return v;
            });
        });
        on(s, "GET", "api/danger/handle/showHandDanger/(\\w+)", c -> dangerView(c, byId(c, "dangers", "id", c.group(1))));
        on(s, "POST", "api/danger/handle/handleDanger", CheckEndpoints::handleDanger);
        // the correction records of a danger
        on(s, "GET", "api/danger/handle/dangerHistory/(\\w+)", c -> {
            JSONArray out = new JSONArray();
            for (Object o : byId(c, "dangers", "id", c.group(1)).getJSONArray("history")) {
                JSONObject e = (JSONObject) o;
                JSONObject v = new JSONObject();
                v.put("status", e.get("status"));
                v.put("handle_user_name", e.get("user_name"));
                v.put("update_time", e.get("time"));
                v.put("remark", e.get("remark"));
                v.put("list_annex", e.get("annex"));
                out.add(v);
            }
            return out;
        });
        // the whole history of a danger: check, corrections, rechecks, supervision
        on(s, "GET", "api/v2/danger/history/(\\w+)", c -> {
            JSONArray out = new JSONArray();
            for (Object o : byId(c, "dangers", "id", c.group(1)).getJSONArray("history")) {
                JSONObject e = (JSONObject) o;
                JSONObject v = new JSONObject();
                v.put("exec_type", e.get("type"));
                v.put("exec_status", e.get("status"));
                v.put("exec_user", e.get("user_name"));
                v.put("exec_time", e.get("time"));
                v.put("exec_remark", e.get("remark"));
                v.put("annex", JSON.toJSONString(e.get("annex")));
                v.put("check_cnstrument_url", "检查".equals(e.getString("type")) ? e.get("doc") : null);
                v.put("re_check_cnstrument_url", "复查".equals(e.getString("type")) ? e.get("doc") : null);
                out.add(v);
            }
            return out;
        });
    }

    /** A place id from the request; 0 or none means the user's own place. */
    private static Object ownPlace(StubServer.Call c, String placeId) {
        return blank(placeId) || "0".equals(placeId) ? c.user().getString("place_id") : placeId;
    }

    /**
     * Moves a danger on: the wait tab corrects (已整改), defers (延期) or closes (已销号) it; the
     * other tabs hand it to a user (分发), confirm a correction or closure (确定) or reject it
     * back to 未整改 (驳回).
     */
    private static Object handleDanger(StubServer.Call c) {
        JSONObject d = byId(c, "dangers", "id", c.need("danger_id"));
        String action = c.need("status");
        String status = d.getString("status");
        String remark = c.param("remark");
        JSONArray annex = images(c.body().get("list_annex"));
        boolean open = "未整改".equals(status);
        switch (action) {
            case "已整改":
                need(open, "该隐患不是未整改状态");
                JSONArray after = images(c.body().get("after_images"));
                if (after.isEmpty() && blank(c.param("emend"))) {
                    throw StubServer.fail("请填写整改措施或上传整改照片");
                }
                d.put("status", "已整改");
                d.put("after_images", after);
                d.put("emend", c.param("emend"));
                d.put("have_emend", 1);
                annex = after;
                remark = c.param("emend");
                break;
            case "延期":
                need(open, "该隐患不是未整改状态");
                String next = time(c.need("next_correct_deadline"));
                d.put("correct_deadline", next);
                remark = "延期至" + next + (blank(remark) ? "" : "，" + remark);
                break;
            case "已销号":
                need(open, "该隐患不是未整改状态");
                d.put("status", "已销号");
                break;
            case "分发":
                need(open, "该隐患不是未整改状态");
                // rankUsers offers the staff too
                JSONObject to = TaskEndpoints.person(c.store(), c.need("to_user_id"));
                if (to == null) {
                    throw StubServer.fail("整改人员不存在");
                }
                d.put("exec_user_id", to.get("id"));
                d.put("exec_user_name", to.get("name"));
                remark = "分发给" + to.getString("name");
                JSONObject params = new JSONObject();
                params.put("place_id", d.get("place_id"));
                TaskEndpoints.notify(c.store(), to.get("id"), "Handle_danger", "隐患整改分发",
                        "请整改隐患：" + d.getString("risk_factor"), params);
                break;
            case "确定":
            case "驳回":
                need("已整改".equals(status) || "已销号".equals(status), "该隐患尚未整改或销号");
                need(!"确定".equals(d.getString("last_exec_status")), "该隐患已确认");
                if ("驳回".equals(action)) {
                    d.put("status", "未整改");
                }
                break;
            default:
                throw StubServer.fail("不支持的处理方式：" + action);
        }
        d.put("last_exec_status", action);
        if (!blank(c.param("remark"))) {
            d.put("remark", c.param("remark"));
        }
        d.put("handle_user_name", userName(c, uid(c)));
        d.put("handle_time", now());
        d.put("update_time", now());
        event(c, d, "整改", action, remark, annex, null);
        return null;
    }

    private static void need(boolean ok, String message) {
        if (!ok) {
            throw StubServer.fail(message);
        }
    }

    /** A danger with its place and source, as the danger beans read it (history left out). */
    private static JSONObject dangerView(StubServer.Call c, JSONObject d) {
        JSONObject v = d.clone();
        v.remove("history");
        JSONObject p = info(c, place(c, d.get("place_id")));
        v.put("source", d.getIntValue("is_self") == 1 ? "自查" : "局检查");
        v.put("images_before", d.get("before_images"));
        v.put("images_after", d.get("after_images"));
        v.put("emends", list(d.get("emend")));
        v.put("remarks", list(d.get("remark")));
        v.put("ref_place_id", d.get("place_id"));
        v.put("check_time_end", d.get("check_date"));
        v.put("check_institution", p.get("community_name"));
        v.put("checkers", d.get("check_operator"));
        v.put("template_type", 1);
        v.put("place_name", p.get("place_name"));
        return v;
    }

    /** Adds a step to a danger's history. */
    private static void event(StubServer.Call c, JSONObject d, String type, String status, String remark, JSONArray annex, String doc) {
        JSONObject e = new JSONObject();
        e.put("type", type);
        e.put("status", status);
        e.put("user_name", userName(c, uid(c)));
        e.put("time", now());
        e.put("remark", remark);
        e.put("annex", annex == null ? new JSONArray() : annex);
        e.put("doc", doc);
        d.getJSONArray("history").add(e);
    }

    // ---------------------------------------------------------------- rechecks

    /** A danger waits for recheck from its deadline check until it is corrected or reported. */
    private static boolean pending(JSONObject d) {
        String s = d.getString("correct_check_status");
        return "待复查".equals(s) || "已延期".equals(s);
    }

    private static void rechecks(StubServer s) {
        on(s, "POST", "api/recheck/listPlace", c -> {
            boolean others = "true".equals(c.param("isOther"));
            String community = c.param("communityId");
            String keyword = blank(c.param("keywords")) ? "" : c.param("keywords").trim();
            Long from = c.param("start_time") == null ? null : Long.valueOf(c.param("start_time"));
            Long to = c.param("end_time") == null ? null : Long.valueOf(c.param("end_time"));
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : byPlace(filter(c.store().list("dangers"), CheckEndpoints::pending)).entrySet()) {
                JSONObject p = info(c, place(c, e.getKey()));
                JSONObject a = c.store().find("recheck_assign", "place_id", p.get("id"));
                String min = minMax(e.getValue(), "correct_deadline", true);
                // the plan tab holds the places left to me or to nobody; the dispatch tab all of them
                if ((!others && a != null && a.getIntValue("recheck_user_id") != uid(c))
                        || (!blank(community) && Integer.parseInt(community) > 0 && !p.getString("community_id").equals(community))
                        || !p.getString("place_name").contains(keyword)
                        || (from != null && (min == null || millis(min) < from)) || (to != null && (min == null || millis(min) > to))) {
                    continue;
                }
                JSONObject v = new JSONObject();
                for (String k : new String[]{"place_name", "business_name", "business_address", "community_id", "community_name",
                        "top_category", "second_category", "system_name"}) {
                    v.put(k, p.get(k));
                }
                v.put("place_id", p.get("id"));
                v.put("danger_num", e.getValue().size());
                v.put("min_correct_deadline", min);
                v.put("max_correct_deadline", minMax(e.getValue(), "correct_deadline", false));
                List<String> checkers = new ArrayList<>();
                for (JSONObject d : e.getValue()) {
                    if (!checkers.contains(d.getString("check_operator"))) {
                        checkers.add(d.getString("check_operator"));
                    }
                }
                v.put("check_names", String.join(",", checkers));
                v.put("has_dispense", a != null);
                v.put("recheck_names", a == null ? "" : a.get("recheck_user_name"));
                String status = filter(e.getValue(), d -> "待复查".equals(d.getString("correct_check_status"))).isEmpty() ? "已延期" : "待复查";
                v.put("check_status", status);
                v.put("all_check_status", status);
                rows.add(v);
            }
            rows.sort((x, y) -> String.valueOf(x.get("min_correct_deadline")).compareTo(String.valueOf(y.get("min_correct_deadline"))));
            return page(rows, c, x -> x);
        });
        on(s, "GET", "api/recheck/recheckDispense", c -> {
            JSONObject p = place(c, c.need("placeId"));
            // getRecheckIssueUsers offers the staff too
            JSONObject u = TaskEndpoints.person(c.store(), c.need("operatorUserId"));
            if (u == null) {
                throw StubServer.fail("复查人员不存在");
            }
            if (filter(c.store().list("dangers"), d -> pending(d) && d.getString("place_id").equals(p.getString("id"))).isEmpty()) {
                throw StubServer.fail("该场所暂无待复查隐患");
            }
            JSONObject a = c.store().find("recheck_assign", "place_id", p.get("id"));
            if (a == null) {
                a = new JSONObject();
                a.put("place_id", p.getIntValue("id"));
                c.store().add("recheck_assign", "id", a);
            }
            a.put("recheck_user_id", u.get("id"));
            a.put("recheck_user_name", u.get("name"));
            a.put("dispense_user_id", uid(c));
            a.put("dispense_time", now());
            TaskEndpoints.notify(c.store(), u.get("id"), "recheck", "复查任务分发",
                    userName(c, uid(c)) + "分发给您" + info(c, p).getString("place_name") + "的复查任务", null);
            return null;
        });
        on(s, "GET", "api/recheck/showPlace/?", c -> {
            JSONObject place = place(c, c.need("placeId"));
            JSONObject v = new JSONObject();
            v.put("place_info", info(c, place));
            v.put("recheck_contacts", contacts(c, place));
            Map<String, Map<String, JSONArray>> tree = new LinkedHashMap<>();
            for (JSONObject d : filter(c.store().list("dangers"), d -> pending(d) && d.getString("place_id").equals(place.getString("id")))) {
                tree.computeIfAbsent(d.getString("risk_part"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(d.getString("risk_point"), k -> new JSONArray()).add(dangerView(c, d));
            }
            JSONArray parts = new JSONArray();
            for (Map.Entry<String, Map<String, JSONArray>> part : tree.entrySet()) {
                JSONArray points = new JSONArray();
                for (Map.Entry<String, JSONArray> point : part.getValue().entrySet()) {
                    JSONObject pt = new JSONObject();
                    pt.put("risk_part", part.getKey());
                    pt.put("risk_point", point.getKey());
                    pt.put("template_type", 1);
                    pt.put("list_danger", point.getValue());
                    points.add(pt);
                }
                JSONObject pa = new JSONObject();
                pa.put("risk_part", part.getKey());
                pa.put("template_type", 1);
                pa.put("list_point", points);
                parts.add(pa);
            }
            v.put("dangers_tree", parts);
            return v;
        });
        on(s, "POST", "api/recheck/saveRecheck", CheckEndpoints::saveRecheck);
        on(s, "POST", "api/recheck/instrumentPreview", c -> {
            JSONObject p = info(c, place(c, c.need("place_id")));
            return recheckHtml(c, p, c.body(), "复查意见书（预览）");
        });
        on(s, "GET", "api/recheck/notifyPlace", c -> {
            JSONObject p = place(c, c.need("place_id"));
            JSONObject r = first(newest(filter(c.store().list("rechecks"), x -> x.getString("place_id").equals(p.getString("id"))), "id"));
            if (r == null) {
                throw StubServer.fail("该场所暂无复查记录");
            }
            JSONObject params = new JSONObject();
            params.put("recheck_his_id", r.get("id"));
            for (JSONObject u : placeUsers(c, p.get("id"))) {
                TaskEndpoints.notify(c.store(), u.get("id"), "recheck_his", "复查结果通知",
                        info(c, p).getString("place_name") + "的复查已完成，请查看复查意见书", params);
            }
            r.put("notified", 1);
            return null;
        });
        on(s, "POST", "api/recheck/recheckHisList", c -> {
            String community = c.param("community_id");
            String keyword = blank(c.param("keywords")) ? "" : c.param("keywords").trim();
            return page(newest(filter(c.store().list("rechecks"), r -> {
                JSONObject p = info(c, place(c, r.get("place_id")));
                return (blank(community) || Integer.parseInt(community) <= 0 || p.getString("community_id").equals(community))
                        && p.getString("place_name").contains(keyword);
            }), "id"), c, r -> recheckView(c, r));
        });
        on(s, "GET", "api/recheck/recheckHisShow/(\\w+)", c -> {
            JSONObject r = byId(c, "rechecks", "id", c.group(1));
            JSONObject v = recheckView(c, r);
            for (String k : new String[]{"ok", "delay", "report"}) {
                JSONArray out = new JSONArray();
                for (Object o : r.getJSONArray(k + "_dangers")) {
                    JSONObject d = (JSONObject) o;
                    JSONObject f = new JSONObject();
                    for (String key : new String[]{"id", "accident_type", "correct_deadline", "description", "risk_danger_description",
                            "risk_danger_level", "risk_factor", "risk_part", "risk_point", "emends", "remarks", "images_before", "images_after"}) {
                        f.put(key, d.get(key));
                    }
                    out.add(f);
                }
                v.put(k + "_dangers", out);
            }
            for (String k : new String[]{"delay_annex", "delay_deadline", "delay_remark", "recheck_instrument_no",
                    "recheck_instrument_url", "recheck_user_id"}) {
                v.put(k, r.get(k));
            }
            v.put("recheck_system_id", c.user().get("system_id"));
            return v;
        });
        on(s, "GET", "api/recheck/place/history/?", c -> {
            String placeId = place(c, c.need("placeId")).getString("id");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject r : filter(c.store().list("check_records"), x -> x.getString("place_id").equals(placeId))) {
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "update_time", "create_time", "check_source", "plan_id", "check_time_start",
                        "check_time_end", "result_instrument_no", "result_instrument_url", "checkers"}) {
                    v.put(k, r.get(k));
                }
                v.put("check_id", r.get("place_id"));
                v.put("checker_names", r.get("checker_names"));
                // a seeded record names its document by a path that the backend serves
                v.put("result_instrument_url", CollectionEndpoints.fileUrl(c, r.getString("result_instrument_url")));
                all.add(v);
            }
            for (JSONObject r : filter(c.store().list("rechecks"), x -> x.getString("place_id").equals(placeId))) {
                JSONObject v = new JSONObject();
                v.put("id", r.get("id"));
                v.put("check_id", r.get("place_id"));
                v.put("check_source", "复查");
                v.put("check_time_start", r.get("recheck_time"));
                v.put("check_time_end", r.get("recheck_time"));
                v.put("create_time", r.get("recheck_time"));
                v.put("update_time", r.get("recheck_time"));
                v.put("correct_instrument_no", r.get("recheck_instrument_no"));
                v.put("correct_instrument_url", r.get("recheck_instrument_url"));
                v.put("checkers", list(r.get("recheck_user_id")));
                v.put("checker_names", list(r.get("recheck_user_name")));
                all.add(v);
            }
            all.sort((x, y) -> y.getString("check_time_end").compareTo(x.getString("check_time_end")));
            JSONObject pg = page(all, c, x -> x);
            JSONObject v = new JSONObject();
            v.put("total", all.size());
            v.put("list", pg.get("list"));
            return v;
        });
    }

    /**
     * Records a recheck: each danger is found corrected, deferred to the new deadline (延期) or
     * reported to a superior (上报, which opens a supervision).
     */
    private static Object saveRecheck(StubServer.Call c) {
        JSONObject b = c.body();
        JSONObject place = place(c, c.need("place_id"));
        List<JSONObject> corrects = items(b.get("corrects"));
        if (corrects.isEmpty()) {
            throw StubServer.fail("无复查项");
        }
        List<JSONObject> found = new ArrayList<>();
        boolean delay = false;
        boolean report = false;
        for (JSONObject x : corrects) {
            JSONObject d = byId(c, "dangers", "id", x.get("danger_id"));
            if (!d.getString("place_id").equals(place.getString("id")) || !pending(d)) {
                throw StubServer.fail("隐患" + d.get("id") + "不在待复查状态");
            }
            String action = x.getString("save_status");
            if (!"已整改".equals(x.getString("correct_type")) && !"延期".equals(action) && !"上报".equals(action)) {
                throw StubServer.fail("请选择" + d.getString("risk_factor") + "的处理方式");
            }
            delay |= !"已整改".equals(x.getString("correct_type")) && "延期".equals(action);
            report |= !"已整改".equals(x.getString("correct_type")) && "上报".equals(action);
            found.add(d);
        }
        String deadline = time(b.getString("delay_correct_deadline"));
        if (delay && deadline == null) {
            throw StubServer.fail("请选择延期整改期限");
        }
        JSONObject reportTo = report ? c.store().find("users", "id", b.get("report_operator_id")) : null;
        if (report && reportTo == null) {
            throw StubServer.fail("请选择上报人员");
        }
        String now = now();
        JSONObject r = new JSONObject();
        r.put("place_id", place.getIntValue("id"));
        r.put("recheck_user_id", uid(c));
        r.put("recheck_user_name", userName(c, uid(c)));
        r.put("recheck_time", now);
        r.put("sign_image", b.get("sign_image"));
        c.store().add("rechecks", "id", r);
        String no = "FC" + now.substring(0, 10).replace("-", "") + "-" + r.get("id");
        r.put("recheck_instrument_no", no);
        // the app shows the recheck document in its PDF view
        r.put("recheck_instrument_url", docUrl(c, no).replace(".html", ".pdf"));
        JSONArray ok = new JSONArray();
        JSONArray delayed = new JSONArray();
        JSONArray reported = new JSONArray();
        for (int i = 0; i < corrects.size(); i++) {
            JSONObject x = corrects.get(i);
            JSONObject d = found.get(i);
            if ("已整改".equals(x.getString("correct_type"))) {
                d.put("status", "已整改");
                d.put("correct_check_status", "已整改");
                d.put("after_images", images(x.get("images")));
                d.put("emend", x.get("emend"));
                d.put("have_emend", 1);
                ok.add(d);
            } else if ("延期".equals(x.getString("save_status"))) {
                d.put("correct_check_status", "已延期");
                d.put("correct_deadline", deadline);
                delayed.add(d);
            } else {
                d.put("correct_check_status", "已上报");
                reported.add(d);
                newSupervision(c, d, reportTo, b.getString("report_remark"));
            }
            d.put("remark", blank(x.getString("remark")) ? d.get("remark") : x.get("remark"));
            d.put("update_time", now);
            event(c, d, "复查", d.getString("correct_check_status"), x.getString("remark"), images(x.get("images")), r.getString("recheck_instrument_url"));
        }
        String[] kinds = {"ok", "delay", "report"};
        JSONArray[] lists = {ok, delayed, reported};
        for (int i = 0; i < kinds.length; i++) {
            JSONArray snap = new JSONArray();
            JSONArray ids = new JSONArray();
            for (Object o : lists[i]) {
                snap.add(dangerView(c, (JSONObject) o));
                ids.add(((JSONObject) o).get("id"));
            }
            r.put(kinds[i] + "_dangers", snap);
            r.put(kinds[i] + "_danger_ids", ids);
        }
        r.put("delay_deadline", delay ? deadline : null);
        r.put("delay_remark", delay ? b.get("delay_remark") : null);
        r.put("delay_annex", delay ? b.get("delay_annex") : null);
        r.put("report_remark", report ? b.get("report_remark") : null);
        if (filter(c.store().list("dangers"), d -> pending(d) && d.getString("place_id").equals(place.getString("id"))).isEmpty()) {
            c.store().list("recheck_assign").remove(c.store().find("recheck_assign", "place_id", place.get("id")));
        }
        document(c, no, "复查意见书", recheckHtml(c, info(c, place), b, "复查意见书 " + no));
        JSONObject v = new JSONObject();
        v.put("alearyDangerNum", ok.size());
        v.put("noDangerNum", delayed.size() + reported.size());
        v.put("reportDangerNum", reported.size());
        v.put("mergeDangerNum", corrects.size());
        v.put("recheckInstrumentNo", no);
        v.put("recheckInstrumentUrl", r.get("recheck_instrument_url"));
        return v;
    }

    private static String recheckHtml(StubServer.Call c, JSONObject p, JSONObject b, String title) {
        StringBuilder h = new StringBuilder("<html><body><h3>").append(title).append("</h3>");
        h.append("<p>被复查单位：").append(p.getString("place_name")).append("</p><p>复查人：").append(userName(c, uid(c))).append("</p>");
        h.append("<table border='1'><tr><th>隐患</th><th>复查结果</th><th>处理</th></tr>");
        for (JSONObject x : items(b.get("corrects"))) {
            JSONObject d = c.store().find("dangers", "id", x.get("danger_id"));
            h.append("<tr><td>").append(d == null ? "" : d.getString("risk_factor")).append("</td><td>")
                    .append(x.getString("correct_type")).append("</td><td>")
                    .append(x.getString("save_status") == null ? "" : x.getString("save_status")).append("</td></tr>");
        }
        h.append("</table>");
        if (!blank(b.getString("delay_correct_deadline"))) {
            h.append("<p>延期整改期限：").append(time(b.getString("delay_correct_deadline"))).append("</p>");
        }
        return h.append("</body></html>").toString();
    }

    /** A recheck as RespReviewItems reads it. */
    private static JSONObject recheckView(StubServer.Call c, JSONObject r) {
        JSONObject p = info(c, place(c, r.get("place_id")));
        JSONObject v = new JSONObject();
        v.put("id", r.get("id"));
        v.put("place_id", r.get("place_id"));
        v.put("place_name", p.get("place_name"));
        v.put("business_name", p.get("business_name"));
        v.put("business_address", p.get("business_address"));
        v.put("place_community_name", p.get("community_name"));
        v.put("place_system_name", p.get("system_name"));
        v.put("top_category", p.get("top_category"));
        v.put("second_category", p.get("second_category"));
        v.put("recheck_time", r.get("recheck_time"));
        v.put("recheck_user_name", r.get("recheck_user_name"));
        v.put("ok_danger_num", r.getJSONArray("ok_danger_ids").size());
        v.put("delay_danger_num", r.getJSONArray("delay_danger_ids").size());
        v.put("report_danger_num", r.getJSONArray("report_danger_ids").size());
        List<String> ids = new ArrayList<>();
        for (Object id : r.getJSONArray("delay_danger_ids")) {
            ids.add(id.toString());
        }
        v.put("delay_danger_ids", String.join(",", ids));
        return v;
    }

    // ---------------------------------------------------------------- supervision

    private static final String[] DONE = {"已整改", "已销号"};

    private static void supervision(StubServer s) {
        on(s, "POST", "api/v2/supervise/list", c -> {
            // the tab word (待处理/已处理) and the search text may come in any of these fields
            String tab = "待处理";
            String keyword = "";
            for (String k : new String[]{"keywords", "query", "exec_status"}) {
                String v = c.param(k);
                if ("待处理".equals(v) || "已处理".equals(v)) {
                    tab = v;
                } else if (!blank(v) && keyword.isEmpty()) {
                    keyword = v.trim();
                }
            }
            boolean wait = "待处理".equals(tab);
            String status = c.param("supervise_status");
            int community = c.intParam("community_id", 0);
            String kw = keyword;
            return page(newest(filter(c.store().list("supervisions"), x -> {
                JSONObject d = byId(c, "dangers", "id", x.get("danger_id"));
                JSONObject p = info(c, place(c, x.get("place_id")));
                return todo(c, x) == wait && (wait || involved(c, x))
                        && (blank(status) || status.equals(x.getString("supervise_status")))
                        && (community <= 0 || p.getIntValue("community_id") == community)
                        && (p.getString("place_name") + text(d)).contains(kw);
            }), "id"), c, x -> supervisionView(c, x));
        });
        on(s, "GET", "api/v2/supervise/show/(\\d+)", c -> {
            JSONObject x = byId(c, "supervisions", "id", c.group(1));
            JSONObject v = new JSONObject();
            JSONObject item = x.clone();
            item.remove("operators");
            v.put("supervise", item);
            v.put("danger", dangerView(c, byId(c, "dangers", "id", x.get("danger_id"))));
            JSONArray ops = x.getJSONArray("operators");
            v.put("firstSuperviseOperator", ops.isEmpty() ? null : ops.get(0));
            v.put("lastSuperviseOperator", ops.isEmpty() ? null : ops.get(ops.size() - 1));
            JSONObject in = null;
            JSONObject out = null;
            for (Object o : ops) {
                in = ((JSONObject) o).getIntValue("supervise_user_id") == uid(c) ? (JSONObject) o : in;
                out = ((JSONObject) o).getIntValue("supervise_operator_id") == uid(c) ? (JSONObject) o : out;
            }
            v.put("inSuperviseOperator", in);
            v.put("outSuperviseOperator", out);
            String st = x.getString("supervise_status");
            boolean holder = x.getIntValue("supervise_user_id") == uid(c);
            boolean working = holder && !"待签收".equals(st) && !"待审批".equals(st) && !isDone(x);
            v.put("btn_trace", working);
            v.put("btn_report", working);
            v.put("btn_off", working);
            v.put("btn_dispatch", working);
            v.put("btn_report_outside", working && "PARENT_CHECK".equals(c.user().getString("user_type")));
            v.put("btn_down_dispatch", false);
            v.put("btn_assign", holder && "待签收".equals(st));
            boolean approver = "待审批".equals(st) && x.getIntValue("approved_user_id") == uid(c);
            v.put("btn_accept", approver);
            v.put("btn_refused", approver);
            v.put("is_exec", todo(c, x));
            return v;
        });
        on(s, "POST", "api/v2/supervise/exec/?", CheckEndpoints::execSupervise);
        on(s, "GET", "api/supervise/(\\d+)/histories", c -> {
            JSONArray out = new JSONArray();
            for (Object o : byId(c, "supervisions", "id", c.group(1)).getJSONArray("operators")) {
                JSONObject op = (JSONObject) o;
                JSONObject u = c.store().find("users", "id", op.get("supervise_operator_id"));
                JSONObject user = new JSONObject();
                user.put("id", op.get("supervise_operator_id"));
                user.put("name", op.get("supervise_operator_name"));
                user.put("nickname", op.get("supervise_operator_name"));
                user.put("avatar", u == null ? "" : u.get("avatar"));
                JSONObject h = new JSONObject();
                h.put("user", user);
                h.put("action", op.get("exec_type"));
                h.put("remark", op.get("exec_remark"));
                h.put("create_time", op.get("create_time"));
                out.add(h);
            }
            return out;
        });
    }

    private static boolean isDone(JSONObject x) {
        return DONE[0].equals(x.getString("supervise_status")) || DONE[1].equals(x.getString("supervise_status"));
    }

    /** Waiting for the user: held by them and open, or waiting for their approval. */
    private static boolean todo(StubServer.Call c, JSONObject x) {
        return !isDone(x) && ("待审批".equals(x.getString("supervise_status"))
                ? x.getIntValue("approved_user_id") == uid(c) : x.getIntValue("supervise_user_id") == uid(c));
    }

    private static boolean involved(StubServer.Call c, JSONObject x) {
        if (x.getIntValue("supervise_user_id") == uid(c) || x.getIntValue("report_user_id") == uid(c)) {
            return true;
        }
        for (Object o : x.getJSONArray("operators")) {
            if (((JSONObject) o).getIntValue("supervise_operator_id") == uid(c)) {
                return true;
            }
        }
        return false;
    }

    /** Opens a supervision of a danger, held by the user it is reported to. */
    private static JSONObject newSupervision(StubServer.Call c, JSONObject d, JSONObject to, String remark) {
        JSONObject x = new JSONObject();
        x.put("danger_id", d.get("id"));
        x.put("place_id", d.get("place_id"));
        x.put("check_id", d.get("check_id"));
        x.put("plan_id", d.get("plan_id"));
        x.put("template_id", d.get("template_id"));
        x.put("supervise_status", "待督办");
        x.put("supervise_user_id", to.get("id"));
        x.put("report_user_id", uid(c));
        x.put("report_user_name", userName(c, uid(c)));
        x.put("supervise_remark", remark);
        x.put("supervise_time", now());
        x.put("supervise_create_time", now());
        x.put("supervise_update_time", now());
        x.put("correct_deadline", d.get("correct_deadline"));
        x.put("exec_type", "复查上报");
        x.put("delay", 0);
        x.put("operators", new JSONArray());
        c.store().add("supervisions", "id", x);
        operator(c, x, to, "复查上报", remark, null);
        TaskEndpoints.notify(c.store(), to.get("id"), "recheck_report", "隐患上报督办",
                userName(c, uid(c)) + "上报隐患：" + d.getString("risk_factor"), null);
        return x;
    }

    /** One step of a supervision by the user, handing it to a user (or keeping it). */
    private static void operator(StubServer.Call c, JSONObject x, JSONObject to, String type, String remark, JSONArray annex) {
        JSONObject op = new JSONObject();
        op.put("id", c.store().newId());
        op.put("supervise_id", x.get("id"));
        op.put("department_id", c.user().get("system_id"));
        op.put("org_name", c.user().get("department"));
        op.put("supervise_user_id", to == null ? uid(c) : to.getIntValue("id"));
        op.put("supervise_user_name", to == null ? userName(c, uid(c)) : to.get("name"));
        op.put("supervise_operator_id", uid(c));
        op.put("supervise_operator_name", userName(c, uid(c)));
        op.put("supervise_operator_remark", remark);
        op.put("exec_type", type);
        op.put("exec_remark", type + (blank(remark) ? "" : "：" + remark));
        op.put("handle", 1);
        op.put("annex", annex == null ? new JSONArray() : annex);
        op.put("create_time", now());
        op.put("update_time", now());
        x.getJSONArray("operators").add(op);
        x.put("exec_type", type);
        x.put("supervise_update_time", now());
        JSONObject d = c.store().find("dangers", "id", x.get("danger_id"));
        if (d != null) {
            event(c, d, "督办", type, remark, annex, null);
        }
    }

    private static Object execSupervise(StubServer.Call c) {
        JSONObject b = c.body();
        JSONObject x = byId(c, "supervisions", "id", c.need("superviseId"));
        String type = c.need("execType");
        JSONObject d = byId(c, "dangers", "id", x.get("danger_id"));
        need(!isDone(x), "该督办已办结");
        String st = x.getString("supervise_status");
        boolean holder = x.getIntValue("supervise_user_id") == uid(c);
        JSONObject sub;
        switch (type) {
            case "跟踪督办":
                need(holder && !"待签收".equals(st), "您不能办理该督办");
                sub = needObject(b, "superviseResult");
                String result = sub.getString("result");
                need("已整改".equals(result) || "未整改".equals(result), "请选择整改结果");
                x.put("supervise_status", result);
                x.put("supervise_result", result);
                x.put("supervise_images", sub.get("superviseImages"));
                x.put("supervise_method", sub.get("superviseMethod"));
                x.put("supervise_time", blank(sub.getString("superviseDate")) ? now() : time(sub.getString("superviseDate")));
                if ("已整改".equals(result)) {
                    d.put("status", "已整改");
                    d.put("correct_check_status", "已整改");
                }
                operator(c, x, null, type, sub.getString("superviseMethod"), images(sub.get("superviseImages")));
                break;
            case "督办上报":
                need(holder && !"待签收".equals(st), "您不能办理该督办");
                sub = needObject(b, "report");
                JSONObject up = user(c, sub.get("reportUserId"), "请选择上报人员");
                x.put("supervise_status", "已上报");
                x.put("supervise_user_id", up.get("id"));
                x.put("report_user_id", uid(c));
                x.put("report_user_name", userName(c, uid(c)));
                operator(c, x, up, type, sub.getString("reportReason"), null);
                TaskEndpoints.notify(c.store(), up.get("id"), "supervise", "督办上报", userName(c, uid(c)) + "上报督办：" + d.getString("risk_factor"), null);
                break;
            case "督办分发":
            case "督办下发":
                need(holder && !"待签收".equals(st), "您不能办理该督办");
                sub = needObject(b, "superviseDistribution");
                JSONObject to = user(c, sub.get("superviseUserId"), "请选择督办人员");
                x.put("supervise_status", "待签收");
                x.put("supervise_user_id", to.get("id"));
                if (!blank(sub.getString("correctDeadline"))) {
                    x.put("correct_deadline", time(sub.getString("correctDeadline")));
                }
                operator(c, x, to, type, sub.getString("superviseOperatorRemark"), null);
                TaskEndpoints.notify(c.store(), to.get("id"), "supervise", "督办分发", userName(c, uid(c)) + "分发督办：" + d.getString("risk_factor"), null);
                break;
            case "督办签收":
                need(holder && "待签收".equals(st), "该督办不是待签收状态");
                x.put("supervise_status", "已签收");
                operator(c, x, null, type, null, null);
                break;
            case "上报区系统":
                need(holder && !"待签收".equals(st), "您不能办理该督办");
                sub = needObject(b, "report_parent");
                JSONObject approver = user(c, sub.get("approvedUserId"), "请选择审批人员");
                x.put("supervise_status", "待审批");
                x.put("parent_supervise_status", "待审批");
                x.put("approved_user_id", approver.get("id"));
                x.put("approved_user_name", approver.get("name"));
                x.put("status_before_approval", st);
                operator(c, x, approver, type, sub.getString("reportReason"), null);
                TaskEndpoints.notify(c.store(), approver.get("id"), "supervise", "督办审批", userName(c, uid(c)) + "申请上报区督办", null);
                break;
            case "督办审批":
                need("待审批".equals(st) && x.getIntValue("approved_user_id") == uid(c), "该督办不需要您审批");
                sub = needObject(b, "approval");
                boolean agree = sub.getIntValue("approval_status") == 1;
                x.put("supervise_status", agree ? "已上报" : x.getString("status_before_approval"));
                x.put("parent_supervise_status", agree ? "已上报" : "已驳回");
                if (agree) {
                    x.put("supervise_user_id", uid(c));
                }
                operator(c, x, null, agree ? "审批同意" : "审批驳回", sub.getString("approval_reason"), null);
                break;
            case "督办销号":
                need(holder && !"待签收".equals(st), "您不能办理该督办");
                x.put("supervise_status", "已销号");
                d.put("status", "已销号");
                d.put("correct_check_status", "已销号");
                operator(c, x, null, type, b.getString("destructionRemark"), null);
                break;
            default:
                throw StubServer.fail("不支持的督办操作：" + type);
        }
        // the lists show the district's status: it follows each step, but keeps a refused approval
        if (!("督办审批".equals(type) && "已驳回".equals(x.getString("parent_supervise_status")))) {
            x.put("parent_supervise_status", x.get("supervise_status"));
        }
        d.put("update_time", now());
        return null;
    }

    /** A supervision as RespSupervision reads it (the district's trace list reads it too). */
    static JSONObject supervisionView(StubServer.Call c, JSONObject x) {
        JSONObject d = byId(c, "dangers", "id", x.get("danger_id"));
        JSONObject p = info(c, place(c, x.get("place_id")));
        JSONArray ops = x.getJSONArray("operators");
        JSONObject last = ops.isEmpty() ? new JSONObject() : ops.getJSONObject(ops.size() - 1);
        JSONObject v = new JSONObject();
        for (String k : new String[]{"community_id", "community_name", "place_name", "business_name", "business_address",
                "system_id", "system_name", "top_category", "second_category"}) {
            v.put(k, p.get(k));
        }
        for (String k : new String[]{"risk_point", "risk_part", "risk_factor", "risk_danger_description", "risk_danger_level", "description"}) {
            v.put(k, d.get(k));
        }
        v.put("id", x.get("id"));
        v.put("danger_status", d.get("status"));
        v.put("create_time", x.get("supervise_create_time"));
        v.put("update_time", x.get("supervise_update_time"));
        v.put("parent_supervise_status", x.get("parent_supervise_status"));
        v.put("handle", todo(c, x) ? 0 : 1);
        v.put("exec_type", x.get("exec_type"));
        v.put("supervise_staus", x.get("supervise_status"));
        v.put("supervise_create_time", x.get("supervise_create_time"));
        v.put("supervise_update_time", x.get("supervise_update_time"));
        v.put("check_institution", p.get("community_name"));
        v.put("supervise_operator_id", last.get("supervise_operator_id"));
        v.put("supervise_operator_remark", last.get("supervise_operator_remark"));
        v.put("supervise_user_id", x.get("supervise_user_id"));
        return v;
    }

    // ---------------------------------------------------------------- places, users and helpers

    private static JSONObject place(StubServer.Call c, Object id) {
        JSONObject p = id == null ? null : c.store().find("places", "id", id);
        if (p == null) {
            throw StubServer.fail("场所不存在");
        }
        return p;
    }

    /** A place with the names every place bean of this area reads (place, check, QR and danger beans). */
    private static JSONObject info(StubServer.Call c, JSONObject place) {
        JSONObject v = place.clone();
        // the collected sub-forms hold the contacts and business facts
        for (String sub : new String[]{"safety", "business", "security_school"}) {
            if (place.get(sub) instanceof JSONObject) {
                for (Map.Entry<String, Object> e : place.getJSONObject(sub).entrySet()) {
                    v.putIfAbsent(e.getKey(), e.getValue());
                }
            }
            v.remove(sub);
        }
        place = v.clone();
        String name = str(place, "place_name", "name");
        v.put("place_name", name);
        v.put("business_name", or(str(place, "business_name", "company_name"), name));
        v.put("company_name", or(str(place, "company_name", "business_name"), name));
        v.put("business_address", str(place, "business_address", "address"));
        v.put("top_category", str(place, "top_category", "top_category_name", "category"));
        v.put("second_category", str(place, "second_category", "sec_category_name", "category_name", "category"));
        v.put("top_category_name", v.get("top_category"));
        v.put("sec_category_name", v.get("second_category"));
        v.put("main_name", str(place, "main_name", "principal"));
        v.put("main_mobile", str(place, "main_mobile", "principal_mobile", "mobile", "phone"));
        v.put("principal", v.get("main_name"));
        v.put("principal_mobile", v.get("main_mobile"));
        v.put("uniq_code", or(str(place, "uniq_code"), "P" + place.get("id")));
        JSONObject community = c.store().find("communities", "id", place.get("community_id"));
        v.put("community_id", place.getIntValue("community_id"));
        v.put("community_name", or(str(place, "community_name"), community == null ? "" : community.getString("name")));
        v.put("system_id", place.containsKey("system_id") ? place.get("system_id") : c.user().get("system_id"));
        v.put("system_name", or(str(place, "system_name"), c.user().getString("system_name")));
        v.put("status", place.containsKey("status") ? place.get("status") : 1);
        return v;
    }

    /** The place's contacts (job, name, mobile); never empty, as the screens read the first. */
    private static JSONArray contacts(StubServer.Call c, JSONObject place) {
        JSONArray out = new JSONArray();
        for (JSONObject x : items(place.get("list_connect"))) {
            JSONObject v = new JSONObject();
            v.put("job", str(x, "job"));
            v.put("connectName", str(x, "connectName"));
            v.put("connectMobile", str(x, "connectMobile"));
            out.add(v);
        }
        if (out.isEmpty()) {
            JSONObject p = info(c, place);
            String[][] people = {{"负责人", "main_name", "main_mobile"}, {"安全员", "security_name", "security_mobile"}};
            for (String[] k : people) {
                if (!blank(p.getString(k[1])) || out.isEmpty()) {
                    JSONObject v = new JSONObject();
                    v.put("job", k[0]);
                    v.put("connectName", or(p.getString(k[1]), "未填写"));
                    v.put("connectMobile", or(p.getString(k[2]), ""));
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static List<JSONObject> placeUsers(StubServer.Call c, Object placeId) {
        return filter(c.store().list("users"), u -> placeId.toString().equals(u.getString("place_id")));
    }

    private static JSONObject user(StubServer.Call c, Object id, String missing) {
        JSONObject u = id == null ? null : c.store().find("users", "id", id);
        if (u == null) {
            throw StubServer.fail(missing);
        }
        return u;
    }

    private static int uid(StubServer.Call c) {
        return c.user().getIntValue("id");
    }

    private static String userName(StubServer.Call c, Object id) {
        // a checker may be picked from the staff too
        JSONObject u = TaskEndpoints.person(c.store(), id);
        return u == null ? "" : u.getString("name");
    }

    private static Map<String, List<JSONObject>> byPlace(List<JSONObject> dangers) {
        Map<String, List<JSONObject>> out = new LinkedHashMap<>();
        for (JSONObject d : dangers) {
            out.computeIfAbsent(d.getString("place_id"), k -> new ArrayList<>()).add(d);
        }
        return out;
    }

    private static String minMax(List<JSONObject> all, String field, boolean min) {
        String best = null;
        for (JSONObject x : all) {
            String v = x.getString(field);
            if (v != null && (best == null || (min ? v.compareTo(best) < 0 : v.compareTo(best) > 0))) {
                best = v;
            }
        }
        return best;
    }

    /** The text a keyword is looked for in. */
    private static String text(JSONObject d) {
        return d.getString("risk_part") + " " + d.getString("risk_point") + " " + d.getString("risk_factor");
    }

    private static JSONObject byId(StubServer.Call c, String name, String field, Object id) {
        JSONObject item = c.store().find(name, field, id);
        if (item == null) {
            throw StubServer.fail("记录不存在");
        }
        return item;
    }

    private static JSONObject first(List<JSONObject> all) {
        return all.isEmpty() ? null : all.get(0);
    }

    private static List<JSONObject> filter(Iterable<?> all, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : all) {
            if (keep.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** Largest value of the field first. */
    private static List<JSONObject> newest(List<JSONObject> all, String field) {
        all.sort((a, b) -> Long.compare(b.getLongValue(field), a.getLongValue(field)));
        return all;
    }

    /** One page as BasicRespList reads it, by the app's page_index and page_size. */
    private static JSONObject page(List<JSONObject> all, StubServer.Call c, Function<JSONObject, JSONObject> view) {
        int page = Math.max(1, c.intParam("page_index", 1));
        int size = Math.max(1, c.intParam("page_size", 20));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && list.size() < size; i++) {
            list.add(view.apply(all.get(i)));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("page_index", page);
        data.put("page_size", size);
        data.put("total_count", all.size());
        return data;
    }

    /** The objects of a JSON array (or of JSON text holding one). */
    private static List<JSONObject> items(Object o) {
        List<JSONObject> out = new ArrayList<>();
        Object a = o instanceof String ? JSON.parse((String) o) : o;
        if (a instanceof JSONArray) {
            for (Object x : (JSONArray) a) {
                if (x instanceof JSONObject) {
                    out.add((JSONObject) x);
                }
            }
        }
        return out;
    }

    /** A list of image paths from an array or its JSON text. */
    private static JSONArray images(Object o) {
        if (o instanceof JSONArray) {
            return (JSONArray) o;
        }
        if (o instanceof String && ((String) o).trim().startsWith("[")) {
            return JSON.parseArray((String) o);
        }
        return blank(o == null ? null : o.toString()) ? new JSONArray() : list(o);
    }

    private static JSONArray list(Object o) {
        JSONArray a = new JSONArray();
        if (o != null && !o.toString().isEmpty()) {
            a.add(o);
        }
        return a;
    }

    /** Whether the array holds the value, compared as text. */
    private static boolean has(JSONArray a, Object v) {
        for (Object o : a == null ? new JSONArray() : a) {
            if (o.toString().equals(v.toString())) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray strings(JSONArray a) {
        JSONArray out = new JSONArray();
        for (Object o : a) {
            out.add(o.toString());
        }
        return out;
    }

    private static JSONObject needObject(JSONObject b, String key) {
        JSONObject o = b.getJSONObject(key);
        if (o == null) {
            throw StubServer.fail("缺少参数 " + key);
        }
        return o;
    }

    /** A camelCase key of the app's beans, or its snake_case form. */
    private static Object get(JSONObject o, String key) {
        Object v = o.get(key);
        return v != null ? v : o.get(snake(key));
    }

    private static String snake(String key) {
        return key.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    private static int intOf(JSONObject o, String key) {
        Object v = get(o, key);
        return v == null || !v.toString().matches("-?\\d+") ? 0 : Integer.parseInt(v.toString());
    }

    /** The first of the keys (each also in snake_case) with a non-blank value. */
    private static String str(JSONObject o, String... keys) {
        for (String k : keys) {
            Object v = get(o, k);
            if (v != null && !v.toString().trim().isEmpty()) {
                return v.toString();
            }
        }
        return null;
    }

    private static String or(String a, String b) {
        return blank(a) ? b : a;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A time as "yyyy-MM-dd HH:mm:ss", from millis or a date text; null when blank or unreadable. */
    private static String time(String text) {
        Long ms = blank(text) ? null : millis(text);
        return ms == null ? null : new SimpleDateFormat(TIME).format(new Date(ms));
    }

    private static Long millis(String text) {
        if (text.trim().matches("\\d{10,}")) {
            return Long.valueOf(text.trim());
        }
        for (String f : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(text.trim()).getTime();
            } catch (ParseException e) {
                // next format
            }
        }
        return null;
    }
}
