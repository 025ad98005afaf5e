/*
 * Carries one app event: an int action code taken from the Action constants plus an optional
 * payload, held either as a single object or as an argument array. A sender picks the constructor
 * that matches its payload, and a receiver branches on getAction and then reads getObject or
 * getParams. No constructor fills both payload slots, so the receiver must read the slot the
 * sender's constructor filled.
 */
package com.za.education.bean;

/**
 * 说明：event
 */
public class BaseEvent {
    /**
     * Codes are built by OR-ing powers of two into plain ints, and every constant here has a
     * different value, e.g. CLICK_NOTIFICATION is 512 and RECEIVED_NOTIFICATION is 513. Many codes
     * share bits, such as 513 containing the 512 bit, so only an exact == comparison tells them
     * apart; a mask test would match several. A new code has to avoid every value already used.
     */
    public interface Action {
        int DEFAULT = 1 << 8;

        //==========================通知=========================
        int CLICK_NOTIFICATION = 1 << 9;  //点击通知
        int RECEIVED_NOTIFICATION = 1 << 9 | 1;  //来了通知
        int REFRESH_MESSAGE_COUNT = 1 << 9 | 1 << 1; //刷新未读消息数
        //==========================现场核查========================
        int UPDATING = 1 << 9 | 1 << 1 | 1;   //正在更新
        int UPDATING_FINISHED = 1 << 9 | 1 << 2; //更新完成
        int UPDATE_ENTERPRISE_PROFILE = 1 << 9 | 1 << 2 | 1;
        int REFRESH_DISTRICT_SUPERVISE_LIST = 1 << 9 | 1 << 2 | 1 << 1;
        int REFRESH_DISTRICT_SUPERVISE_DETAIL = 1 << 9 | 1 << 2 | 1 << 1 | 1;
        int REFRESH_QUESTION_FOR_FOLLOW = 1 << 9 | 1 << 3;   //刷新关注的问题
        int REFRESH_QUESTION_FOR_UNFOLLOW = 1 << 9 | 1 << 3 | 1;   //刷新未关注的问题
        //==========================现场核查========================
        //计划
        int ADD_PLACE = 1 << 8 | 1 << 4 | 1 << 3 | 1;
        int RENAME_PLACE = 1 << 8 | 1 << 4 | 1 << 3;
        //核查地点
        int ADD_EQUIPMENT = 1 << 8 | 1 << 8 | 1;  //添加核查点
        int REMOVE_EQUIPMENT = 1 << 8 | 1 << 8 | 1 << 1;  //删除核查点
        int UPDATE_EQUIPMENT = 1 << 8 | 1 << 8 | 1 << 1 | 1;
        int ADD_EMPLOYMENT_LICENSES = 1 << 8 | 1 << 8 | 1 << 2 | 1;
        int REMOVE_EMPLOYMENT_LICENSES = 1 << 8 | 1 << 8 | 1 << 2 | 1 << 1;
        int UPDATE_LICENSES = 1 << 8 | 1 << 8 | 1 << 2 | 1 << 2;


        int SAVE_ARCHIVES = 1 << 8 | 1 << 8 | 1 << 2 | 1 << 1 | 1;
        int GET_ARCHIVES = 1 << 8 | 1 << 8 | 1 << 3;
        //==========================文件下载========================
        int DOWNLOADING = 1 << 8 | 1 << 8 | 1 << 3 | 1;   //文件下载进行中
        int DOWNLOAD_FINISHED = 1 << 8 | 1 << 8 | 1 << 4;   //文件下载结束
        int DOWNLOAD_FAILED = 1 << 8 | 1 << 8 | 1 << 3 | 1 << 1;   //文件下载失败

        //==========================外部人员监督========================
        int GET_ASSIGN_TASKS = 1 << 8 | 1 << 8 | 1 << 4 | 1;         //获取派单任务
        int GET_MY_TASKS = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 1;        //获取自己的任务
        int REFRESH_MY_TASK_DETAIL = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 1 | 1; //刷新我的任务-详情
        int REFRESH_TASK_PLANS = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 2; //刷新我的任务-我的计划
        int GET_TASK_TODO_MESSAGE = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 2 | 1;       //获取任务消息Todo
        int REFRESH_CHECK_SPOT_PLACE = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 2 | 1 << 1; //检查点列表重新加载地点
        int REFRESH_CHECK_LIST = 1 << 8 | 1 << 8 | 1 << 4 | 1 << 2 | 1 << 1 | 1;    //检查点列表重新加载列表
        int REFRESH_CHECK_RESULT = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 4 | 1;         //检查点结果
        int REFRESH_CHECK_DETAIL = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 4;      //检查点提交和退回刷新详情
        int GET_TASK_DONE_MESSAGE = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 3 | 1;      //获取Done消息

        int REFRESH_SUPERVISE_LIST = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 3;   //上报刷新列表
        int APP_DOWNLOADING = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 2 | 1;       //下载中
        int APP_DOWNLOAD_COMPLETE = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 2 | 1 << 1;//下载完成
        int APP_STOP_DOWNLOAD = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 2 | 1 << 1 | 1;   //停止下载

        int REFRESH_NOTICE_LIST = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 2;   //刷新公告

