/*
 * Lets the user pick execution users from a list passed in the launch bundle, with two dropdown
 * filters and a text search. initialize reads the mode and title and has the presenter load the
 * bundle lists; the presenter then calls initSuccess, which builds the adapter, or initFail. Every
 * filter pick or text change calls presenter.filterUsers, which fills filteredUsers and calls
 * searchSuccess. In mode 2, taps toggle a multi-selection that the bottom button returns as
 * ExecuteUsers; in any other mode, a tap returns that single user as ExecuteUser.
 */
package com.za.education.page.ExecuteObject;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.UserAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;

@Route(path = "/execute/object/list")
public class ExecuteObjectActivity extends BaseActivity<ExecuteObjectContract.ExecuteObjectView, ExecuteObjectContract.ExecuteObjectBasePresenter> implements ExecuteObjectContract.ExecuteObjectView {

    public static final String TAG = "ExecuteObjectActivity";
    @ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    @ViewInject(viewId = R.id.rl_checkAll)
    private RelativeLayout checkAllLayout;
    @ViewInject(viewId = R.id.v_line)
    private View dividerLine;
    @ViewInject(viewId = R.id.iv_check)
    private ImageView checkIcon;

    @ViewInject(viewId = R.id.tv_filterType)
    private TextView filterTypeText;
    @ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView filterTypeArrow;
    @ViewInject(viewId = R.id.tv_filterCategory)
    private TextView filterCategoryText;
    @ViewInject(viewId = R.id.iv_filterCategoryArrow)
    private ImageView filterCategoryArrow;

    @ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    /**
     * 2 means multi-select; initialize overwrites this with the bundle's mode, which defaults to 1
     * there.
     */
    private int mode = 2;
    /**
     * Mirrors whether the adapter reports every shown user as selected, and drives the check-all
     * icon.
     */
    private boolean allChecked;
    private ExecuteObjectPresenter presenter;
    private UserAdapter adapter;
    private SimpleItem selectedType;
    private SimpleItem selectedCategory;

    @Override
    public ExecuteObjectContract.ExecuteObjectBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ExecuteObjectPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mode = getBundle().getInt("mode", 1);
        mToolBarData.setTitle(getBundle().getString("title"));
        requestToolBar();
        // Runs after mode is read, because initSuccess, called from here, passes mode into the
        // UserAdapter.
        presenter.init();

        // The check-all row and the confirm button are shown only for multi-select in edit mode.
        if (mode == 2 && getBundle().getBoolean("IsEdit")) {
            checkAllLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);

            showBottomButton("确定", bottomButtonListener);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        searchEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_execute_object;
    }

    @Override
    public void initFail() {
        showErrView("无执行人可选");
        // The bottom button is still set, with empty text, when there are no users; its listener
        // then returns early because no adapter was built.
        showBottomButton("", bottomButtonListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_type:
                // Each arrow points up while its picker is open, and the item-click and dismiss
                // handlers turn it back down.
                filterTypeArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, presenter.filterTypeItems, selectedType, (position, view) -> onTypeItemClick(position, view), di -> onTypeDismiss(di));
                break;
            case R.id.ll_filterCategory:
                filterCategoryArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, presenter.filterConditionItems, selectedCategory, (position, view) -> onCategoryItemClick(position, view), di -> onCategoryDismiss(di));
                break;
            case R.id.rl_checkAll:
                // The flag follows the adapter through refreshSelectAllState, so a toggle starts from
                // the real selection state.
                if (adapter == null) {
                    break;
                }
                allChecked = !allChecked;
                if (allChecked) {
                    adapter.selectAll();
                    checkIcon.setImageResource(R.mipmap.ic_checked);
                } else {
                    adapter.clearSelection();
                    checkIcon.setImageResource(R.drawable.ic_unchecked);
                }
                break;
        }
    }

    private void onTypeItemClick(int position, View view) {
        selectedType = (SimpleItem) view.getTag();

        // A picked item with an id above 0 becomes the second-category filter; any other id clears
        // the filter to an empty string, which filterUsers treats as no filter.
        if (selectedType.getId() > 0) {
            presenter.selectedSecondCategory = selectedType.getValue();
        } else {
            presenter.selectedSecondCategory = "";
        }

        filterTypeText.setText(selectedType.getValue());
        // Filters are reapplied with the current search text, so both constraints hold together.
        presenter.filterUsers(searchEdit.getText().toString());

        filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onTypeDismiss(DialogInterface di) {
        filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onCategoryItemClick(int position, View view) {
        selectedCategory = (SimpleItem) view.getTag();

        // Same rule as the type filter: an id above 0 sets the enterprise-type filter, and any
        // other id clears it.
        if (selectedCategory.getId() > 0) {
            presenter.selectedEnterpriseType = selectedCategory.getValue();
        } else {
            presenter.selectedEnterpriseType = "";
        }

        filterCategoryText.setText(selectedCategory.getValue());
        presenter.filterUsers(searchEdit.getText().toString());

        filterCategoryArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onCategoryDismiss(DialogInterface di) {
        filterCategoryArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void searchSuccess() {
        // Shows the filtered list and recomputes the check-all state, since the visible set
        // changed.
        adapter.setData(presenter.filteredUsers);
        refreshSelectAllState();
    }

    @Override
    public void initSuccess() {
        // The adapter is built only here, after the presenter has read isEdit from the bundle.
        // Until then, and for good if init fails, adapter is null, which the check-all and confirm
        // handlers check for.
        adapter = new UserAdapter(activity, R.layout.act_task_objects_item, presenter.isEdit, mode);
        adapter.setClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);

        // presenter.users already carries the selected flags the presenter set from the selectUser
        // list.
        adapter.setData(presenter.users);
        refreshSelectAllState();
    }

    private void refreshSelectAllState() {
        if (adapter.isAllSelected()) {
            allChecked = true;
            checkIcon.setImageResource(R.mipmap.ic_checked);
        } else {
            allChecked = false;
            checkIcon.setImageResource(R.drawable.ic_unchecked);
        }
    }

    private PositionClickListener onItemClickListener = (position, view) -> onUserItemClick(position, view);
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit reruns the filter with the full current text and the chosen dropdown
            // values.
            presenter.filterUsers(s.toString());
        }
    };

    private void onUserItemClick(int position, View view) {
        if (mode == 2) {
            // In multi-select mode, the tapped row's User, taken from the view tag, is toggled and
            // the check-all icon is resynced.
            adapter.toggleSelection((User) view.getTag());
            refreshSelectAllState();
        } else {
            Intent intent = new Intent();
            // Any other mode returns the tapped user at once with RESULT_OK and closes the screen.
            intent.putExtra("ExecuteUser", (User) view.getTag());
            destoryActivity(Activity.RESULT_OK, intent);
        }
    }

    private ThrottledClickListener bottomButtonListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Hides the keyboard before any check, so it closes whether or not the screen
            // finishes.
            mFxRelativeLayout.hideSoftInput();

            if (adapter == null) {
                return;
            }
            adapter.getAllUsers();

            // At least one selected user is required; otherwise a toast asks for one and the
            // screen stays open.
            if (!adapter.hasSelection()) {
                showToast("请选择一个执行人员吧!");
                return;
            }

            Intent intent = new Intent();
            // Selected users are returned as a parcelable list under ExecuteUsers.
            intent.putParcelableArrayListExtra("ExecuteUsers", adapter.getSelectedUsers());
            destoryActivity(Activity.RESULT_OK, intent);
        }
    };
}
