/*
 * Lists the users passed in the launch bundle and returns the user's choice to the caller as an
 * activity result. The presenter reads the bundle and owns the user lists. This activity builds
 * the adapter in initSuccess, swaps in filtered lists from the toolbar search box through
 * searchSuccess, and shows the names of the selected users above the list. In multi-select mode
 * (ListMode 2), taps toggle selection and the confirm button returns the list under "TaskObjects".
 * In any other mode, a tap returns that single user under "TaskObject" straight away.
 */
package com.za.education.page.PubObjects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.UserAdapter3;
import com.za.education.base.BaseActivity;
import com.za.education.bean.User;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;

import java.util.ArrayList;

@Route(path = "/service/pubobjects")
public class PubObjectsActivity extends BaseActivity<PubObjectsContract.PubObjectsView, PubObjectsContract.PubObjectsPresenter> implements
        PubObjectsContract.PubObjectsView {
    public static final String TAG = "PubObjectsActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_topHint)
    private AutoSplitTextView topHint;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.rl_checkAll)
    private RelativeLayout checkAllLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.v_line)
    private View dividerLine;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_check)
    private ImageView checkImage;

    private UserAdapter3 adapter;
    private PubObjectsPresenterImpl presenter;
    private String pageTitle;

    /**
     * State of the check-all toggle; refreshAllCheckedState resets it from the adapter after each
     * item tap, initial load and search.
     */
    private boolean allChecked;
    /**
     * Overwritten in initialize from the "ListMode" bundle key; 2 means multi-select, and every
     * other value means single-select.
     */
    private int listMode = 2; //2-为多选模式，其他为单选模式

    /**
     * The listener is assigned in the constructor so it already exists when initSuccess passes it
     * to the adapter.
     */
    public PubObjectsActivity() {
        itemClickListener = ( position,  v) -> onItemClick( position,  v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // A missing "ListMode" key keeps multi-select mode, since the default is 2.
        listMode = getBundle().getInt("ListMode", 2);

        pageTitle = getBundle().getString("PageTitle");

        mToolBarData.setShowSearchBox(true, "请输入姓名或部门", null, searchWatcher);
        requestToolBar();

        // The check-all row, divider and confirm button are shown only in multi-select mode with
        // "IsEdit" true; otherwise they keep their visibility from the layout.
        if(listMode == 2){
            if(getBundle().getBoolean("IsEdit")) {
                checkAllLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                showBottomButton("确定", bottomClickListener);
            }
        }


        // One span, orientation 1 (vertical), not reversed, so the grid lays items out as a plain
        // vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // Reads the bundle and calls initSuccess or initFail straight away. The adapter is created
        // there, before showSelectedUsers reads the selection.
        presenter.init();

        showSelectedUsers();
    }

    /**
     * Confirm button: hides the soft keyboard and copies the adapter's users. It returns the copy
     * with RESULT_OK only when the adapter reports a selection; otherwise it shows a toast asking
     * the user to pick one, using pageTitle in the text.
     */
    private ThrottledClickListener bottomClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            mFxRelativeLayout.hideSoftInput();

            ArrayList<User> users = adapter.copyUsers();
            if(adapter.hasSelected()){
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("TaskObjects", users);
                destoryActivity(Activity.RESULT_OK, intent);
            }else{
                showToast("请选择一个"+pageTitle +"吧!");
            }
        }
    };

    /**
     * Only afterTextChanged acts; each edit re-runs the filter with the whole current search text,
     * and an empty box restores the full list.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            filterUsers(editable.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    };

    /**
     * A tap on the check-all row flips allChecked, then selects or clears every user in the
     * adapter, swaps the icon and refreshes the selected-names hint.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.rl_checkAll) {
            allChecked = !allChecked;
            if (allChecked) {
                adapter.selectAll();
                checkImage.setImageResource(R.mipmap.ic_checked);
            } else {
                adapter.deselectAll();
                checkImage.setImageResource(R.drawable.ic_unchecked);
            }
            showSelectedUsers();
        }
    }

    @Override
    public PubObjectsContract.PubObjectsPresenter getPresenter() {
        if(presenter == null)
            presenter = new PubObjectsPresenterImpl();

        return presenter;
    }

    PositionClickListener itemClickListener;

    /**
     * Each item view's tag carries its User. In multi-select mode the tap toggles that user, then
     * resyncs check-all and the hint; in any other mode it returns that user as "TaskObject"
     * through destoryActivity with RESULT_OK.
     */
    private void onItemClick(final int position, final View v) {
        if(listMode == 2) {
            adapter.toggleSelect((User) v.getTag());
            refreshAllCheckedState();
            showSelectedUsers();
        }else{
            Intent intent = new Intent();
            intent.putExtra("TaskObject", (User)v.getTag());
            destoryActivity(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Takes the comma-joined names from the presenter and hides the hint when there are none; the
     * text is still set while the hint is hidden.
     */
    private void showSelectedUsers() {
        String sb = presenter.selectedUserNames();
        topHint.setVisibility(StringUtils.isEmpty(sb) ? View.GONE : View.VISIBLE);
        topHint.setMText( "当前选中人员：" + sb);
        topHint.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
    }

    /**
     * The flag and icon follow adapter.isAllSelected, so selecting every item one by one turns
     * check-all on, and clearing any one turns it off.
     */
    private void refreshAllCheckedState() {
        if (adapter.isAllSelected()) {
            allChecked = true;
            checkImage.setImageResource(R.mipmap.ic_checked);
        } else {
            allChecked = false;
            checkImage.setImageResource(R.drawable.ic_unchecked);
        }
    }

    /**
     * Called from presenter.init when the bundle holds at least one user. The adapter is built
     * here because it needs presenter.editable and listMode; after the full list is shown, the
     * check-all state is synced to it.
     */
    @Override
    public void initSuccess() {
        adapter = new UserAdapter3(this, R.layout.act_task_objects_item, presenter.editable, listMode);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.setData(presenter.users);

        refreshAllCheckedState();
    }


    /**
     * Shows the presenter's filtered list, then recomputes the check-all state from
     * adapter.isAllSelected after the data swap.
     */
    @Override
    public void searchSuccess() {
        adapter.setData(presenter.filteredUsers);

        refreshAllCheckedState();
    }

    private void filterUsers(String keyword){
        presenter.filterUsers(keyword);
    }

    /**
     * Called when the bundle holds no users: shows an error view reading "无" plus pageTitle, and
     * sets the bottom button with an empty label.
     */
    @Override
    public void initFail() {
        showErrView("无"+pageTitle);
        showBottomButton("", bottomClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list_with_check_all;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
