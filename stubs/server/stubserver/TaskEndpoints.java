// Part of the stand-in backend: check tasks, task plans, work online, duty, emergency (teams,
// equipment, plans, warnings, reports, notices), meetings and IM, messages, early warning,
// insurance, and the account calls beside login (codes, passwords, registration, approvals,
// feedback, user pickers, org tree, schools, help videos).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

class TaskEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        tasks(s);
        works(s);
        emergency(s);
        chat(s);
        messages(s);
        warning(s);
        insurance(s);
        account(s);
    }

    /** Every handler here runs with the store locked, as it reads and changes several items. */
    private static void on(StubServer s, String method, String path, StubServer.Handler h) {
        s.on(method, path, c -> {
            synchronized (c.store()) {
                return h.handle(c);
            }
        });
    }

    private static void open(StubServer s, String method, String path, StubServer.Handler h) {
        s.open(method, path, c -> {
            synchronized (c.store()) {
                return h.handle(c);
            }
        });
    }

    // ---------------------------------------------------------------- check tasks and plans

    /** Receiver states 0 planned (the task waits for approval), 5 to receive, 6 received, 7 forwarded; sender states 1 waiting for approval, 3 rejected, 4 sent, 6 running. */
    private static String taskStatusName(int status) {
        switch (status) {
            case 3: return "已驳回";
            case 4: return "已下发";
            case 5: return "待接收";
            case 6: return "执行中";
            case 7: return "已转发";
            case 8: return "检查中";
            case 10: return "已完成";
            case 12: return "已完成";
            default: return "待处理";
        }
    }

    private static void tasks(StubServer s) {
        on(s, "POST", "api/task/listMyReceive", c -> listPage(filter(newest(c.store().list("tasks")),
                t -> {
                    JSONObject r = receiver(t, c.user().getIntValue("id"));
                    return r != null && r.getIntValue("status") >= 5;
                }), c, t -> taskView(c, t, false)));
        on(s, "POST", "api/task/listMySend", c -> listPage(filter(newest(c.store().list("tasks")),
                t -> t.getIntValue("creator_id") == c.user().getIntValue("id")
                        || t.getIntValue("approver_id") == c.user().getIntValue("id")), c, t -> taskView(c, t, true)));
        on(s, "GET", "api/task/getMyReceive/(\\d+)", c -> {
            JSONObject t = byId(c, "tasks", c.group(1));
            if (receiver(t, c.user().getIntValue("id")) == null) {
                throw StubServer.fail("该任务不是下发给您的");
            }
            return taskView(c, t, false);
        });
        on(s, "GET", "api/task/getMySend/(\\d+)", c -> taskView(c, byId(c, "tasks", c.group(1)), true));
        on(s, "GET", "api/task/receive/(\\d+)", c -> {
            JSONObject t = byId(c, "tasks", c.group(1));
            JSONObject r = receiver(t, c.user().getIntValue("id"));
            if (r == null || r.getIntValue("status") != 5) {
                throw StubServer.fail("任务不可接收");
            }
            r.put("status", 6);
            t.put("task_status", 6);
            history(t, c.user(), "接收任务", "");
            return null;
        });
        // "/api/..." gives "//api/...", which the server reads as a host: the path arrives without "api/"
        on(s, "POST", "(?:/?api/)?task/save", TaskEndpoints::saveTask);
        on(s, "POST", "api/task/turnTodo", c -> {
            JSONObject t = byId(c, "tasks", c.need("id"));
            JSONObject r = receiver(t, c.user().getIntValue("id"));
            JSONObject to = person(c.store(), c.need("user_id"));
            if (r == null || to == null) {
                throw StubServer.fail(r == null ? "该任务不是下发给您的" : "转发对象不存在");
            }
            r.put("status", 7);
            JSONObject next = new JSONObject();
            next.put("user_id", to.getIntValue("id"));
            next.put("place_id", r.getIntValue("place_id"));
            next.put("status", 6);
            t.getJSONArray("receivers").add(next);
            t.getJSONArray("turn_user_ids").add(to.getIntValue("id"));
            history(t, c.user(), "转发任务给" + to.getString("name"), c.param("suggestion"));
            notify(c.store(), to.get("id"), "my_task", "任务转发", "“" + t.getString("task_name") + "”已转发给您", null);
            return null;
        });
        on(s, "POST", "api/process/processComplete", c -> {
            JSONObject t = byId(c, "tasks", c.need("task_id"));
            int action = Integer.parseInt(c.need("process_action"));
            if (action == 3) {
                t.put("task_status", 3);
                t.put("todo_status", 0);
                history(t, c.user(), "驳回任务", c.param("option"));
            } else if (action == 4) {
                t.put("task_status", 4);
                t.put("todo_status", 0);
                history(t, c.user(), "同意发布", c.param("option"));
                // the receivers planned while it waited for approval get it now
                for (Object o : t.getJSONArray("receivers")) {
                    JSONObject r = (JSONObject) o;
                    if (r.getIntValue("status") == 0) {
                        r.put("status", 5);
                        notify(c.store(), r.get("user_id"), "my_task", "新任务", "您收到新任务“" + t.getString("task_name") + "”", null);
                    }
                }
            } else if (action == 5) {
                JSONObject next = person(c.store(), c.need("next_exe_user_id"));
                if (next == null) {
                    throw StubServer.fail("审批人不存在");
                }
                t.put("todo_status", 11);
                t.put("approver_id", next.getIntValue("id"));
                history(t, c.user(), "呈上审批至" + next.getString("name"), c.param("option"));
            } else {
                throw StubServer.fail("未知的处理类型");
            }
            return null;
        });
        on(s, "GET", "api/task/getTaskHistory/(\\d+)", c -> {
            JSONArray out = new JSONArray();
            for (Object o : byId(c, "tasks", c.group(1)).getJSONArray("history")) {
                JSONObject h = ((JSONObject) o).clone();
                h.put("action_users", person(c.store(), h.get("creator_id")));
                out.add(h);
            }
            return out;
        });
        on(s, "GET", "api/task/taskPlanList/(\\d+)", c -> {
            byId(c, "tasks", c.group(1));
            JSONArray out = new JSONArray();
            for (JSONObject p : filter(c.store().list("task_plans"), p -> p.getString("task_id").equals(c.group(1)))) {
                out.add(planView(c, p));
            }
            return out;
        });
        on(s, "GET", "api/task/taskPlanGet/(\\d+)", c -> planView(c, byId(c, "task_plans", c.group(1))));
        on(s, "GET", "api/task/taskPlanCheckObj/(\\d+)", c -> {
            JSONArray out = new JSONArray();
            for (Object id : byId(c, "tasks", c.group(1)).getJSONArray("place_ids")) {
                out.add(place(c.store(), id, 0));
            }
            return out;
        });
        on(s, "POST", "api/task/taskPlanSave", c -> {
            JSONObject t = byId(c, "tasks", c.need("task_id"));
            // the app's ReqPlan sends no name
            String name = c.param("name");
            JSONArray ids = c.body().getJSONArray("place_ids");
            if (ids == null || ids.isEmpty()) {
                throw StubServer.fail("请选择检查对象");
            }
            JSONObject p = c.param("id") == null ? new JSONObject() : byId(c, "task_plans", c.param("id"));
            p.put("task_id", t.getIntValue("id"));
            p.put("name", name);
            p.put("start_time", time(c.param("start_time")));
            p.put("end_time", time(c.param("end_time")));
            p.put("place_ids", ids);
            if (!p.containsKey("id")) {
                p.put("checked_ids", new JSONArray());
                c.store().add("task_plans", "id", p);
            }
            if (t.get("plan_id") == null) {
                t.put("plan_id", p.get("id"));
            }
            return null;
        });
        on(s, "GET", "api/check/tasks/plan/", c -> {
            JSONObject p = byId(c, "task_plans", c.need("id"));
            String placeId = c.need("placeId");
            JSONObject pl = place(c.store(), placeId, 0);
            JSONObject out = new JSONObject();
            out.put("id", p.get("id"));
            out.put("plan_id", p.get("id"));
            out.put("place_id", pl.get("id"));
            out.put("name", pl.get("name"));
            out.put("address", pl.get("address"));
            out.put("category", pl.get("category"));
            out.put("community_name", pl.get("community_name"));
            out.put("company_name", pl.get("name"));
            out.put("check_status", p.getJSONArray("checked_ids").contains(Integer.valueOf(placeId)) ? 1 : 0);
            out.put("start_check_time", p.get("start_time"));
            return out;
        });
        on(s, "GET", "api/v3/check/part", c -> c.store().list("task_check_parts"));
        on(s, "GET", "api/org/schools", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store().list("places")) {
                JSONObject p = place(c.store(), ((JSONObject) o).get("id"), 0);
                JSONObject school = new JSONObject();
                school.put("placeId", p.get("id"));
                school.put("placeName", p.get("name"));
                school.put("businessAddress", p.get("address"));
                JSONObject business = ((JSONObject) o).getJSONObject("business");
                school.put("enterpriseType", business == null ? p.get("category") : business.get("enterprise_type"));
                school.put("secondCategory", p.get("category_name"));
                out.add(school);
            }
            return out;
        });
        on(s, "POST", "api/duty/report", c -> {
            JSONObject t = byId(c, "tasks", c.need("id"));
            t.put("report_status", c.intParam("report_status", 1));
            history(t, c.user(), "报备", "");
            return null;
        });
        on(s, "POST", "api/duty/delay", c -> {
            // the app sends the task in auditor_id, the new end time in duty_id and the reason in
            // duty_time_region
            JSONObject t = byId(c, "tasks", c.need("auditor_id"));
            t.put("end_time", time(c.need("duty_id")));
            history(t, c.user(), "申请延期", c.param("duty_time_region"));
            return null;
        });
    }

    private static Object saveTask(StubServer.Call c) {
        JSONObject b = c.body();
        String name = c.need("task_name");
        JSONArray placeIds = b.getJSONArray("place_ids");
        if (placeIds == null || placeIds.isEmpty()) {
            throw StubServer.fail("请选择检查对象");
        }
        JSONObject user = c.user();
        JSONObject t = c.param("id") == null ? new JSONObject() : byId(c, "tasks", c.param("id"));
        if (t.containsKey("id") && t.getIntValue("creator_id") != user.getIntValue("id")) {
            throw StubServer.fail("只能编辑自己发布的任务");
        }
        t.put("task_name", name);
        t.put("task_type", b.getString("task_type"));
        t.put("start_time", time(b.getString("start_time")));
        t.put("end_time", time(b.getString("end_time")));
        t.put("remark", b.getString("remark"));
        t.put("annex_imgs", b.getJSONArray("annex_imgs") == null ? new JSONArray() : b.getJSONArray("annex_imgs"));
        t.put("place_ids", placeIds);
        t.put("part_ids", b.getJSONArray("part_ids") == null ? new JSONArray() : b.getJSONArray("part_ids"));
        t.put("task_status", 4);
        t.put("todo_status", 0);
        t.put("creator_id", user.getIntValue("id"));
        t.put("creator_name", user.getString("name"));
        // the people of each place receive it; a place without its own people goes to the checkers
        JSONArray receivers = new JSONArray();
        for (Object pid : placeIds) {
            List<JSONObject> found = filter(people(c.store()), p -> String.valueOf(pid).equals(p.getString("place_id")));
            if (found.isEmpty()) {
                found = filter(people(c.store()), p -> "CHECK".equals(p.getString("user_type"))
                        && p.getIntValue("id") != user.getIntValue("id"));
            }
            for (JSONObject p : found) {
                JSONObject r = new JSONObject();
                r.put("user_id", p.getIntValue("id"));
                r.put("place_id", Integer.valueOf(pid.toString()));
                r.put("status", 5);
                receivers.add(r);
            }
        }
        t.put("receivers", receivers);
        if (!t.containsKey("id")) {
            t.put("create_time", System.currentTimeMillis());
            t.put("history", new JSONArray());
            t.put("turn_user_ids", new JSONArray());
            c.store().add("tasks", "id", t);
        }
        // the task's check plan holds its places, so that a receiver can start the check of its place
        JSONObject plan = c.store().find("task_plans", "id", t.get("plan_id"));
        if (plan == null) {
            plan = new JSONObject();
            plan.put("checked_ids", new JSONArray());
            c.store().add("task_plans", "id", plan);
            t.put("plan_id", plan.get("id"));
        }
        plan.put("task_id", t.getIntValue("id"));
        plan.put("name", name);
        plan.put("start_time", t.get("start_time"));
        plan.put("end_time", t.get("end_time"));
        plan.put("place_ids", placeIds);
        history(t, user, "发布任务", "");
        for (Object o : receivers) {
            notify(c.store(), ((JSONObject) o).get("user_id"), "my_task", "新任务", "您收到新任务“" + name + "”", null);
        }
        return null;
    }

    private static JSONObject receiver(JSONObject t, int userId) {
        JSONObject found = null;
        for (Object o : t.getJSONArray("receivers")) {
            if (((JSONObject) o).getIntValue("user_id") == userId) {
                found = (JSONObject) o;
            }
        }
        return found;
    }

    private static void history(JSONObject t, JSONObject user, String action, String remark) {
        JSONObject h = new JSONObject();
        h.put("creator_id", user.getIntValue("id"));
        h.put("task_action", action);
        h.put("remark", remark);
        h.put("create_time", System.currentTimeMillis());
        t.getJSONArray("history").add(h);
    }

    /** A task as RespTask reads it: the sender's state, or the state of the user's receipt. */
    private static JSONObject taskView(StubServer.Call c, JSONObject t, boolean sent) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"id", "task_name", "task_type", "start_time", "end_time", "remark", "creator_id",
                "creator_name", "create_time", "plan_id", "annex_imgs"}) {
            v.put(k, t.get(k));
        }
        v.put("task_id", t.get("id"));
        v.put("pub_type_name", "上级下发");
        int status;
        if (sent) {
            status = t.getIntValue("task_status");
            v.put("todo_status", t.getIntValue("todo_status"));
            v.put("todo_status_name", t.getIntValue("todo_status") == 11 ? "待审批" : null);
            // who acts next: the approver while it waits, then the creator of the approved task until it is filed (报备)
            boolean filed = !filter(t.getJSONArray("history"), h -> "报备".equals(h.getString("task_action"))).isEmpty();
            v.put("next_exe_user_id", t.getIntValue("todo_status") == 11 ? t.get("approver_id")
                    : t.get("approver_id") != null && t.getIntValue("task_status") >= 4 && !filed ? t.get("creator_id") : null);
        } else {
            JSONObject r = receiver(t, c.user().getIntValue("id"));
            status = r.getIntValue("status");
            v.put("assignee_id", r.getIntValue("place_id"));
        }
        v.put("task_status", status);
        v.put("task_status_name", taskStatusName(status));
        JSONArray receivers = new JSONArray();
        int done = 0;
        for (Object o : t.getJSONArray("receivers")) {
            JSONObject r = (JSONObject) o;
            JSONObject p = person(c.store(), r.get("user_id"));
            if (p != null) {
                p.put("plan_status", taskStatusName(r.getIntValue("status")));
                receivers.add(p);
            }
            done += r.getIntValue("status") >= 6 ? 1 : 0;
        }
        v.put("task_processing", receivers);
        v.put("complete_percentage", receivers.isEmpty() ? 0 : done * 100 / receivers.size());
        JSONArray turned = new JSONArray();
        for (Object id : t.getJSONArray("turn_user_ids")) {
            turned.add(person(c.store(), id));
        }
        v.put("turn_users_list", turned);
        v.put("mention_user_list", new JSONArray());
        JSONArray parts = new JSONArray();
        for (Object id : t.getJSONArray("part_ids")) {
            JSONObject part = c.store().find("task_check_parts", "id", id);
            JSONObject tp = new JSONObject();
            tp.put("part_id", id);
            tp.put("risk_part", part == null ? null : part.get("risk_part"));
            tp.put("task_id", t.get("id"));
            tp.put("plan_id", t.getIntValue("plan_id"));
            parts.add(tp);
        }
        v.put("task_plan_part", parts);
        // the task's places as the task-content page lists them (RespPlaceCheckDangers)
        JSONArray places = new JSONArray();
        for (Object id : t.getJSONArray("place_ids")) {
            JSONObject pl = place(c.store(), id, 0);
            JSONObject pd = new JSONObject();
            pd.put("place_id", pl.get("id"));
            pd.put("task_id", t.get("id"));
            pd.put("name", pl.get("name"));
            pd.put("business_address", pl.get("address"));
            pd.put("second_category", pl.get("category_name"));
            pd.put("enterprise_type", pl.get("category"));
            pd.put("check_status", 0);
            pd.put("danger_count", 0);
            places.add(pd);
        }
        v.put("place_check_dangers", places);
        List<JSONObject> history = filter(t.getJSONArray("history"), h -> h.getString("task_action").startsWith("驳回"));
        v.put("task_option", history.isEmpty() ? null : history.get(history.size() - 1).getString("remark"));
        v.put("watch_processing", !receivers.isEmpty());
        return v;
    }

    private static JSONObject planView(StubServer.Call c, JSONObject p) {
        JSONObject v = p.clone();
        JSONArray places = new JSONArray();
        JSONArray checked = p.getJSONArray("checked_ids");
        for (Object id : p.getJSONArray("place_ids")) {
            places.add(place(c.store(), id, checked.contains(id) ? 1 : 0));
        }
        v.put("places", places);
        v.put("check_total_count", places.size());
        v.put("progress", places.isEmpty() ? 0 : checked.size() * 100 / places.size());
        return v;
    }

    /** A place from the places collection, as the Place bean reads it. */
    private static JSONObject place(Store st, Object id, int checkStatus) {
        JSONObject p = st.find("places", "id", id);
        JSONObject v = new JSONObject();
        for (String k : new String[]{"name", "category_id", "category", "category_name", "address", "business_status",
                "community_id", "community_name", "operator_name", "uniq_code", "latitude", "longitude"}) {
            v.put(k, p == null ? null : p.get(k));
        }
        v.put("id", Integer.valueOf(id.toString()));
        if (v.get("name") == null) {
            v.put("name", "场所" + id);
        }
        v.put("check_status", checkStatus);
        return v;
    }

    // ---------------------------------------------------------------- work online

    private static void works(StubServer s) {
        on(s, "POST", "api/workonline/workOnlineUsers", c -> {
            JSONArray users = new JSONArray();
            JSONArray categories = new JSONArray();
            JSONArray types = new JSONArray();
            for (JSONObject p : people(c.store())) {
                // the executor picker filters on these two, so neither is left null
                p.put("second_category", p.getString("second_category") == null ? "" : p.getString("second_category"));
                p.put("enterprise_type", p.getString("enterprise_type") == null ? "" : p.getString("enterprise_type"));
                if (!p.getString("second_category").isEmpty() && !categories.contains(p.get("second_category"))) {
                    categories.add(p.get("second_category"));
                }
                if (!p.getString("enterprise_type").isEmpty() && !types.contains(p.get("enterprise_type"))) {
                    types.add(p.get("enterprise_type"));
                }
                users.add(p);
            }
            JSONObject data = new JSONObject();
            data.put("category_condition", categories);
            data.put("enterprise_type_condition", types);
            data.put("users", users);
            return data;
        });
        on(s, "POST", "api/workonline/workList", c -> {
            int me = c.user().getIntValue("id");
            boolean self = c.intParam("is_self", 0) == 1;
            return listPage(filter(newest(c.store().list("works")), w -> self ? execution(w, me) != null
                    && execution(w, me).getIntValue("done_status") != 5
                    : w.getIntValue("create_user_id") == me), c, w -> {
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "title", "content", "create_time", "status", "files"}) {
                    v.put(k, w.get(k));
                }
                v.put("creator", w.get("create_user_id"));
                v.put("name", w.get("create_user_name"));
                v.put("attach", w.get("files"));
                JSONArray files = new JSONArray();
                for (Object url : w.getJSONArray("list_files")) {
                    JSONObject f = new JSONObject();
                    f.put("url", served(c, url));
                    f.put("name", url.toString().substring(url.toString().lastIndexOf('/') + 1));
                    files.add(f);
                }
                v.put("attach_files", files);
                JSONObject e = execution(w, me);
                // the list knows 1 to do, 2 done, 3 rejected
                int done = e == null ? 1 : e.getIntValue("done_status");
                v.put("done_status", done == 4 ? 2 : done);
                v.put("done_time", e == null ? null : e.get("done_time"));
                if (!self) {
                    // the work-manage list (WorkManage) reads these
                    JSONObject d = workView(c, w);
                    for (String k : new String[]{"type", "create_user_name", "charge_user_name", "total_num", "finish_num"}) {
                        v.put(k, d.get(k));
                    }
                    v.put("create_time", format(w.getLongValue("create_time")));
                }
                return v;
            });
        });
        on(s, "POST", "api/workonline/saveOnline", TaskEndpoints::saveWork);
        on(s, "GET", "api/workonline/show/(\\d+)", c -> workView(c, byId(c, "works", c.group(1))));
        on(s, "GET", "api/workonline/form", c -> {
            JSONObject w = byId(c, "works", c.need("taskId"));
            JSONObject e = execution(w, c.user().getIntValue("id"));
            JSONArray out = new JSONArray();
            for (Object o : w.getJSONArray("forms")) {
                JSONObject f = ((JSONObject) o).clone();
                f.put("task_work_id", w.get("id"));
                f.put("placeId", c.param("placeId"));
                f.put("response", e == null ? null : e.getJSONObject("responses").getString(f.getString("id")));
                out.add(f);
            }
            return out;
        });
        on(s, "POST", "api/workonline/submit", c -> {
            JSONObject w = byId(c, "works", c.need("task_work_id"));
            JSONObject e = execution(w, c.user().getIntValue("id"));
            if ((e == null || !editable(e)) && w.getIntValue("create_user_id") == c.user().getIntValue("id")) {
                return rejectWork(c, w);
            }
            if (e == null || !editable(e)) {
                throw StubServer.fail(e == null ? "您不是该工作的执行人" : "该工作已处理");
            }
            JSONArray forms = c.body().getJSONArray("form_list");
            JSONObject answers = new JSONObject();
            for (Object o : forms == null ? new JSONArray() : forms) {
                JSONObject f = (JSONObject) o;
                answers.put(f.getString("id"), f.getString("response"));
            }
            for (Object o : w.getJSONArray("forms")) {
                JSONObject f = (JSONObject) o;
                String a = answers.getString(f.getString("id"));
                if (f.getIntValue("required") == 1 && (a == null || a.trim().isEmpty())) {
                    throw StubServer.fail("请填写“" + f.getString("title") + "”");
                }
            }
            e.put("responses", answers);
            e.put("place_id", c.param("place_id"));
            e.put("done_status", 2);
            e.put("done_time", System.currentTimeMillis());
            return null;
        });
        on(s, "POST", "api/workonline/forward", c -> {
            JSONObject w = byId(c, "works", c.need("id"));
            JSONObject e = execution(w, c.user().getIntValue("id"));
            JSONObject to = person(c.store(), c.need("user_id"));
            if (e == null || to == null || !editable(e)) {
                throw StubServer.fail(e == null ? "您不是该工作的执行人" : to == null ? "转发对象不存在" : "该工作已处理");
            }
            e.put("done_status", 5);
            e.put("suggestion", c.param("suggestion"));
            if (execution(w, to.getIntValue("id")) == null) {
                w.getJSONArray("executions").add(newExecution(to.getIntValue("id")));
            }
            // the new executor takes over the forwarder's items
            for (Object o : w.getJSONArray("items")) {
                JSONArray ids = ((JSONObject) o).getJSONArray("user_ids");
                if (ids.contains(c.user().getIntValue("id")) && !ids.contains(to.getIntValue("id"))) {
                    ids.add(to.getIntValue("id"));
                }
            }
            notify(c.store(), to.get("id"), "work_online_item", "在线工作", "“" + w.getString("title") + "”已转给您执行", null);
            return null;
        });
    }

    private static JSONObject execution(JSONObject w, int userId) {
        for (Object o : w.getJSONArray("executions")) {
            if (((JSONObject) o).getIntValue("user_id") == userId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Executor states: 1 to do, 2 submitted (to be confirmed), 3 rejected, 4 confirmed, 5 forwarded. */
    private static JSONObject newExecution(int userId) {
        JSONObject e = new JSONObject();
        e.put("user_id", userId);
        e.put("done_status", 1);
        e.put("responses", new JSONObject());
        return e;
    }

    private static Object saveWork(StubServer.Call c) {
        JSONObject b = c.body();
        JSONObject user = c.user();
        JSONObject w = b.getIntValue("id") > 0 ? byId(c, "works", b.get("id")) : new JSONObject();
        if (!w.containsKey("id")) {
            String title = c.need("title");
            JSONArray items = b.getJSONArray("items");
            if (items == null || items.isEmpty()) {
                throw StubServer.fail("请添加工作事项");
            }
            w.put("title", title);
            w.put("content", b.getString("content"));
            w.put("type", b.getString("type"));
            w.put("status", 1);
            w.put("create_time", System.currentTimeMillis());
            w.put("create_user_id", user.getIntValue("id"));
            w.put("create_user_name", user.getString("name"));
            JSONObject charge = person(c.store(), b.getIntValue("charge_user_id") > 0 ? b.get("charge_user_id") : user.get("id"));
            w.put("charge_user_id", charge == null ? user.get("id") : charge.get("id"));
            w.put("charge_user_name", charge == null ? user.get("name") : charge.get("name"));
            w.put("plan_finish_date", time(b.getString("plan_finish_date")));
            w.put("files", b.getString("files"));
            w.put("list_files", b.getJSONArray("list_files") == null ? new JSONArray() : b.getJSONArray("list_files"));
            w.put("system_id", user.get("system_id"));
            w.put("system_name", user.get("system_name"));
            JSONArray savedItems = new JSONArray();
            JSONArray forms = new JSONArray();
            JSONArray executions = new JSONArray();
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                JSONObject saved = new JSONObject();
                saved.put("id", c.store().newId());
                saved.put("item", item.getString("item"));
                saved.put("status", 1);
                saved.put("user_ids", item.getJSONArray("user_ids") == null ? new JSONArray() : item.getJSONArray("user_ids"));
                savedItems.add(saved);
                // each item is answered in one text field of the executor's form
                JSONObject form = new JSONObject();
                form.put("id", saved.get("id"));
                form.put("title", saved.getString("item"));
                form.put("type", 1);
                form.put("required", 1);
                form.put("sort", forms.size() + 1);
                forms.add(form);
                for (Object uid : saved.getJSONArray("user_ids")) {
                    int id = Integer.parseInt(uid.toString());
                    if (filter(executions, e -> e.getIntValue("user_id") == id).isEmpty()) {
                        executions.add(newExecution(id));
                    }
                }
            }
            w.put("items", savedItems);
            w.put("forms", forms);
            w.put("executions", executions);
            c.store().add("works", "id", w);
            for (Object o : executions) {
                notify(c.store(), ((JSONObject) o).get("user_id"), "work_online_item", "在线工作", "您有新的工作“" + title + "”待执行", null);
            }
        } else {
            // a saved work is only closed or reopened by its detail page
            w.put("status", b.getIntValue("status"));
            if (b.getIntValue("status") == 2) {
                w.put("finish_time", System.currentTimeMillis());
            }
        }
        return workView(c, w);
    }

    /** The creator sends items that wait for confirmation back to their executors; the reason is the item's answer. */
    private static Object rejectWork(StubServer.Call c, JSONObject w) {
        JSONArray forms = c.body().getJSONArray("form_list");
        int rejected = 0;
        for (Object o : forms == null ? new JSONArray() : forms) {
            String reason = ((JSONObject) o).getString("response");
            for (JSONObject item : filter(w.getJSONArray("items"), i -> i.getString("id").equals(((JSONObject) o).getString("id")))) {
                for (Object uid : item.getJSONArray("user_ids")) {
                    JSONObject e = execution(w, Integer.parseInt(uid.toString()));
                    if (e != null && e.getIntValue("done_status") == 2) {
                        e.put("done_status", 3);
                        e.put("suggestion", reason);
                        rejected++;
                        notify(c.store(), uid, "work_online_item", "在线工作", "“" + w.getString("title") + "”已被驳回：" + reason, null);
                    }
                }
            }
        }
        if (rejected == 0) {
            throw StubServer.fail("该工作项不在待确认状态");
        }
        return null;
    }

    private static boolean editable(JSONObject e) {
        return e.getIntValue("done_status") == 1 || e.getIntValue("done_status") == 3;
    }

    /** Detail rows, one per item and executor; row states 0 to do, 1 done, 2 to confirm, 3 rejected. */
    private static JSONObject workView(StubServer.Call c, JSONObject w) {
        JSONObject v = served(c, w, "list_files");
        v.remove("executions");
        v.remove("forms");
        JSONArray rows = new JSONArray();
        int[] rowState = {0, 0, 2, 3, 1};
        for (Object o : w.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            for (Object uid : item.getJSONArray("user_ids")) {
                JSONObject p = person(c.store(), uid);
                JSONObject e = execution(w, Integer.parseInt(uid.toString()));
                if (p == null || e == null || e.getIntValue("done_status") == 5) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", item.get("id"));
                row.put("item", item.get("item"));
                row.put("exec_user_name", p.get("name"));
                row.put("org_name", p.get("department"));
                row.put("status", rowState[e.getIntValue("done_status")]);
                StringBuilder result = new StringBuilder();
                for (Object f : w.getJSONArray("forms")) {
                    String answer = e.getJSONObject("responses").getString(((JSONObject) f).getString("id"));
                    if (answer != null && !answer.isEmpty()) {
                        result.append(result.length() == 0 ? "" : "；").append(((JSONObject) f).get("title")).append("：").append(answer);
                    }
                }
                row.put("result", result.toString());
                row.put("finish_time", e.get("done_time") == null ? null : format(e.getLongValue("done_time")));
                row.put("result_files", "[]");
                rows.add(row);
            }
        }
        v.put("items", rows);
        JSONArray executions = w.getJSONArray("executions");
        v.put("total_num", filter(executions, e -> e.getIntValue("done_status") != 5).size());
        v.put("finish_num", filter(executions, e -> e.getIntValue("done_status") == 2 || e.getIntValue("done_status") == 4).size());
        return v;
    }

    // ---------------------------------------------------------------- emergency

    private static void emergency(StubServer s) {
        on(s, "POST", "admin/emergency/listTeam", c -> listPage(search(c, "emergency_teams", "name", "team_type", "company"), c, t -> t));
        on(s, "POST", "admin/emergency/listEquipment", c -> listPage(search(c, "emergency_equipments", "name", "model", "company"), c, t -> t));
        on(s, "POST", "admin/emergency/listPlan", c -> listPage(search(c, "emergency_plans", "name", "company"), c, t -> served(c, t, "plan_annex")));
        on(s, "POST", "api/emergency/listWarning", c -> listPage(newest(c.store().list("emergency_warnings")), c, t -> served(c, t, "attachment_files")));
        on(s, "GET", "api/emergency/showWarning/(\\d+)", c -> served(c, byId(c, "emergency_warnings", c.group(1)), "attachment_files"));

        on(s, "POST", "api/emergency/sendDisaster", c -> {
            String title = c.need("title");
            String content = c.need("content");
            JSONArray to = receivers(c);
            JSONObject d = new JSONObject();
            d.put("title", title);
            d.put("content", content);
            d.put("annex", c.body().getJSONArray("annex") == null ? new JSONArray() : c.body().getJSONArray("annex"));
            d.put("location", c.param("location"));
            d.put("latitude", c.body().getDoubleValue("latitude"));
            d.put("longitude", c.body().getDoubleValue("longitude"));
            d.put("creator_id", c.user().getIntValue("id"));
            d.put("creator_name", c.user().getString("name"));
            d.put("receive_ids", ids(to));
            d.put("receive_names", names(to));
            d.put("create_time", System.currentTimeMillis());
            c.store().add("disasters", "id", d);
            for (Object p : to) {
                notify(c.store(), ((JSONObject) p).get("id"), "disaster", "灾情报告", title, param("disaster_id", d.getString("id")));
            }
            return null;
        });
        on(s, "POST", "api/emergency/listReceiveDisaster", c -> listPage(filter(newest(c.store().list("disasters")),
                d -> d.getJSONArray("receive_ids").contains(c.user().getIntValue("id"))), c, d -> d));
        on(s, "POST", "api/emergency/listSendDisaster", c -> listPage(filter(newest(c.store().list("disasters")),
                d -> d.getIntValue("creator_id") == c.user().getIntValue("id")), c, d -> d));
        on(s, "GET", "api/emergency/showDisaster/(\\d+)", c -> byId(c, "disasters", c.group(1)));

        on(s, "POST", "api/emergency/sendNotice", c -> {
            String content = c.need("content");
            JSONArray to = receivers(c);
            JSONObject n = new JSONObject();
            n.put("content", content);
            n.put("location", c.param("location"));
            n.put("latitude", c.body().getDoubleValue("latitude"));
            n.put("longitude", c.body().getDoubleValue("longitude"));
            n.put("creator_id", c.user().getIntValue("id"));
            n.put("creator_name", c.user().getString("name"));
            n.put("receive_ids", ids(to));
            n.put("create_time", System.currentTimeMillis());
            c.store().add("emergency_notices", "id", n);
            for (Object p : to) {
                notify(c.store(), ((JSONObject) p).get("id"), "notice", "应急通知", content, param("notice_id", n.getString("id")));
            }
            return null;
        });
        on(s, "POST", "api/emergency/listReceiveNotice", c -> listPage(filter(newest(c.store().list("emergency_notices")),
                n -> n.getJSONArray("receive_ids").contains(c.user().getIntValue("id"))), c, n -> noticeView(c, n)));
        on(s, "POST", "api/emergency/listSendNotice", c -> listPage(filter(newest(c.store().list("emergency_notices")),
                n -> n.getIntValue("creator_id") == c.user().getIntValue("id")), c, n -> noticeView(c, n)));
        on(s, "GET", "(?:/?api/)?emergency/showNotice/(\\d+)", c -> noticeView(c, byId(c, "emergency_notices", c.group(1))));
    }

    /** The chosen users of a report or notice; none, or an unknown one, fails the call. */
    private static JSONArray receivers(StubServer.Call c) {
        JSONArray ids = c.body().getJSONArray("user_ids");
        if (ids == null || ids.isEmpty()) {
            throw StubServer.fail("请选择接收人");
        }
        JSONArray out = new JSONArray();
        for (Object id : ids) {
            JSONObject p = person(c.store(), id);
            if (p == null) {
                throw StubServer.fail("接收人不存在");
            }
            out.add(p);
        }
        return out;
    }

    private static JSONArray ids(JSONArray people) {
        JSONArray out = new JSONArray();
        for (Object p : people) {
            out.add(((JSONObject) p).getIntValue("id"));
        }
        return out;
    }

    private static String names(JSONArray people) {
        StringBuilder b = new StringBuilder();
        for (Object p : people) {
            b.append(b.length() == 0 ? "" : "、").append(((JSONObject) p).getString("name"));
        }
        return b.toString();
    }

    private static JSONObject noticeView(StubServer.Call c, JSONObject n) {
        JSONObject v = n.clone();
        JSONArray users = new JSONArray();
        for (Object id : n.getJSONArray("receive_ids")) {
            users.add(person(c.store(), id));
        }
        v.put("receive_users", users);
        return v;
    }

    // ---------------------------------------------------------------- meetings and IM

    private static void chat(StubServer s) {
        on(s, "GET", "api/part/im/users", c -> {
            JSONArray centre = new JSONArray();
            for (JSONObject p : people(c.store())) {
                if (p.getIntValue("id") != c.user().getIntValue("id")) {
                    JSONObject u = new JSONObject();
                    u.put("user_id", p.get("id"));
                    u.put("user_name", p.get("name"));
                    u.put("accid", "im" + p.get("id"));
                    u.put("user_job_names", p.get("position"));
                    u.put("system_company_name", p.get("system_name"));
                    centre.add(u);
                }
            }
            JSONObject data = new JSONObject();
            data.put("center_user", centre);
            return data;
        });
        on(s, "GET", "api/part/im/room/apply", c -> {
            JSONObject other = person(c.store(), c.need("centerUserId"));
            if (other == null) {
                throw StubServer.fail("连线对象不存在");
            }
            JSONObject me = c.user();
            JSONObject m = new JSONObject();
            m.put("room_name", me.getString("name") + "与" + other.getString("name") + "的连线");
            m.put("system_name", me.getString("system_name"));
            m.put("create_user_id", me.getIntValue("id"));
            m.put("apply_user_id", other.getIntValue("id"));
            m.put("create_user_name", me.getString("name"));
            m.put("create_time", System.currentTimeMillis());
            m.put("status", 1);
            m.put("type", 1);
            m.put("user_list", new JSONArray());
            c.store().add("meetings", "id", m);
            m.put("channel_name", "room" + m.get("id"));
            m.put("cid", Store.newToken().substring(0, 16));
            joinMeeting(c, m, me);
            JSONObject data = m.clone();
            data.remove("user_list");
            return data;
        });
        on(s, "GET", "api/part/im/room/join", c -> {
            JSONObject m = c.store().find("meetings", "cid", c.need("cid"));
            if (m == null) {
                throw StubServer.fail("会议不存在");
            }
            joinMeeting(c, m, c.user());
            return null;
        });
        on(s, "POST", "api/emergency/meeting/myList", c -> listPage(filter(newest(c.store().list("meetings")),
                m -> inMeeting(m, c.user().getIntValue("id"))), c, m -> {
                    JSONObject v = m.clone();
                    v.remove("user_list");
                    return v;
                }));
        on(s, "GET", "api/emergency/meeting/show/(\\d+)", c -> byId(c, "meetings", c.group(1)));
    }

    private static boolean inMeeting(JSONObject m, int userId) {
        return !filter(m.getJSONArray("user_list"), u -> u.getIntValue("user_id") == userId).isEmpty();
    }

    private static void joinMeeting(StubServer.Call c, JSONObject m, JSONObject user) {
        if (inMeeting(m, user.getIntValue("id"))) {
            return;
        }
        JSONObject u = new JSONObject();
        u.put("id", c.store().newId());
        u.put("meeting_id", m.get("id"));
        u.put("user_id", user.getIntValue("id"));
        u.put("user_name", user.getString("name"));
        u.put("acc_id", "im" + user.get("id"));
        u.put("center", user.getIntValue("id") == m.getIntValue("create_user_id") ? 1 : 0);
        u.put("org_name", user.getString("department"));
        u.put("system_id", user.getIntValue("system_id"));
        u.put("user_job_names", user.getString("position"));
        u.put("join_time", format(System.currentTimeMillis()));
        m.getJSONArray("user_list").add(u);
    }

    // ---------------------------------------------------------------- messages

    /** Stores a message for a user; it counts as unread until shown. */
    static void notify(Store st, Object userId, String controller, String title, String content, JSONObject params) {
        JSONObject m = new JSONObject();
        m.put("user_id", Integer.valueOf(userId.toString()));
        m.put("title", title);
        m.put("content", content);
        m.put("controller", controller);
        m.put("params", params == null ? new JSONObject() : params);
        m.put("is_read", 0);
        m.put("create_time", System.currentTimeMillis());
        st.add("messages", "id", m);
    }

    private static JSONObject param(String key, Object value) {
        JSONObject p = new JSONObject();
        p.put(key, value);
        return p;
    }

    private static void messages(StubServer s) {
        on(s, "POST", "api/message/listUsersMessage", c -> listPage(filter(newest(c.store().list("messages")),
                m -> m.getIntValue("user_id") == c.user().getIntValue("id")), c, m -> m));
        on(s, "GET", "api/message/countUsersMessage", c -> {
            JSONArray ids = new JSONArray();
            for (JSONObject m : filter(c.store().list("messages"), m -> m.getIntValue("user_id") == c.user().getIntValue("id")
                    && m.getIntValue("is_read") == 0)) {
                ids.add(m.get("id"));
            }
            JSONObject data = new JSONObject();
            data.put("user_id", c.user().getIntValue("id"));
            data.put("no_read_message_count", ids.size());
            data.put("ids", ids);
            return data;
        });
        on(s, "GET", "api/message/showUsersMessage/(\\d+)", c -> {
            JSONObject m = byId(c, "messages", c.group(1));
            if (m.getIntValue("user_id") != c.user().getIntValue("id")) {
                throw StubServer.fail("记录不存在");
            }
            m.put("is_read", 1);
            return m;
        });
    }

    // ---------------------------------------------------------------- early warning (earl-warning)
    // (the earl-warning service gives its times in seconds, as its beans read them)

    private static void warning(StubServer s) {
        on(s, "POST", "earl-warning/cvt/v1/msg/list", c -> warnPage(filter(newest(c.store().list("alarm_msgs")),
                m -> mine(c, m)), c));
        on(s, "POST", "earl-warning/cvt/v1/warning/show", c -> {
            JSONObject w = c.store().find("alarm_warnings", "id", c.need("warning_id"));
            if (w == null) {
                throw StubServer.fail("记录不存在");
            }
            return w;
        });
        on(s, "POST", "earl-warning/cvt/v1/msg/set-read", c -> {
            JSONObject m = byId(c, "alarm_msgs", c.need("msg_id"));
            m.put("is_read", 1);
            return null;
        });
        on(s, "POST", "earl-warning/cvt/v1/msg/no_read_count", c -> {
            JSONArray ids = new JSONArray();
            for (JSONObject m : filter(c.store().list("alarm_msgs"), m -> mine(c, m) && m.getIntValue("is_read") == 0)) {
                ids.add(m.get("id"));
            }
            JSONObject data = new JSONObject();
            data.put("user_id", c.user().getIntValue("id"));
            data.put("no_read_message_count", ids.size());
            data.put("ids", ids);
            return data;
        });
        on(s, "GET", "earl-warning/cvt/v1/warning/mobile_connet", c -> {
            JSONArray out = new JSONArray();
            out.addAll(filter(c.store().list("alarm_contacts"), p -> String.valueOf(p.get("place_id")).equals(c.user().getString("place_id"))));
            return out;
        });
        on(s, "POST", "earl-warning/cvt/v1/warning/app_send", c -> {
            String content = c.need("content");
            String placeId = c.need("place_id");
            JSONObject p = place(c.store(), placeId, 0);
            JSONObject w = new JSONObject();
            w.put("place_id", p.get("id"));
            w.put("place_name", p.get("name"));
            w.put("place_address", p.get("address"));
            w.put("warning_method", 2);
            w.put("came_from", 2);
            w.put("came_from_name", "一键报警");
            w.put("warning_remarks", content);
            w.put("warning_time", System.currentTimeMillis() / 1000);
            w.put("handel_status", 0);
            c.store().add("alarm_warnings", "id", w);
            JSONObject title = new JSONObject();
            title.put("title", p.get("name") + "一键报警：" + content);
            JSONObject m = new JSONObject();
            m.put("user_id", c.user().getIntValue("id"));
            m.put("push_type", 1);
            m.put("msg_content", title);
            m.put("warning_id", w.get("id"));
            m.put("place_id", p.get("id"));
            m.put("input_time", System.currentTimeMillis() / 1000);
            m.put("status", 0);
            m.put("is_read", 0);
            c.store().add("alarm_msgs", "id", m);
            return null;
        });
    }

    /** A warning message of the user, or of the place asked for (else the user's own place). */
    private static boolean mine(StubServer.Call c, JSONObject m) {
        String place = c.param("place_id") != null ? c.param("place_id") : c.user().getString("place_id");
        return m.getIntValue("user_id") == c.user().getIntValue("id") || String.valueOf(m.get("place_id")).equals(place);
    }

    /** The paged shape of the earl-warning service, which ListResponseConvert rewrites. */
    private static JSONObject warnPage(List<JSONObject> all, StubServer.Call c) {
        JSONObject page = listPage(all, c, x -> x);
        JSONObject info = new JSONObject();
        info.put("page_index", page.get("page_index"));
        info.put("page_size", page.get("page_size"));
        info.put("count", page.get("total_count"));
        JSONObject data = new JSONObject();
        data.put("list_data", page.get("list"));
        data.put("page_info", info);
        return data;
    }

    // ---------------------------------------------------------------- insurance

    private static void insurance(StubServer s) {
        on(s, "POST", "earl-warning/cvt/v1/clic-accdor/list", c -> warnPage(filter(newest(c.store().list("insurances")),
                i -> (c.param("place_id") == null || c.param("place_id").equals(i.getString("place_id")))
                        && (c.param("user_id") == null || c.param("user_id").equals(i.getString("user_id")))
                        && (c.param("status") == null || c.param("status").equals(i.getString("type")))), c));
        on(s, "POST", "earl-warning/cvt/v1/clic-accdor/show/", c -> {
            JSONObject i = c.store().find("insurances", "id", c.need("accdor_id"));
            if (i == null) {
                throw StubServer.fail("记录不存在");
            }
            return i;
        });
        on(s, "GET", "earl-warning/cvt/v1/clic-config/info/", c -> c.store().object("insurance_config"));
        on(s, "GET", "earl-warning/cvt/v1/clic-elbaoe/list/(\\d+)", c ->
                c.store().object("insurance_config").getJSONArray("employee_baoe_list"));
        on(s, "POST", "earl-warning/cvt/v1/clic-apply/add", c -> {
            JSONObject b = c.body();
            JSONObject config = c.store().object("insurance_config");
            JSONObject type = configItem(config, "clic_type_list", b.get("clic_type_id"));
            if (type == null) {
                throw StubServer.fail("请选择险种");
            }
            Object placeId = b.get("place_id") != null ? b.get("place_id") : c.user().get("place_id");
            if (placeId == null) {
                throw StubServer.fail("缺少参数 place_id");
            }
            JSONObject p = place(c.store(), placeId, 0);
            JSONObject insurance = b.clone();
            insurance.put("place_id", p.get("id"));
            insurance.put("place_name", p.get("name"));
            insurance.put("user_id", c.user().getIntValue("id"));
            insurance.put("apply_time", System.currentTimeMillis() / 1000);
            insurance.put("clic_type_name", type.get("clic_type_name"));
            insurance.put("clic_type_info", type);
            JSONObject employee = configItem(config, "employee_type_list", b.get("employee_type_id"));
            insurance.put("employee_type_info", employee);
            insurance.put("employee_type_name", employee == null ? null : employee.get("employee_type_name"));
            JSONObject amount = configItem(config, "employee_baoe_list", b.get("employee_baoe_id"));
            insurance.put("employee_baoe_info", amount);
            insurance.put("insurance_fee", amount == null ? 0 : amount.getIntValue("insurance_fee"));
            JSONObject norm = configItem(config, "xiane_list", b.get("xiane_id"));
            insurance.put("xiane_info", norm);
            insurance.put("xiane_fee", norm == null ? 0 : norm.getIntValue("xiane_fee"));
            JSONObject plan = configItem(config, "things_plan_list", b.get("things_plan_id"));
            insurance.put("things_plan_info", plan);
            insurance.put("plan_name", plan == null ? null : plan.get("plan_name"));
            insurance.put("type", 0);
            insurance.put("schedule", 0);
            c.store().add("insurances", "id", insurance);
            return null;
        });
    }

    private static JSONObject configItem(JSONObject config, String list, Object id) {
        for (Object o : config.getJSONArray(list)) {
            if (id != null && ((JSONObject) o).getString("id").equals(id.toString())) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- account, pickers, help

    private static void account(StubServer s) {
        open(s, "POST", "api/auth/vcode", c -> {
            String phone = c.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw StubServer.fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            c.store().object("vcodes").put(phone, code);
            // delivered as an SMS would arrive: one line on the start's output
            System.out.println("[sms] " + phone + " " + code);
            return StubServer.said("验证码已发送", null);
        });
        open(s, "POST", "api/auth/reset", c -> {
            String phone = c.need("phone");
            String password = c.need("new_password");
            JSONObject user = c.store().find("users", "phone", phone);
            if (user == null) {
                throw StubServer.fail("该手机号未注册");
            }
            useCode(c, phone);
            user.put("password", password);
            user.remove("token");
            JSONObject data = new JSONObject();
            data.put("phone", phone);
            return data;
        });
        on(s, "POST", "api/user/password/change", c -> {
            JSONObject user = c.user();
            if (!c.need("old_password").equals(user.getString("password"))) {
                throw StubServer.fail("原密码错误");
            }
            user.put("password", c.need("new_password"));
            JSONObject data = new JSONObject();
            data.put("phone", user.getString("phone"));
            data.put("token", user.getString("token"));
            return data;
        });
        open(s, "POST", "api/auth/register", c -> {
            String phone = c.need("phone");
            String password = c.need("password");
            String type = c.need("user_type");
            if (!type.matches("CHECK|PARENT_CHECK|COMPANY|EXPERT")) {
                throw StubServer.fail("用户类型不正确");
            }
            if (c.store().find("users", "phone", phone) != null) {
                throw StubServer.fail("该手机号已注册");
            }
            useCode(c, phone);
            JSONObject user = new JSONObject();
            user.put("phone", phone);
            user.put("password", password);
            user.put("name", c.param("name") == null ? phone : c.param("name"));
            user.put("nickname", c.param("nickname") == null ? user.get("name") : c.param("nickname"));
            user.put("user_type", type);
            user.put("gender", 1);
            user.put("avatar", "");
            user.put("system_id", 1);
            user.put("system_name", "安全114");
            user.put("app_name", "安全114");
            user.put("permissions", new JSONArray());
            user.put("place_permissions", new JSONArray());
            user.put("token", Store.newToken());
            c.store().add("users", "id", user);
            JSONObject data = new JSONObject();
            data.put("token", user.get("token"));
            data.put("phone", phone);
            return data;
        });
        on(s, "POST", "api/user/company/approve", c -> {
            JSONObject e = new JSONObject();
            e.put("id", c.store().newId());
            e.put("company_name", c.need("company_name"));
            e.put("credit_code", c.need("credit_code"));
            e.put("position", c.param("position"));
            e.put("company_file_url", c.param("company_file_url"));
            e.put("status", 0);
            c.user().put("enterprise", e);
            return null;
        });
        on(s, "POST", "ask-api/expert", c -> {
            JSONObject b = c.body();
            c.need("name");
            c.need("idcard");
            JSONObject e = new JSONObject();
            e.put("id", c.store().newId());
            e.put("user_id", c.user().getIntValue("id"));
            e.put("idcard", b.get("idcard"));
            e.put("education", b.get("education"));
            e.put("profession_id", b.get("profession_id"));
            e.put("organization", b.get("organization"));
            e.put("expert_title", b.get("expert_title"));
            e.put("expert_certificate", arrayText(b.getJSONArray("expert_certificate")));
            e.put("profession_certificate", arrayText(b.getJSONArray("profession_certificate")));
            e.put("status", 0);
            e.put("create_time", System.currentTimeMillis());
            c.user().put("name", b.getString("name"));
            c.user().put("gender", b.getIntValue("sex"));
            c.user().put("expert", e);
            return null;
        });
        on(s, "POST", "api/feedback", c -> {
            if (c.param("content") == null || c.param("content").trim().isEmpty()) {
                throw StubServer.fail("请输入反馈内容");
            }
            JSONObject f = new JSONObject();
            f.put("content", c.param("content"));
            f.put("phone", c.param("phone"));
            f.put("user_id", c.user().getIntValue("id"));
            f.put("create_time", System.currentTimeMillis());
            c.store().add("feedbacks", "id", f);
            return null;
        });
        on(s, "GET", "api/user/sysuser", c -> {
            JSONArray out = new JSONArray();
            out.addAll(filter(people(c.store()), p -> p.getIntValue("system_id") == c.user().getIntValue("system_id")));
            return out;
        });
        on(s, "GET", "api/user/getRecheckIssueUsers", c -> {
            JSONArray out = new JSONArray();
            out.addAll(filter(people(c.store()), p -> p.getString("user_type").endsWith("CHECK")
                    && p.getIntValue("id") != c.user().getIntValue("id")));
            return out;
        });
        on(s, "GET", "api/supervise/user", c -> {
            JSONArray out = new JSONArray();
            out.addAll(filter(c.store().list("supervisors"), p -> matches(c, "communityId", p, "community_id")
                    && matches(c, "type", p, "type") && matches(c, "systemId", p, "system_id")));
            return out;
        });
        on(s, "POST", "api/user/rankUsers", TaskEndpoints::rankUsers);
        on(s, "GET", "admin/place/orgTree", c -> {
            String place = c.user().getString("place_id");
            return orgTree(filter(c.store().list("place_orgs"), o -> place == null || place.equals(o.getString("place_id"))), 0);
        });
        on(s, "POST", "admin/place/listPlaceUser", c -> {
            List<Integer> orgs = new ArrayList<>();
            orgs.add(Integer.valueOf(c.need("placeOrgId")));
            // people of the org and of every org under it
            for (int i = 0; i < orgs.size(); i++) {
                int id = orgs.get(i);
                for (JSONObject o : filter(c.store().list("place_orgs"), o -> o.getIntValue("supid") == id)) {
                    orgs.add(o.getIntValue("id"));
                }
            }
            return listPage(filter(c.store().list("place_people"), p -> orgs.contains(p.getIntValue("org_id"))
                    && (c.param("query") == null || p.getString("name").contains(c.param("query")))), c, p -> p);
        });
        on(s, "GET", "api/config/movieCase", c -> served(c, c.store().list("movie_cases")));
    }

    private static void useCode(StubServer.Call c, String phone) {
        String code = c.need("code");
        if (!code.equals(c.store().object("vcodes").getString(phone))) {
            throw StubServer.fail("验证码错误");
        }
        c.store().object("vcodes").remove(phone);
    }

    private static boolean matches(StubServer.Call c, String param, JSONObject item, String field) {
        return c.param(param) == null || c.param(param).equals(item.getString(field));
    }

    /** Users by level: inspectors (CHECK) sit below supervisors (PARENT_CHECK); this level holds the user too. */
    private static Object rankUsers(StubServer.Call c) {
        JSONObject me = c.user();
        String mine = me.getString("user_type");
        String up = "CHECK".equals(mine) ? "PARENT_CHECK" : null;
        String down = "PARENT_CHECK".equals(mine) ? "CHECK" : null;
        JSONArray out = new JSONArray();
        for (JSONObject p : people(c.store())) {
            String type = p.getString("user_type");
            boolean take = c.intParam("is_all", 0) == 1
                    || c.intParam("is_this", 0) > 0 && mine.equals(type)
                    || c.intParam("is_up", 0) > 0 && type.equals(up)
                    || c.intParam("is_down", 0) > 0 && type.equals(down);
            if (take) {
                out.add(p);
            }
        }
        return out;
    }

    private static JSONArray orgTree(List<JSONObject> orgs, int parent) {
        JSONArray out = new JSONArray();
        for (JSONObject o : orgs) {
            if (o.getIntValue("supid") == parent || parent == 0 && !hasParent(orgs, o)) {
                JSONObject v = o.clone();
                v.put("children", orgTree(orgs, o.getIntValue("id")));
                out.add(v);
            }
        }
        return out;
    }

    private static boolean hasParent(List<JSONObject> orgs, JSONObject o) {
        return !filter(orgs, p -> p.getIntValue("id") == o.getIntValue("supid")).isEmpty();
    }

    /** A list as the JSON array text the app's RespExpert reads. */
    private static String arrayText(JSONArray a) {
        return (a == null ? new JSONArray() : a).toJSONString();
    }

    // ---------------------------------------------------------------- small helpers

    /** Login users and the extra staff, as the pickers show them (no password or tokens). */
    private static List<JSONObject> people(Store st) {
        List<JSONObject> out = new ArrayList<>();
        for (String name : new String[]{"users", "staff"}) {
            for (Object o : st.list(name)) {
                JSONObject p = ((JSONObject) o).clone();
                p.remove("password");
                p.remove("token");
                p.remove("im_token");
                p.remove("menus");
                out.add(p);
            }
        }
        return out;
    }

    /** A user or a staff member by id, without their secrets. */
    static JSONObject person(Store st, Object id) {
        List<JSONObject> found = filter(people(st), p -> id != null && p.getString("id").equals(id.toString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A copy of the item whose field, file paths as the seed holds them, gives the files under the backend's own address. */
    private static JSONObject served(StubServer.Call c, JSONObject item, String field) {
        JSONObject v = item.clone();
        v.put(field, served(c, item.get(field)));
        return v;
    }

    /** A file path, or a list of paths or of {name, url}, as the files/ endpoint serves it. */
    private static Object served(StubServer.Call c, Object v) {
        if (v instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object o : (JSONArray) v) {
                out.add(o instanceof JSONObject ? served(c, (JSONObject) o, "url") : served(c, o));
            }
            return out;
        }
        return v == null ? null : CollectionEndpoints.fileUrl(c, v.toString());
    }

    private static JSONObject byId(StubServer.Call c, String name, Object id) {
        JSONObject item = c.store().find(name, "id", id);
        if (item == null) {
            throw StubServer.fail("记录不存在");
        }
        return item;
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

    /** Newest first (by id). */
    private static List<JSONObject> newest(JSONArray all) {
        List<JSONObject> out = filter(all, x -> true);
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
    }

    /** Items whose given fields contain the query text, if one was sent. */
    private static List<JSONObject> search(StubServer.Call c, String name, String... fields) {
        String q = c.param("query");
        return filter(c.store().list(name), item -> {
            if (q == null || q.trim().isEmpty()) {
                return true;
            }
            for (String f : fields) {
                if (item.getString(f) != null && item.getString(f).contains(q.trim())) {
                    return true;
                }
            }
            return false;
        });
    }

    interface View {
        JSONObject of(JSONObject item);
    }

    /** A page as BasicRespList reads it: {list, page_index, page_size, total_count}, pages from 1. */
    private static JSONObject listPage(List<JSONObject> all, StubServer.Call c, View view) {
        int page = Math.max(1, c.intParam("page_index", 1));
        int size = Math.max(1, c.intParam("page_size", 20));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && list.size() < size; i++) {
            list.add(view.of(all.get(i)));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("page_index", page);
        data.put("page_size", size);
        data.put("total_count", all.size());
        return data;
    }

    /** Millis from the date texts the app sends (date, date and minutes, or full time). */
    private static Long time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        if (text.matches("\\d{10,}")) {
            return Long.valueOf(text);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(text.trim()).getTime();
            } catch (ParseException e) {
                // next format
            }
        }
        throw StubServer.fail("时间格式不正确：" + text);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }
}
