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
        host.open("/task/check/taskManagement");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void assertShows(String... texts) {
        String screen = host.screen();
        for (String t : texts) {
            assertTrue(t + " in\n" + screen, screen.contains(t));
        }
    }

    @Test
    public void publishedTaskWithSchoolsAndPartsJoinsTheAssignTab() throws Exception {
        host.current(CheckTaskActivity.class);
        assertShows("我的任务", "春季校园安全检查", "消防设施排查");
        host.tap("下达任务");
        host.tap("rl_rightNav");
        host.current(NewTaskActivity.class);
        host.type("edt_taskName", "五月消防检查");
        host.tap("edt_taskPlan");
        host.tap("edt_placeSchool");
        host.tap("确定");
        host.current(SchoolActivity.class);
        assertEquals("请选择一所学校吧!", host.toast());
        host.pick("recycler_view", 0);
        host.pick("recycler_view", 2);
        Thread.sleep(1100); // the confirm button drops a second tap within a second
        host.tap("确定");
        host.tap("edt_placePart");
        host.pick("recycler_view", 0);
        host.tap("确定");
        assertShows("2所", "1项");
        host.tap("确定");
        host.tap("btn_publish");
        host.dialog("确认发布");

        host.current(CheckTaskActivity.class);
        assertEquals("发布成功", host.toast());
        assertShows("五月消防检查");
        JSONObject saved = host.server.store.find("tasks", "task_name", "五月消防检查");
        assertEquals("[101,103]", saved.getJSONArray("place_ids").toJSONString());
        assertEquals(1, saved.getJSONArray("part_ids").size());
    }

    @Test
    public void receivingATaskStartsItAndShowsInItsHistory() throws Exception {
        host.tap("春季校园安全检查");
        host.current(TaskDetailActivity.class);
        assertShows("待接收", "接受任务");
        host.tap("btn_left");
        assertShows("执行中", "开始检查");
        host.tap("rl_rightNav");
        host.current(TaskHistoryActivity.class);
        assertShows("发布任务", "接收任务", "张检查");
        host.back();
        host.back();
        host.current(CheckTaskActivity.class);
        assertTrue(host.screen(), !host.screen().contains("待接收"));
    }

    @Test
    public void taskPlansOpenedByPathListAndAddAPlan() throws Exception {
        // /task/plans is opened by no screen; it needs the task it plans, as TaskPlan does
        Task task = new Task(JsonUtils.parseObject(host.server.store.find("tasks", "id", 2).toJSONString(), RespTask.class));
        ARouter.getInstance().build("/task/plans").withParcelable("Task", task).navigation(host.current());
        host.settle();
        host.current(TaskPlansActivity.class);
        assertShows("2024-02-01至2024-02-04", "计划检查单位数量2家", "添加");
        host.tap("rl_rightNav");
        host.current(TaskPlanActivity.class);
        host.tap("保存");
        assertEquals("请选择" + AppDataStore.getInstance().getPlaceName(), host.toast());
        host.pick("recycler_view", 1);
        host.tap("保存");
        host.current(TaskPlansActivity.class);
        assertEquals(2, host.server.store.list("task_plans").size());
    }

    @Test
    public void superiorApprovesATaskWaitingForHim() throws Exception {
        host.tap("下达任务");
        assertShows("汛期隐患排查", "消防设施排查");
        // approval (Mode 2) is opened by its path with the task, as no screen passes that mode
        Task task = new Task(JsonUtils.parseObject(host.server.store.find("tasks", "id", 4).toJSONString(), RespTask.class));
        ARouter.getInstance().build("/task/detail").withParcelable("Task", task).withInt("TaskCategory", 2)
                .withInt("Mode", 2).navigation(host.current());
        host.settle();
        host.current(TaskDetailActivity.class);
        assertShows("审批状态", "待审批", "驳回", "同意");
        host.tap("btn_right");
        host.dialog("确定");
        assertEquals("任务已同意", host.toast());
        host.current(CheckTaskActivity.class);
        JSONObject saved = host.server.store.find("tasks", "id", 4);
        assertEquals(0, saved.getIntValue("todo_status"));
        assertTrue(saved.getJSONArray("history").toJSONString().contains("同意发布"));
    }
}