        int REFRESH_REVIEW_LIST = 1 << 8 | 1 << 8 | 1 << 5 | 1;   //刷新细则
        int REMOVE_PLACE = 1 << 8 | 1 << 8 | 1 << 5;
        int LOCATION = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 1;

        int REFRESH_REPORT_LIST = 1 << 8 | 1 << 8 | 1 << 5 | 1 << 1 | 1;

        int PUSH_WHISTLED = 1 << 9 | 1 << 4 | 1 << 2 | 1 << 1;
        /**
         * 512 | 256 | 2 = 770. This and the next code are the only ones that set both bit 9 and
         * bit 8.
         */
        int REFRESH_WARNINGS = 1 << 9 | 1 << 8 | 1 << 1;   //刷新预警信息
        int REFRESH_WARNING_MSG_STATUS = 1 << 9 | 1 << 8 | 1 << 1 | 1;   //刷新预警信息已读状态
        //--------------------------我问专家-------------------------
        int REFRESH_QUESTIONS = 1 << 9 | 1 << 4;
        int REFRESH_COMMENTS = 1 << 9 | 1 << 4 | 1 << 1;   //刷新评论
        int REFRESH_REPLIES = 1 << 9 | 1 << 4 | 1 << 1 | 1;
        int REFRESH_ANSWERS = 1 << 9 | 1 << 4 | 1;
        int REFRESH_ANSWER = 1 << 9 | 1 << 4 | 1 << 2;

        int UPDATE_EXPERT_PROFILE = 1 << 9 | 1 << 4 | 1 << 2 | 1;
        int PUBLIC_ATTRIBUTE = 1 << 10 | 1 << 8 | 1 << 3 | 1;   //公共属性


        int UPDATE_USER_PROFILE = 1 << 9 | 1 << 4 | 1 << 2 | 1 << 1 | 1;
        int UPDATE_EQUIPMENTS = 1 << 9 | 1 << 4 | 1 << 3 | 1;
        //-------------教育---------------
        int UPDATE_EQUIPMENTS_SCHOOL = 1 << 10 | 1 << 8 | 1 << 1;
        int CHECK_POINT = 1 << 10 | 1 << 8 | 1;
        //-------------教育-新--------------
        int ADD_EQUIPMENT_SCHOOL = 1 << 10 | 1 << 8 | 1 << 2; //添加核查点
        int REMOVE_EQUIPMENT_SCHOOL = 1 << 10 | 1 << 8 | 1 << 1 | 1; //删除核查点
        int UPDATE_EQUIPMENT_SCHOOL = 1 << 10 | 1 << 8 | 1 << 2 | 1;
        int WORK_DETAIL = 1 << 10 | 1 << 8 | 1 << 2 | 1 << 1 | 1;
        int WORK_ITEM = 1 << 10 | 1 << 8 | 1 << 2 | 1 << 1;
        int CHECK_CUSTOM_POINT = 1 << 10 | 1 << 8 | 1 << 3; //自定义核查点

        //-------------教育---------------
        int NOTIFICATION_MESSAGE = 1 << 10 | 1 << 9; //消息
        int REFRESH_CHECK_LIST_PLACE = 1 << 10 | 1 << 9 | 1; //刷新地图点
        int WAIT_RECHECK_LIST = 1 << 10 | 1 << 9 | 1 << 1; //待整改列表
        int ADD_CART_SCHOOL = 1 << 10 | 1 << 9 | 1 << 1 | 1; //添加购物车
        int UPDATE_CART_SCHOOL = 1 << 10 | 1 << 9 | 1 << 2; //购物车更新
        int UPDATE_CARTS = 1 << 10 | 1 << 9 | 1 << 2 | 1; //购物车更新所有商品
        int REMOVE_SCHOOL_CART = 1 << 10 | 1 << 9 | 1 << 2 | 1 << 1;
        int GET_PLACES = 1 << 10 | 1;
        int GET_WATERHEADS = 1 << 10 | 1 << 1;
        int SAVE_WATERHEAD = 1 << 10 | 1 << 1 | 1;


        //运行中保活
        int KEEP_ALIVE_HEART = 1 << 9 | 1 << 4 | 1 << 3;
    }

    /**
     * Starts at DEFAULT (256), so an event made with the no-argument constructor still has a
     * defined code.
     */
    private int action = Action.DEFAULT;

    /**
     * Single payload. Only the (int, Object) constructor sets it, and with no setter it stays null
     * after any other constructor.
     */
    private Object object;

    /**
     * Multi-value payload, filled by the varargs constructor or setParams and null otherwise.
     */
    private Object[] params;

    public BaseEvent(int action) {
        this.action = action;
    }

    /**
     * A single extra argument that is not an array binds here instead of to the varargs
     * constructor, because Java tries fixed-arity overloads first. params then stays null.
     */
    public BaseEvent(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    /**
     * Takes calls with two or more extra arguments, which Java packs into an array. object stays
     * null.
     */
    public BaseEvent(int action, Object... params) {
        this.action = action;
        this.params = params;
    }

    /**
     * Leaves action at DEFAULT and both payloads null. setAction and setParams can fill them
     * later, but object cannot be set afterwards.
     */
    public BaseEvent() {
    }

    /**
     * Returns the stored array itself, not a copy, so a receiver's changes are visible to anyone
     * else holding this event.
     */
    public Object[] getParams() {
        return params;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Object getObject() {
        return object;
    }

}
