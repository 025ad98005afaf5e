/*
 * Reads the task parts and place id from the view's bundle, then calls initFail when the part list
 * is null or empty and initSuccess otherwise.
 */
package com.za.education.page.PartDetail;

import com.common.util.CollectionUtil;
import com.za.education.bean.TaskPart;

import java.util.List;

public class PartDetailPresenter extends PartDetailContract.PartDetailPresenterBase {

    protected  List<TaskPart> parts;
    protected int placeId;

    /**
     * 获取传入的部位参数
     */
    public void init() {
        this.parts =  view.getBundle().getParcelableArrayList("parts");
        // A missing "placeId" entry yields 0, which is Bundle.getInt's default.
        this.placeId = view.getBundle().getInt("placeId");
        if (CollectionUtil.isEmpty(parts)) {
            view.initFail();
        } else {
            view.initSuccess();
        }
    }

}
