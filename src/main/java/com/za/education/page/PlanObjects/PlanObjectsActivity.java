/*
 * A pick list of task users, passed in through the launch bundle and filtered by a search box.
 * Every keystroke asks the presenter to filter, and the presenter answers through initSuccess,
 * searchSuccess or initFail. Tapping a user remembers the row and opens a place picker. The picked
 * places are written back to that row in onActivityResult. The confirm button either returns the
 * selected users or, in plan action 2, stores them as forward objects on the task and asks for an
 * optional note.
 */
package com.za.education.page.PlanObjects;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.UserAdapter2;
import com.za.education.base.BaseActivity;
import com.za.education.bean.User;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

import java.util.ArrayList;

@Route(path = "/service/planobjects")
public class PlanObjectsActivity extends BaseActivity<PlanObjectsContract.PlanObjectsView, PlanObjectsContract.PlanObjectsPresenterBase> implements PlanObjectsContract.PlanObjectsView {
    public static final String TAG = "PlanObjectsActivity";
    private UserAdapter2 userAdapter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private PlanObjectsPresenter presenter;
    private int selectedPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // searchWatcher and submitListener are instance field initializers, so they already exist
        // by the time the base activity calls initialize.
        mToolBarData.setShowSearchBox(true, "请输入姓名或部门", null, searchWatcher);
        requestToolBar();
        // The confirm button appears only in edit mode. getBoolean gives false when IsEdit is
        // absent.
        if (getBundle().getBoolean("IsEdit")) {
            showBottomButton("确定", submitListener);
        }
        // A span count of 1 with a vertical orientation gives a plain single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // init reads the bundle and calls initSuccess or initFail, and userAdapter is only created
        // in initSuccess. Until then userAdapter stays null.
        presenter.init();
    }

    /**
     * Filtering runs on every text change against the full object list, so clearing the box brings
     * every user back.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            search(s.toString());
        }
    };

    private void search(String keyword) {
        presenter.filter(keyword);
    }

    /**
     * The keyboard is hidden before closing, and the selected users go back under TaskObjects with
     * RESULT_OK.
     */
    private void returnResult() {
        mFxRelativeLayout.hideSoftInput();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("TaskObjects", userAdapter.selectedUsers);
        destoryActivity(RESULT_OK, data);
    }

    private ThrottledClickListener submitListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The null check covers the initFail path, where the button exists but no adapter was
            // ever built. Either case shows the 'select at least one user' toast.
            if (userAdapter == null || !userAdapter.refreshSelection()) {
                showToast("请至少选择一个用户");
            } else {
                // plan action 2: forward the task to the selected users
                if (presenter.planAction == 2) {
                    // The forward objects are set on the task before the dialog opens. On confirm,
                    // the dialog's view is cast to EditText and its text is handed to
                    // presenter.showLoading.
                    presenter.task.setForwardObjects(userAdapter.selectedUsers);
                    DialogHelper.showEditWithDefault(PlanObjectsActivity.this, "转发任务", "转发意见(非必填)", (int index, View view) -> {
                        presenter.showLoading(((EditText) view).getText().toString());
                    });
                } else {
                    returnResult();
                }
            }
        }
    };

    private PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // The row index is saved so that the result for request 23000 can be applied to the
            // same row later.
            selectedPosition = position;
            User user = (User) view.getTag();
            // In forward mode UserId is passed as null; otherwise it carries the tapped user's id.
            // IgnoreIds comes from the adapter for every user except this one.
            openActivity("/task/planPlaces", 23000, false
                    , "UserId", presenter.planAction == 2 ? null : Integer.valueOf(user.getId())
                    , "IgnoreIds", userAdapter.getPlaceIdsExcluding(user.getId())
                    , "TaskPlanPlaces", user.getTaskPlanPlaces());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the adapter unchanged.
        if (resultCode != -1) {
            return;
        }

        switch (requestCode) {
            case 23000:
                // 23000 matches the request code used by itemClickListener. The returned places
                // replace those of the row at selectedPosition.
                ArrayList taskPlaces = data.getParcelableArrayListExtra("TaskPlanPlaces");
                userAdapter.setUserPlaces(selectedPosition, taskPlaces);
                break;
        }
    }

    @Override
    public PlanObjectsContract.PlanObjectsPresenterBase getPresenter() {
        // The presenter is created once, lazily. It is kept under its concrete type so that the
        // activity can read planAction, task, objects and searchResults.
        if (presenter == null) {
            presenter = new PlanObjectsPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initSuccess() {
        // The adapter receives the presenter's edit flag and starts out with the full, unfiltered
        // object list.
        userAdapter = new UserAdapter2(this, R.layout.act_plan_objects_item, presenter.isEdit);
        userAdapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(userAdapter);
        userAdapter.setData(presenter.objects);
    }

    @Override
    public void searchSuccess() {
        // searchResults is a single list that the presenter clears and refills, so the adapter is
        // always handed the same instance.
        userAdapter.setData(presenter.searchResults);
    }

    @Override
    public void initFail() {
        showErrView("无任务对象");
        // The button keeps submitListener but has an empty label. Pressing it shows the selection
        // toast, because userAdapter is null here.
        showBottomButton("", submitListener);
    }
}
