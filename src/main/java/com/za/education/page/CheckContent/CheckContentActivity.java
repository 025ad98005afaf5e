/*
 * Shows how many schools and check parts a task covers. With action 2 it only displays an existing
 * task, and taps open detail screens without expecting a result. Otherwise it edits a TaskFilter:
 * taps open selection screens under request codes 22000 and 55000. Their results update both the
 * presenter's lists and the filter, and the counts are redrawn. Confirming returns the updated
 * filter to the caller. The presenter's loadData calls initValueToView back, so the counts are
 * drawn during initialize.
 */
package com.za.education.page.CheckContent;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/check/content")
public class CheckContentActivity extends BaseActivity<CheckContentContract.CheckContentView, CheckContentContract.CheckContentPresenter> implements CheckContentContract.CheckContentView {


    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeSchool)
    private CardItem schoolItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placePart)
    private CardItem partItem;

    /**
     * Created lazily by getPresenter; its fields are read and written directly by this activity.
     */
    private CheckContentPresenterImpl presenter;
    @Override
    public CheckContentContract.CheckContentPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckContentPresenterImpl();
        }
        return presenter;
    }

    private String tagName = "CheckContentActivity";

    @Override
    public String getTagName() {
        return tagName;
    }

    private List<CardItem> cardItems = new ArrayList<>();

    @Override
    public void initialize() {
        mToolBarData.setTitle("任务内容");
        requestToolBar();
        // Both items are checked by validateCardItemForm on submit.
        cardItems.add(partItem);
        cardItems.add(schoolItem);
        presenter.loadData();
        // Action 2 is view-only, so no confirm button is shown.
        if(presenter.action != 2) {
            showBottomButton("确定", submitListener);
        }
    }

    @Override
    public void initValueToView() {
        // For a task the counts come from its danger and part lists. Otherwise they come from the
        // current selections, shown blank when empty; for example, three selected schools show
        // "3所".
        if(presenter.action == 2) {
            schoolItem.setText(presenter.task.getPlaceCheckDangers().size() + "所");
            partItem.setText(presenter.task.getTaskParts().size() + "项");
        } else {
            if (presenter.schools.size() > 0) {
                schoolItem.setText(presenter.schools.size() + "所");
            } else {
                schoolItem.setText("");
            }
            if (presenter.checkParts.size() > 0) {
                partItem.setText(presenter.checkParts.size() + "项");
            } else {
                partItem.setText("");
            }
        }
    }


    /**
     * The filter is returned only if the form validates; it already holds any selections updated
     * in onActivityResult.
     */
    private ThrottledClickListener submitListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            if(!validateCardItemForm(cardItems)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("filter", presenter.filter);
            destoryActivity(RESULT_OK, intent);
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.edt_placeSchool:
                if(presenter.action == 2) {
                    openActivity("/task/school/danger", false,
                            "title", "任务情况",
                            "mFilterTypeItems", getBundle().getParcelableArrayList("mFilterTypeItems"),
                            "mFilterConditionItems", getBundle().getParcelableArrayList("mFilterConditionItems"),
                            "schools", presenter.task.getPlaceCheckDangers());
                } else {
                    // Request code 22000 routes the selected schools back to onActivityResult.
                    openActivity("/task/school", 22000, false,
                            "title", "选择学校",
                            "mFilterTypeItems", presenter.filter.getmFilterTypeItems(),
                            "mFilterConditionItems", presenter.filter.getmFilterConditionItems(),
                            "school", presenter.filter.getmSchools(),
                            "selectSchool", presenter.filter.getSelectSchool(),
                            "IsEdit", presenter.filter.isEdit(),
                            "mode", 2);
                }
                break;
            case R.id.edt_placePart:
                if(presenter.action == 2) {
                    openActivity("/part/detail", false,"parts", presenter.task.getTaskParts());
                } else {
                    // Request code 55000 routes the selected parts back to onActivityResult.
                    openActivity("/check/part", 55000, false, "parts", presenter.filter.getCheckPart(), "selectCheckPart", presenter.filter.getSelectCheckPart(), "IsEdit", presenter.filter.isEdit());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 22000) {
            // The returned list replaces both the presenter's list and the filter's selection
            // before the counts are redrawn.
            presenter.schools = data.getParcelableArrayListExtra("ExecuteSchools");
            presenter.filter.setSelectSchool(presenter.schools);
            initValueToView();
        } else if (requestCode == 55000) {
            presenter.checkParts = data.getParcelableArrayListExtra("ExecuteParts");
            presenter.filter.setSelectCheckPart(presenter.checkParts);
            initValueToView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_content;
    }

}
