/*
 * Lets the user pick checkers from a list and hands the picks back to the calling screen.
 * initialize asks the presenter to load, and the presenter calls back initSuccess once the server
 * list is arranged; only then is the toolbar search box installed. Typing in that box goes through
 * the presenter's search, which calls back searchSuccess with the filtered list. Taps toggle a
 * checker and refresh the summary of selected names, and submit checks the selection count before
 * returning the selected items.
 */
package com.za.education.page.Checker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Checker;
import com.za.education.api.AppDataStore;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;

import java.util.ArrayList;

/**
 * 选择检查人员
 */
@Route(path = "/service/checker")
public class CheckerActivity extends BaseActivity<CheckerContract.CheckerView, CheckerContract.CheckerPresenterBase> implements CheckerContract.CheckerView {
    public static final String TAG = "CheckerActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_topHint)
    private AutoSplitTextView tipView;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_submit)
    private Button submitButton;
    private CheckerAdapter adapter;
    private CheckerPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        requestToolBar();
        presenter.loadData();
        // isEdit is valid here because loadData reads it from the bundle synchronously, before its
        // network request starts.
        if (presenter.isEdit) {
            submitButton.setVisibility(View.VISIBLE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same edit flag, so its item layout and selection behaviour match
        // the mode that decides which checkers are listed.
        adapter = new CheckerAdapter(this, R.layout.act_checker_item, presenter.isEdit);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            mFxRelativeLayout.hideSoftInput();
            // The adapter's items are copied back into the presenter before validation, so the
            // presenter sees the current toggle states.
            presenter.checkers = adapter.getItemsCopy();
            // Users of type PARENT_CHECK must pick at least two people; every other user type
            // needs at least one.
            if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
                if (adapter.getSelectedCount() < 2) {
                    showToast("至少需要选择两个巡查人员");
                    return;
                }
            } else if (!adapter.hasSelection()) {
                showToast("请选择一个检查人员吧!");
                return;
            }
            Intent intent = new Intent();
            // The result goes under the key "Checkers", the same key the presenter reads the
            // preselected ids from.
            intent.putParcelableArrayListExtra("Checkers", (ArrayList<? extends Parcelable>) adapter.getSelectedItems());
            destoryActivity(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public CheckerContract.CheckerPresenterBase getPresenter() {
        // Created lazily so every call returns the one presenter instance whose lists and flags
        // the activity reads directly.
        if (null == presenter) {
            presenter = new CheckerPresenter();
        }
        return presenter;
    }

    private PositionClickListener itemClickListener = (pos, v) -> onItemClick(pos, v);

    private void onItemClick(int pos, View v) {
        // The row view's tag carries its Checker; a row whose name equals the logged-in user's
        // name cannot be toggled.
        Checker checker = (Checker) v.getTag();
        if (checker.getName().equals(AppDataStore.getInstance().getUser().getName())) {
            return;
        }
        adapter.toggleSelected(checker);
        showSelectedNames();
    }

    /**
     * Only afterTextChanged does anything; each edit forwards the full box text to the presenter's
     * search.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            onSearchTextChanged(editable.toString());
        }
    };

    private void onSearchTextChanged(String txt) {
        presenter.search(txt);
    }

    private void showSelectedNames() {
        String names = presenter.getSelectedNames();
        // With nothing selected, getSelectedNames returns an empty string and the hint is hidden.
        tipView.setVisibility(StringUtils.isEmpty(names) ? View.GONE : View.VISIBLE);
        tipView.setMText("当前选中人员：" + names);
        tipView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
    }

    @Override
    public void initSuccess() {
        // The search box is added only now, so searches run against the already arranged list.
        mToolBarData.setShowSearchBox(true, "请输入姓名", null, textWatcher);
        requestToolBar();
        // In edit mode selectedCheckers holds every loaded checker; otherwise it holds only the
        // preselected ones.
        adapter.setData(presenter.selectedCheckers);
        showSelectedNames();
    }

    @Override
    public void searchSuccess() {
        adapter.setData(presenter.searchResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
