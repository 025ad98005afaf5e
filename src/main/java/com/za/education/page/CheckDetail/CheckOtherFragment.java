/*
 * Shows the check's extra hazard items in a list and keeps them in step with the presenter
 * borrowed from CheckDetailActivity. On the first refresh the adapter is filled from
 * presenter.otherItems. From then on the adapter's list is the master copy, and each refresh
 * writes it back into presenter.otherItems. Tapping an item or the add button opens the item
 * editor, and editPosition records which kind of edit is under way so that saveItem can replace an
 * item or append a new one. Deleting an item needs a confirm dialog, and then the list is
 * refreshed and the draft is saved.
 */
package com.za.education.page.CheckDetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.R;
import com.za.education.adapter.CheckOtherAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CheckOther;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

public class CheckOtherFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_danger_number)
    private TextView numberText;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_danger_item)
    private TextView itemText;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_add)
    private TextView addText;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view_other)
    private RecyclerView recyclerView;

    /**
     * Shared with the other check-detail fragments through the host activity, so otherItems and
     * checkStatus here are the same objects they see.
     */
    private CheckDetailPresenter presenter;

    private CheckOtherAdapter adapter;

    // -1 when a new item is being added rather than an existing one edited
    private int editPosition = -1;

    /**
     * Makes the presenter-to-adapter copy happen once; if it were repeated, every refresh would
     * append the items again.
     */
    private boolean loaded;

    public static CheckOtherFragment newInstance() {
        CheckOtherFragment mCheckOtherFragment = new CheckOtherFragment();
        Bundle bundle = new Bundle();
        mCheckOtherFragment.setArguments(bundle);
        return mCheckOtherFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_detail_other_module;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        adapter = new CheckOtherAdapter(activity, R.layout.act_check_other_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);
        // The cast requires the host to be CheckDetailActivity with its presenter already created
        // before this fragment's views are built.
        presenter = ((CheckDetailActivity) activity).mCheckDetailPresenter;
    }

    public void refresh() {
        // the first refresh after loading shows the items of the template and the draft
        if (!loaded) {
            loaded = true;
            adapter.dataList.addAll(presenter.otherItems);
            adapter.notifyDataSetChanged();
        }
        // A checkStatus of -1 means the part is not confirmed yet; the add button is hidden then,
        // matching the guard in onClick.
        if (presenter.checkStatus != -1) {
            addText.setVisibility(View.VISIBLE);
        } else {
            addText.setVisibility(View.GONE);
        }
        // Rewriting the presenter's list from the adapter is how deletions reach the presenter.
        presenter.otherItems.clear();
        presenter.otherItems.addAll(adapter.dataList);
        if (adapter.dataList.size() == 0) {
            itemText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            itemText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        numberText.setText("共" + adapter.dataList.size() + "条隐患");
    }

    /**
     * Replaces or appends depending on the last tap: editPosition 2 overwrites the third item,
     * while -1 appends. It doesn't refresh, so presenter.otherItems only sees the change on the
     * next refresh.
     */
    public void saveItem(CheckOther checkOther) {
        if (editPosition >= 0) {
            adapter.dataList.set(editPosition, checkOther);
        } else {
            adapter.dataList.add(checkOther);
        }
        adapter.notifyDataSetChanged();
    }

    private PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View v) {
            editPosition = position;
            // The tapped item travels as the view's tag. The add button uses the same request code
            // 49000, so only editPosition tells the two flows apart.
            activity.openActivity("/check/other/add", 49000,
                    false, "mEdit", true, "mCheckOther", v.getTag());
        }
    };

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View v) {
            DialogHelper.showAlert(activity, "删除检查项", "你确定要删除吗？", "删除", (dialog, which) -> deleteItem(v, dialog, which));
        }

        private void deleteItem(View v, DialogInterface dialog, int which) {
            // Removes by the tagged object, not by position. The refresh then pushes the shorter
            // list into the presenter before saveDraft, so the draft leaves the item out.
            adapter.removeItem((CheckOther) v.getTag());
            refresh();
            presenter.saveDraft();
        }
    };

    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            if (presenter.checkStatus == -1) {
                activity.showToast("请确定部位后在进行添加");
                return;
            }
            // Resets editPosition so the item that comes back is appended instead of overwriting
            // the last one edited.
            editPosition = -1;
            activity.openActivity("/check/other/add", 49000,
                    false, "mEdit", true);
        }
    }
}
