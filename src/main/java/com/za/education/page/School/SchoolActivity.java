/*
 * Lets the user pick schools from a list passed in the launch bundle, either one at a time or, in
 * mode 2, several at once with a select-all toggle. Mode comes from the bundle and defaults to 1.
 * In mode 1 a row tap returns that School as "ExecuteSchool" and finishes; in mode 2 taps toggle
 * selection, and the bottom button returns the gathered list as "ExecuteSchools". Two picker
 * dialogs and a search box set the presenter's filters and rerun its search, whose results replace
 * the adapter data. The presenter's checkedSchools is the running selection shared by taps,
 * select-all and the confirm button.
 */
package com.za.education.page.School;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SchoolAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.School;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;

@Route(path = "/task/school")
public class SchoolActivity extends BaseActivity<SchoolContract.SchoolView, SchoolContract.SchoolPresenter> implements SchoolContract.SchoolView {
    private SchoolPresenterImpl mPresenter;
    @ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(viewId = R.id.rl_checkAll)
    private RelativeLayout rlCheckAll;
    @ViewInject(viewId = R.id.v_line)
    private View vCheckAllLine;
    @ViewInject(viewId = R.id.iv_check)
    private ImageView ivCheckAll;
    @ViewInject(viewId = R.id.tv_filterType)
    private TextView mFilterTypeText;
    @ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView mFilterTypeArrowImageView;
    @ViewInject(viewId = R.id.tv_filterCategory)
    private TextView mFilterCategoryText;
    @ViewInject(viewId = R.id.iv_filterCategoryArrow)
    private ImageView mFilterCategoryArrowImageView;
    @ViewInject(viewId = R.id.edt_search)
    private EditText edtSearch;

    private boolean isCheckAll;
    private SimpleItem mFilterType;
    private SimpleItem mFilterCategory;

    private SchoolAdapter mAdapter;

