/*
 * Exercises the online work pages through Host: the execute and manage tabs, the new-work form and
 * its validation toasts, the work detail, and executing, rejecting and forwarding an item. Each
 * test starts a Host, logs in as the user it needs and opens /online/task/work. The assertions
 * then read the screen, the last toast and the works rows in the host's server store. Each stored
 * work holds per-item executions with done_status, responses, suggestion and user_id.
 */
package com.za.education.page;

import com.alibaba.fastjson.JSONObject;
import com.za.education.host.Host;
import com.za.education.page.ExecuteObject.ExecuteObjectActivity;
import com.za.education.page.NewWork.NewWorkActivity;
import com.za.education.page.NewWorkDetail.NewWorkDetailActivity;
import com.za.education.page.WorkContent.WorkContentActivity;
import com.za.education.page.WorkDetailItem.WorkDetailItemActivity;
import com.za.education.page.WorkExecute.WorkExecuteActivity;
import com.za.education.page.WorkOnline.WorkOnlineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Work online: the execute and manage lists, creating a work, its detail, executing an item. */
@RunWith(RobolectricTestRunner.class)
public class WorkOnlineTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        // Host output goes straight to stdout because no test here reads it; login happens inside
        // each test because the user differs between tests.
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theListsStillShowAfterTheScreenIsRecreated() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/online/task/work");
        // recreate rebuilds the activity as on a configuration change; the tabs and the execute
        // row must come back without reopening the path.
        host.recreate();
        host.current(WorkOnlineActivity.class);
        host.assertShows("执行项", "工作管理", "配电房安全自查");
    }

    @Test
    public void createdWorkShowsInTheManageTabAndItsDetail() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/online/task/work");
        host.current(WorkOnlineActivity.class);
        host.assertShows("执行项", "工作管理", "配电房安全自查");
        host.tap("工作管理");
        host.tap("rl_rightNav");
        host.current(NewWorkActivity.class);
        // btn_next checks the title first, then the person in charge, then at least one item, each
        // with its own toast, so the steps below satisfy one check at a time.
        host.tap("btn_next");
        assertEquals("请输入标题名称", host.toast());
        host.type("edt_titleName", "灭火器巡检");
        host.tap("btn_next");
        assertEquals("请选择任务负责人", host.toast());
        host.tap("edt_taskCharge");
        host.pick("recycler_view", 0);
        host.tap("btn_next");
        assertEquals("请添加执行项目", host.toast());
        // ll_add opens the item dialog; confirming it with content but no executor toasts 请选择执行人.
        host.tap("ll_add");
        host.type("edt_content", "检查二楼灭火器");
        host.dialog("确定");
        assertEquals("请选择执行人", host.toast());
        host.tap("tv_users");
        host.current(ExecuteObjectActivity.class);
        // checkers come selected: clear them all, then pick 王企业
        host.tap("rl_checkAll");
        host.tap("rl_checkAll");
        // Row 2 of the executor list is 王企业, who is stored below as user id 3.
        host.pick("recycler_view", 2);
        // The first 确定 closes the executor page, the dialog's 确定 saves the item, and btn_next
        // saves the work and returns to the list.
        host.tap("确定");
        host.dialog("确定");
        host.tap("btn_next");

        host.current(WorkOnlineActivity.class);
        JSONObject saved = host.server.store.find("works", "title", "灭火器巡检");
        // user_ids is compared as JSON text, so it must hold exactly one id, the number 3.
        assertEquals("[3]", saved.getJSONArray("items").getJSONObject(0).getJSONArray("user_ids").toJSONString());
        host.assertShows("【专项工作】灭火器巡检");
        host.tap("【专项工作】灭火器巡检");
        host.current(NewWorkDetailActivity.class);
        host.assertShows("灭火器巡检", "专项工作", "张检查");
        host.pick("recycler_view", 0);
        host.current(WorkDetailItemActivity.class);
        host.assertShows("检查二楼灭火器", "王企业");
        host.back();
        // the creator ends the work (TaskApi's save of the work)
        host.tap("btn_end");
        assertEquals("提交成功", host.toast());
        // Ending the work leaves its stored status at 2.
        assertEquals(2, saved.getIntValue("status"));
    }

    @Test
    public void theCreatorRejectsASubmittedItemBackToItsExecutor() throws Exception {
        // The second user works from the manage tab, where work 1 is listed and its item pages
        // offer rejection.
        host.startLoggedIn("13800000002");
        host.open("/online/task/work");
        host.tap("工作管理");
        host.tap("【日常工作】消防器材月度检查");
        host.pick("recycler_view", 0); // 张检查's item, still to do: nothing to reject
        host.assertShows("待完成");
        assertTrue(host.screen(), !host.screen().contains("驳回"));
        host.back();
        host.pick("recycler_view", 1); // 王企业's, waiting for confirmation
        host.assertShows("待确认");
        host.tap("驳回");
        // The reason field is found by its hint text; 提交 in the dialog then sends the rejection.
        host.type("请输入驳回理由", "压力数据缺失");
        host.dialog("提交");

        host.current(NewWorkDetailActivity.class);
        assertEquals("驳回成功", host.toast());
        // Execution 1 is the rejected item: done_status becomes 3 and the reason is stored as
        // suggestion.
        JSONObject e = host.server.store.find("works", "id", 1).getJSONArray("executions").getJSONObject(1);
        assertEquals(3, e.getIntValue("done_status"));
        assertEquals("压力数据缺失", e.getString("suggestion"));
    }

    @Test
    public void executorFillsTheFormAndSubmits() throws Exception {
        host.startLoggedIn("13800000003");
        host.open("/online/task/work");
        host.tap("配电房安全自查");
        host.current(WorkExecuteActivity.class);
        host.tap("btn_submit");
        // Submitting with the content field empty is refused; the content page refuses an empty
        // value too, with its own toast.
        assertEquals("配电房自查情况不能未空", host.toast());
        host.tap("edt_workContent");
        host.current(WorkContentActivity.class);
        host.tap("确定");
        assertEquals("配电房自查情况不能为空", host.toast());
        // edt_value is the content page's input; 确定 returns to the execute page with the answer
        // filled in.
        host.type("edt_value", "绝缘垫完好");
        host.tap("确定");
        host.tap("btn_submit");

        // In both submit tests the response key equals the work id, "3" here and "1" for work 1.
        assertSubmitted(3, "3", "绝缘垫完好");
    }

    @Test
    public void executorForwardsTheItemToAnotherUser() throws Exception {
        host.startLoggedIn("13800000003");
        host.open("/online/task/work");
        host.tap("配电房安全自查");
        host.tap("转发");
        host.current(ExecuteObjectActivity.class);
        // Searching 李 narrows the list so that row 0 is the forward target, stored below as user
        // id 2.
        host.type("edt_search", "李");
        host.pick("recycler_view", 0);

        host.current(WorkExecuteActivity.class);
        assertEquals("转发成功", host.toast());
        JSONObject w = host.server.store.find("works", "id", 3);
        // Forwarding sets this user's execution to done_status 5 and adds a second execution for
        // user 2; after reopening, the item is gone from this user's execute list.
        assertEquals(5, w.getJSONArray("executions").getJSONObject(0).getIntValue("done_status"));
        assertEquals(2, w.getJSONArray("executions").getJSONObject(1).getIntValue("user_id"));
        host.back();
        host.open("/online/task/work");
        assertTrue(host.screen(), !host.screen().contains("配电房安全自查"));
    }

    @Test
    public void aUserWithoutAPlaceSubmitsTheirItem() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/online/task/work");
        host.tap("消防器材月度检查");
        host.tap("edt_workContent");
        host.type("edt_value", "10");
        host.tap("确定");
        host.tap("btn_submit");

        assertSubmitted(1, "1", "10");
    }

    @Test
    public void eachListSaysInItsOwnTabThatItFailedToLoad() throws Exception {
        host.startLoggedIn("13800000001");
        // The server is stopped before the page opens, so both tab lists fail to load.
        host.server.stop();
        host.open("/online/task/work");
        String execute = null;
        String manage = null;
        // Both tab fragments live in the activity's support FragmentManager; each one's error text
        // is read from its own tv_error view.
        for (androidx.fragment.app.Fragment f : host.current(WorkOnlineActivity.class).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.za.education.page.WorkOnline.ExecuteListFragment) {
                execute = ((android.widget.TextView) f.getView().findViewById(com.za.education.R.id.tv_error)).getText().toString();
            } else if (f instanceof com.za.education.page.WorkOnline.WorkManageListFragment) {
                manage = ((android.widget.TextView) f.getView().findViewById(com.za.education.R.id.tv_error)).getText().toString();
            }
        }
        // If either fragment is missing, its string stays null and the assertions fail, so this
        // also proves both tabs exist.
        assertTrue(execute, !execute.isEmpty());
        assertEquals(execute, manage);
    }

    /** The item was submitted: the list is back, and the work's first execution is done with this answer. */
    private void assertSubmitted(int work, String field, String answer) throws Exception {
        host.current(WorkOnlineActivity.class);
        // The success toast must be the last one shown once the list is back.
        assertEquals("提交成功", host.toast());
        JSONObject e = host.server.store.find("works", "id", work).getJSONArray("executions").getJSONObject(0);
        assertEquals(2, e.getIntValue("done_status"));
        assertEquals(answer, e.getJSONObject("responses").getString(field));
    }
}
