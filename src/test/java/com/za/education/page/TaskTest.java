/*
 * Covers check tasks as a checker through a Host that logs in and opens the task management page
 * before each test. The tests publish a new task, edit and resend a rejected one, receive a task
 * and read its history, and add a plan to a task opened by route. Others approve a task as its
 * superior, forward one as a company user, delay and then report one, list the users and places of
 * a task waiting for approval, and use the user picker. After the screen steps, most tests read
 * the Host's server store to check the saved task. Helpers pick schools and parts inside the task
 * content, and tap a day on the date picker's month grid.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.za.education.api.AppDataStore;
import com.za.education.bean.Task;
import com.za.education.bean.response.RespTask;
import com.za.education.host.Host;
import com.za.education.page.TaskPlan.TaskPlanActivity;
import com.za.education.page.TaskPlans.TaskPlansActivity;
import com.za.education.util.JsonUtils;
import com.za.education.page.CheckTask.CheckTaskActivity;
import com.za.education.page.NewTask.NewTaskActivity;
import com.za.education.page.School.SchoolActivity;
import com.za.education.page.TaskDetail.TaskDetailActivity;
import com.za.education.page.TaskHistory.TaskHistoryActivity;

import android.view.View;
import android.view.ViewGroup;

import com.za.education.page.Extension.ExtensionActivity;
import com.za.education.page.ExecuteObject.ExecuteObjectActivity;
import com.za.education.page.PlanObjects.PlanObjectsActivity;
import com.za.education.page.TaskPlanPlaces.TaskPlanPlacesActivity;
import com.za.education.page.PubObjects.PubObjectsActivity;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Check tasks: the task tabs, publishing a task with its content, receiving one, its history. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        host.startLoggedIn("13800000001");
        // Every test starts on the task management page, so its tabs and rows can be tapped
        // directly.
        host.open("/task/check/taskManagement");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void publishedTaskWithSchoolsAndPartsJoinsTheAssignTab() throws Exception {
        host.current(CheckTaskActivity.class);
        host.assertShows("我的任务", "春季校园安全检查", "消防设施排查");
        host.tap("下达任务");
        host.tap("rl_rightNav");
        host.current(NewTaskActivity.class);
        host.tap("btn_publish");
        // Publishing checks the name first; the task content then checks for a part before it
        // checks for a school.
        assertEquals("请输入任务名称", host.toast());
        host.type("edt_taskName", "五月消防检查");
        host.tap("edt_taskPlan");
        host.tap("确定"); // the task content, with nothing chosen
        assertEquals("请选择一个检查部位吧!", host.toast());
        host.tap("edt_placeSchool");
        host.tap("确定");
        host.current(SchoolActivity.class);
        assertEquals("请选择一所学校吧!", host.toast());
        // Picks school rows 0 and 2 and part row 0, so the summary reads two schools and one item,
        // and the saved place ids are 101 and 103.
        pickSchoolsAndPart(0, 0, 2);
        host.assertShows("2所", "1项");
        host.tap("确定");
        host.tap("btn_publish");
        host.dialog("确认发布");

        host.current(CheckTaskActivity.class);
        assertEquals("发布成功", host.toast());
        host.assertShows("五月消防检查");
        JSONObject saved = host.server.store.find("tasks", "task_name", "五月消防检查");
        assertEquals("[101,103]", saved.getJSONArray("place_ids").toJSONString());
        assertEquals(1, saved.getJSONArray("part_ids").size());
        // its check plan holds its places, for its receivers' 开始检查
        JSONObject plan = host.server.store.find("task_plans", "id", saved.get("plan_id"));
        assertEquals("[101,103]", plan.getJSONArray("place_ids").toJSONString());
    }

    /** In the open school list of the task content, picks these schools, then part N. */
    private void pickSchoolsAndPart(int part, int... schools) throws Exception {
        // Schools are picked first and confirmed; only after that is the part list opened and its
        // row N picked.
        for (int school : schools) {
            host.pick("recycler_view", school);
        }
        Thread.sleep(1100); // the confirm button drops a second tap within a second
        host.tap("确定");
        host.tap("edt_placePart");
        host.pick("recycler_view", part);
        host.tap("确定");
    }

    @Test
    public void aRejectedTaskIsEditedAndSentAgain() throws Exception {
        host.tap("下达任务");
        host.tap("食堂卫生安全检查");
        host.assertShows("已驳回", "请写明检查要求");
        host.tap("编辑任务");
        host.current(NewTaskActivity.class);
        host.type("edt_taskName", "食堂卫生安全复查");
        host.tap("btn_publish");
        // The edited task needs its task plan chosen again before it can be published.
        assertEquals("请选择任务计划", host.toast());
        host.tap("edt_taskPlan");
        host.tap("edt_placeSchool");
        pickSchoolsAndPart(3, 2);
        host.tap("确定");
        host.tap("btn_publish");
        host.dialog("确认发布");
        host.current(CheckTaskActivity.class);
        host.assertShows("食堂卫生安全复查");
        JSONObject saved = host.server.store.find("tasks", "id", 5);
        assertEquals("食堂卫生安全复查", saved.getString("task_name"));
        // The resent task keeps id 5, carries the new name, and has task_status set to 4.
        assertEquals(4, saved.getIntValue("task_status"));
    }

    @Test
    public void receivingATaskStartsItAndShowsInItsHistory() throws Exception {
        host.tap("春季校园安全检查");
        host.current(TaskDetailActivity.class);
        host.assertShows("待接收", "接受任务");
        // Accepting the task moves it to in progress and offers the start-check button in place of
        // accept.
        host.tap("btn_left");
        host.assertShows("执行中", "开始检查");
        host.tap("开始检查"); // the place of the task's plan
        host.current(com.za.education.page.CheckDetail.CheckDetailActivity.class);
        host.assertShows("阳光小学");
        host.back();
        host.tap("rl_rightNav");
        host.current(TaskHistoryActivity.class);
        host.assertShows("发布任务", "接收任务", "张检查");
        host.back();
        host.back();
        host.current(CheckTaskActivity.class);
        // Back on the list, no task shows as waiting to be received any more.
        assertTrue(host.screen(), !host.screen().contains("待接收"));
    }

    @Test
    public void taskPlansOpenedByPathListAndAddAPlan() throws Exception {
        // /task/plans is opened by no screen; it needs the task it plans, as TaskPlan does
        Task task = new Task(JsonUtils.parseObject(host.server.store.find("tasks", "id", 2).toJSONString(), RespTask.class));
        // Navigation uses the current activity as context, and the parcelable Task is built from
        // task 2's row in the store.
        ARouter.getInstance().build("/task/plans").withParcelable("Task", task).navigation(host.current());
        host.settle();
        host.current(TaskPlansActivity.class);
        host.assertShows("2024-02-01至2024-02-04", "计划检查单位数量2家", "添加");
        host.tap("rl_rightNav");
        host.current(TaskPlanActivity.class);
        host.tap("保存");
        // Saving with no place chosen is refused with a message built from the app's configured
        // place name.
        assertEquals("请选择" + AppDataStore.getInstance().getPlaceName(), host.toast());
        host.pick("recycler_view", 1);
        host.tap("保存");
        host.current(TaskPlansActivity.class);
        // Counting the store's plans of task 2 after the save gives two, so exactly one plan was
        // added.
        assertEquals(2, host.server.store.list("task_plans").stream().filter(p -> ((JSONObject) p).getIntValue("task_id") == 2).count());
    }

    @Test
    public void superiorApprovesATaskWaitingForHim() throws Exception {
        host.tap("下达任务");
        host.tap("汛期隐患排查"); // it waits for his approval
        host.current(TaskDetailActivity.class);
        host.assertShows("审批状态", "待审批", "驳回", "同意");
        host.tap("btn_right");
        host.dialog("确定");
        assertEquals("任务已同意", host.toast());
        host.current(CheckTaskActivity.class);
        host.assertShows("已下发");
        // After approval the pending label is gone from the list.
        assertTrue(host.screen(), !host.screen().contains("待处理"));
        JSONObject saved = host.server.store.find("tasks", "id", 4);
        assertEquals(0, saved.getIntValue("todo_status"));
        assertEquals(5, saved.getJSONArray("receivers").getJSONObject(0).getIntValue("status")); // sent to 陈明 now
        assertTrue(saved.getJSONArray("history").toJSONString().contains("同意发布"));
    }

    @Test
    public void aCompanyUserForwardsAReceivedTask() throws Exception {
        // Restarts the app and logs out, then logs in as a company user who may forward tasks.
        host.restart();
        host.tap("iv_menu");
        host.tap("edt_out");
        host.dialog("确定");
        host.type("edt_phone", "13800000003"); // 王企业 of place 101, who may forward its tasks
        host.type("edt_password", "123456");
        host.tap("btn_login");
        host.open("/task/check/taskManagement");
        host.tap("消防设施排查");
        host.tap("接受任务");
        host.tap("转发任务");
        host.current(ExecuteObjectActivity.class);
        host.pick(null, 0); // 张检查
        host.type("edt_value", "请协助检查");
        host.dialog("确定");
        assertEquals("转发成功", host.toast());
        host.current(CheckTaskActivity.class);
        host.assertShows("已转发");
        JSONObject saved = host.server.store.find("tasks", "id", 3);
        // The forward stores user id 1 as the only turn user and keeps the typed note in the
        // task's history.
        assertEquals("[1]", saved.getJSONArray("turn_user_ids").toJSONString());
        assertTrue(saved.toJSONString(), saved.getJSONArray("history").toJSONString().contains("请协助检查"));
    }

    /** Taps this day in the showing date picker (a touch on its month grid) and confirms. */
    private void pickDay(Calendar day) throws Exception {
        // Only month views whose year and zero-based month match the day are scanned.
        for (MonthView m : monthViews(host.showingDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (m.getYear() != day.get(Calendar.YEAR) || m.getMonth() != day.get(Calendar.MONTH)) {
                continue;
            }
            // The view is swept in 5-pixel steps until getDayFromLocation returns the wanted day;
            // that point is then touched and the dialog confirmed.
            for (int y = 0; y < m.getHeight(); y += 5) {
                for (int x = 0; x < m.getWidth(); x += 5) {
                    if (m.getDayFromLocation(x, y) == day.get(Calendar.DAY_OF_MONTH)) {
                        long t = android.os.SystemClock.uptimeMillis();
                        m.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                        m.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                        host.settle();
                        host.dialog("OK");
                        return;
                    }
                }
            }
        }
        // Reached only if no matching month view held the day at any sampled point.
        throw new AssertionError("the picker shows no " + day.getTime());
    }

    private static ArrayList<MonthView> monthViews(View v, ArrayList<MonthView> out) {
        if (v instanceof MonthView) {
            // A month view that was never laid out has width 0; it is measured to exactly 1000
            // wide and at most 1000 high, and then laid out, so the sweep has real pixels to
            // probe.
            if (v.getWidth() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, 1000, v.getMeasuredHeight());
            }
            out.add((MonthView) v);
        }
        // Collects every MonthView in the tree, depth first, into the given list.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            monthViews(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** His task 消防设施排查, which his superior approved, from the tasks he sent. */
    private void openAsSubordinate() throws Exception {
        // Opens task 消防设施排查 from the tab of sent tasks, so it shows the actions available to a
        // subordinate.
        host.tap("下达任务");
        host.tap("消防设施排查");
        host.current(TaskDetailActivity.class);
    }

    @Test
    public void aSubordinateDelaysATaskThenReportsIt() throws Exception {
        openAsSubordinate();
        host.assertShows("报备", "延期");
        host.tap("延期");
        host.current(ExtensionActivity.class);
        host.tap("确认延期"); // nothing filled in: the page stays
        host.current(ExtensionActivity.class);
        host.tap("edt_date");
        Calendar day = Calendar.getInstance();
        // Today plus ten days, rolled across a month end where needed, is the end date the delay
        // should save.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDay(day);
        host.type("edt_remark", "设备检修需延后");
        host.tap("确认延期");
        host.current(CheckTaskActivity.class);
        JSONObject saved = host.server.store.find("tasks", "id", 3);
        // Both dates are formatted as yyyy-MM-dd in the default time zone, so only the day is
        // compared, not the time.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(saved.getLongValue("end_time"))));

        openAsSubordinate();
        host.tap("报备");
        host.dialog("确认");
        host.current(CheckTaskActivity.class);
        String history = host.server.store.find("tasks", "id", 3).getJSONArray("history").toJSONString();
        // The task's history holds both the delay remark and the report entry.
        assertTrue(history, history.contains("设备检修需延后") && history.contains("报备"));
        openAsSubordinate(); // filed: nothing left to do
        assertTrue(host.screen(), !host.screen().contains("报备"));
    }

    @Test
    public void aTaskWaitingForApprovalListsItsUsersAndTheirPlaces() throws Exception {
        host.tap("下达任务");
        host.tap("汛期隐患排查");
        host.current(TaskDetailActivity.class);
        host.assertShows("待审批", "陈明");
        host.tap("edt_taskProgress");
        host.current(PlanObjectsActivity.class);
        host.assertShows("陈明");
        host.type("edt_search", "李");
        // The search filters as it is typed: a name that does not match removes the other user
        // from the list.
        assertTrue(host.screen(), !host.screen().contains("陈明"));
        host.type("edt_search", "陈");
        host.pick(null, 0);
        host.current(TaskPlanPlacesActivity.class);
        host.assertShows("全部辖区", "建材生产", "(0/1)"); // his place in this task, unchecked in its plan
        // Only his own place's category shows; another category seeded elsewhere does not.
        assertTrue(host.screen(), !host.screen().contains("危化品企业"));
        host.pick("expand_list", 0);
        host.assertShows("西山建材厂");
    }

    @Test
    public void theUserPickerWantsOneAndHandsBackTheChosen() throws Exception {
        host.open("/service/newEmergencyNotice");
        host.tap("edt_pubObject");
        host.current(PubObjectsActivity.class);
        host.assertShows("当前选中人员：", "陈明"); // checkers come selected, all of them
        // Check-all turns off the preselected users, so confirming with nobody selected is
        // refused.
        host.tap("rl_checkAll");
        host.tap("确定");
        assertEquals("请选择一个通知对象吧!", host.toast());
        host.type("edt_search", "陈明");
        host.pick(null, 0);
        // After searching and picking the single match, only that one user shows as selected.
        host.assertShows("当前选中人员：陈明");
        Thread.sleep(1100); // the confirm button drops a second tap within a second
        host.tap("确定");
        host.current(com.za.education.page.NewEmergencyNotice.NewEmergencyNoticeActivity.class);
        host.assertShows("陈明");
    }
}