    private String logTag = "SchoolActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // In edit mode, scrolling is set up before super.onCreate runs, using the same IsEdit flag
        // that initialize checks later.
        if(getBundle().getBoolean("IsEdit")){
            setScroll(true,ResourceUtil.getDimenPixelRes(R.dimen.dimen_50dp));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public SchoolContract.SchoolPresenter getPresenter() {
        // mPresenter is assigned only here, so getPresenter has to run before initialize; later
        // calls return the same instance.
        if(mPresenter == null)
            mPresenter = new SchoolPresenterImpl();
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    public String getTagName() {
        return logTag;
    }

    /**
     * Starts at 2, but initialize overwrites it from the bundle, where a missing "mode" gives 1.
     */
    private int mode = 2;

    @Override
    public void initialize() {
        mode = getBundle().getInt("mode", 1);
        mToolBarData.setTitle(getBundle().getString("title"));
        requestToolBar();
        // mode must already be read here, because init calls initSuccess or initFail directly, and
        // initSuccess builds the adapter with mode.
        mPresenter.init();
        // The select-all row and the confirm button are shown only when mode is 2 and IsEdit is
        // set.
        if(mode == 2 && getBundle().getBoolean("IsEdit")) {
            rlCheckAll.setVisibility(View.VISIBLE);
            vCheckAllLine.setVisibility(View.VISIBLE);
            showBottomButton("确定", mBottomClickListener);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        edtSearch.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initFail() {
        showErrView("无学校可选");
        // With no schools, an error view replaces the list, and the bottom button keeps the same
        // confirm listener with empty text.
        showBottomButton("", mBottomClickListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_checkAll:
                // Select-all flips the flag and updates the adapter, then replaces the contents of
                // checkedSchools with whatever the adapter reports as selected.
                isCheckAll = !isCheckAll;
                if (isCheckAll) {
                    mAdapter.selectAll();
                    ivCheckAll.setImageResource(R.mipmap.ic_checked);
                } else {
                    mAdapter.clearSelection();
                    ivCheckAll.setImageResource(R.drawable.ic_unchecked);
                }
                mPresenter.checkedSchools.clear();
                mPresenter.checkedSchools.addAll(mAdapter.getSelectedSchools());
                break;
            case R.id.ll_type:
                mFilterTypeArrowImageView.setImageResource(R.drawable.ic_arrow_up);
                // The arrow points up while the picker is open; both the selection callback and
                // the dismiss callback turn it back down.
                DialogHelper.showListPicker(activity, mPresenter.filterTypeItems, mFilterType, this::onFilterTypeSelected,this::onFilterTypeDismissed);
                break;
            case R.id.ll_filterCategory:
                mFilterCategoryArrowImageView.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, mPresenter.filterConditionItems, mFilterCategory, this::onFilterCategorySelected,this::onFilterCategoryDismissed);
                break;
        }
    }

    private void onFilterTypeSelected(int position, View view) {
        mFilterType = (SimpleItem) view.getTag();
        // An id above 0 becomes the secondCategory filter; any other id sets it to empty, which
        // search treats as no filter.
        if (mFilterType.getId() > 0) {
            // 选择了具体的类目
            mPresenter.secondCategory = mFilterType.getValue();
        } else
            mPresenter.secondCategory = "";
        mFilterTypeText.setText(mFilterType.getValue());
        // Rerunning the search with the current box text keeps the keyword applied under the new
        // filter.
        mPresenter.search(edtSearch.getText().toString());
        mFilterTypeArrowImageView.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onFilterTypeDismissed(DialogInterface dialog){
        mFilterTypeArrowImageView.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onFilterCategorySelected(int position, View view){
        mFilterCategory = (SimpleItem) view.getTag();
        // Same rule as the type picker, but it sets enterpriseType.
        if (mFilterCategory.getId() > 0) {
            // 选择了具体的类目
            mPresenter.enterpriseType = mFilterCategory.getValue();
        } else
            mPresenter.enterpriseType = "";
        mFilterCategoryText.setText(mFilterCategory.getValue());
        mPresenter.search(edtSearch.getText().toString());
        mFilterCategoryArrowImageView.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onFilterCategoryDismissed(DialogInterface dialog){
        mFilterCategoryArrowImageView.setImageResource(R.drawable.ic_arrow_down);
    }
    @Override
    public void initSuccess() {
        // The adapter is built here rather than in initialize because it needs the presenter's
        // isEdit; it starts with the full school list.
        mAdapter = new SchoolAdapter(activity, R.layout.act_task_school_item,mPresenter.isEdit,mode);
        mAdapter.setClickListener(mItemClickListener);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(mPresenter.schools);
        // Schools marked by markSelectedSchools may already make every row selected, so the
        // select-all icon is synced right away.
        updateCheckAllIcon();
    }

    private PositionClickListener mItemClickListener = (position, itemView) -> onItemClick(position, itemView);

    private void onItemClick(int position, View itemView) {
        // Mode 2 toggles the tapped school and mirrors the change into checkedSchools.
        if (mode == 2) {
            School item = (School) itemView.getTag();
            item.setSelected(!item.isSelected());
            mAdapter.updateSelection(item);
            if (!item.isSelected()){
                // Removal matches by placeId, not by object, because a preselected school sits in
                // checkedSchools as the bundle's separate "selectSchool" copy. Unticking its row
                // removes that copy, and only the first match is removed.
                for (int index = 0; index<mPresenter.checkedSchools.size(); index++) {
                    if (mPresenter.checkedSchools.get(index).getPlaceId() == item.getPlaceId()){
                        mPresenter.checkedSchools.remove(index);
                        break;
                    }
                }
            } else
                mPresenter.checkedSchools.add(item);
            updateCheckAllIcon();
        } else {
            // Any other mode returns just the tapped school and closes.
            Intent result = new Intent();
            School school = (School) itemView.getTag();
            result.putExtra("ExecuteSchool", school);
            destoryActivity(Activity.RESULT_OK, result);
        }
    }

    private void updateCheckAllIcon(){
        // Keeps isCheckAll in step with the adapter, so the next select-all tap flips from the
        // right state.
        if (mAdapter.isAllSelected()){
            isCheckAll = true;
            ivCheckAll.setImageResource(R.mipmap.ic_checked);
        } else {
            isCheckAll = false;
            ivCheckAll.setImageResource(R.drawable.ic_unchecked);
        }
    }
    /**
     * Each edit reruns the search with the full box text, combined with the current filters.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.search(s.toString());
        }
    };

    @Override
    public void searchSuccess() {
        // Results replace the adapter's data, but checkedSchools is left as it is, so picks hidden
        // by a filter or keyword still count.
        mAdapter.setData(mPresenter.searchResults);
        updateCheckAllIcon();
    }

    private ThrottledClickListener mBottomClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The soft keyboard is hidden before the check, so it also closes when the toast stops
            // the return.
            mFxRelativeLayout.hideSoftInput();
            if (CollectionUtil.isEmpty(mPresenter.checkedSchools)){
                showToast("请选择一所学校吧!");
                return;
            }
            Intent intent = new Intent();
            // checkedSchools is declared as an ArrayList, so it can be passed straight in as a
            // parcelable list extra.
            intent.putParcelableArrayListExtra("ExecuteSchools", mPresenter.checkedSchools);
            destoryActivity(Activity.RESULT_OK, intent);
        }
    };
}
