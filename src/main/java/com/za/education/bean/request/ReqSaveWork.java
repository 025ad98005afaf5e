/*
 * Request body for saving a work task with its sub-items. It carries the title, type, content and
 * status, the creator and the person in charge, the creation, planned and actual finish times, a
 * files string, a list of photo files and the items. The SaveWork constructor copies each scalar
 * field from the model and rebuilds the item list in request form, reducing each SaveWorkItem's
 * User objects to their ids. That constructor does not copy id; only setId sets it.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.SaveWork;
import com.za.education.bean.SaveWorkItem;
import com.za.education.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ReqSaveWork extends BasicReq implements Parcelable {

    @JSONField(name = "id")
    private Integer id;

    /**
     * status, createUserId and chargeUserId are primitive ints, so an unset value is 0, not null.
     */
    @JSONField(name = "status")
    private int status;

    /**
     * 创建时间
     */
    @JSONField(name = "create_time")
    private String createTime;
    /**
     * 创建人
     */
    @JSONField(name = "create_user_id")
    private int createUserId;
    /**
     * 相关文件
     */
    @JSONField(name = "files")
    private String files;
    /**
     * 完成时间
     */
    @JSONField(name = "finish_time")
    private String finishTime;

    /**
     * 工作负责人id
     */
    @JSONField(name = "charge_user_id")
    private int chargeUserId;
    /**
     * 任务内容
     */
    private String content;
    /**
     * 相关照片
     */
    @JSONField(name = "list_files")
    private List<String> fileList;
    /**
     * 计划完成时间
     */
    @JSONField(name = "plan_finish_date")
    private String planFinishDate;
    /**
     * 工作标题
     */
    @JSONField(name = "title")
    private String title;
    /**
     * 工作类型
     */
    @JSONField(name = "type")
    private String type;
    /**
     * 子项
     */
    @JSONField(name = "items")
    private List<ReqSaveWorkItem> items;

    public List<ReqSaveWorkItem> getItems() {
        return items;
    }

    public void setItems(List<ReqSaveWorkItem> items) {
        this.items = items;
    }

    public ReqSaveWork() {
        super();
    }

    /**
     * Turns a SaveWork into request form. status and the other scalar fields are copied as they
     * are, while id stays null.
     */
    public ReqSaveWork(SaveWork work) {
        setChargeUserId(work.getChargeUserId());
        setContent(work.getContent());
        setCreateTime(work.getCreateTime());
        setCreateUserId(work.getCreateUserId());
        setFiles(work.getFiles());
        setFinishTime(work.getFinishTime());
        setFileList(work.getFileList());
        setPlanFinishDate(work.getPlanFinishDate());
        setTitle(work.getTitle());
        setType(work.getType());
        setStatus(work.getStatus());
        // work.getItems() and each item's getUsers() are iterated without a null check, so both
        // must be non-null lists. An empty items list gives an empty, non-null items field.
        List<SaveWorkItem> saveWorkItems = work.getItems();
        List<ReqSaveWorkItem> items = new ArrayList<>();
        for (SaveWorkItem item : saveWorkItems) {
            // Builds one id list per item from its users, in user order; an item whose users have
            // ids 7 and 9 yields userIds [7, 9].
            List<Integer> userIds = new ArrayList<>();
            List<User> users = item.getUsers();
            for (User user : users) {
                userIds.add(user.getId());
            }
            ReqSaveWorkItem workItem = new ReqSaveWorkItem();
            workItem.setUserIds(userIds);
            // Every rebuilt item gets status 1, and the SaveWorkItem content becomes its item
            // text.
            workItem.setStatus(1);
            workItem.setItem(item.getContent());
            items.add(workItem);
        }
        setItems(items);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(int chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public String getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(String planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
