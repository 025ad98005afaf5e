/*
 * Holds the edit flag and the work-content items, which init reads from the view's launch bundle.
 * init must run before the activity uses either field; until then they are false and null.
 */
package com.za.education.page.WorkContent;

import com.za.education.bean.ExecuteForm;

import java.util.List;

public class WorkContentPresenter extends WorkContentContract.WorkContentBasePresenter{

    /**
     * 工作内容列表
     */
    protected List<ExecuteForm> executeForms;

    /**
     * 是否可编辑
     */
    protected boolean editable;

    public void init(){
        editable = view.getBundle().getBoolean("edit");
        executeForms = view.getBundle().getParcelableArrayList("executeForms");

    }

}
