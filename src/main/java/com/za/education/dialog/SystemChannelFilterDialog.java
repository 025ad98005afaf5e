/*
 * Shows a bottom-anchored, lightly dimmed single-choice list of SimpleItem values with a title and
 * a close icon, and hands the caller's current selection to SelectableItemAdapter. Before the
 * adapter is attached, the list is asked to scroll to the position of the selected entry. Row taps
 * go through onItemClicked, which either dismisses the dialog or forwards to the
 * PositionClickListener. The window height is capped at five rows once there are five or more
 * items.
 */
package com.za.education.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.adapter.SelectableItemAdapter;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;

import java.util.List;

public class SystemChannelFilterDialog extends Dialog {

    public SystemChannelFilterDialog(Context context, int dlg, PositionClickListener listener, List<SimpleItem> items, String title, SimpleItem selectItem, DialogInterface.OnDismissListener onDismissListener) {
        super(context, dlg);
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        if (ownerActivity != null) {
            setOwnerActivity(ownerActivity);
        }
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment replaces every existing window flag with this single value.
        lp.flags = 2;
        // 0.3 lightly dims the content behind the list.
        lp.dimAmount = 0.3f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.dlg_filter_contact_system_channel, null);
        RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.rv_filter);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        tvTitle.setText(title);
        // 关闭
        ivClose.setOnClickListener(v -> onCloseClicked(v));

        // 设置布局管理器
        rvFilter.setLayoutManager(new LinearLayoutManager(context));
        // Items are matched by equal non-null value, not by identity. selectedPosition ends at the first
        // match, or at items.size() if none. Example: values [a, b, c] with b selected give 1, and
        // no match gives 3.
        if (selectItem != null) {
            // position of the selected item in the list
            int selectedPosition = 0;
            for (SimpleItem bean : items) {
                // If selectItem's own value is null, nothing ever matches, because equals is only
                // called on non-null item values, so the position ends at items.size().
                if (bean.getValue() != null && bean.getValue().equals(selectItem.getValue())) {
                    break;
                }
                selectedPosition++;
            }
            // This runs before setAdapter and setData, so it is a scroll request on a list that
            // holds no items yet. With no match it targets items.size(), one past the last index.
            rvFilter.scrollToPosition(selectedPosition);
        }
        // When no item is selected, selectItem is null and is passed through to the adapter
        // unchanged.
        SelectableItemAdapter adapter = new SelectableItemAdapter(context, R.layout.dlg_filter_contact_system_item, selectItem);
        // 添加点击事件
        adapter.setClickListener((position, view) -> onItemClicked(items, listener, position, view));
        rvFilter.setAdapter(adapter);
        adapter.setData(items);

        // 消失监听
        if (onDismissListener != null) {
            this.setOnDismissListener(onDismissListener);
        }
        this.setCancelable(true);

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();// 布局宽高
        // 设置宽度
        wl.width = ScreenUtils.getScreenWidth(context);
        // 设置高度
        if (!CollectionUtil.isEmpty(items) && items.size() >= 5) {
            // Five rows of R.dimen.view_height each. Example: a 48px row with 12 items gives a
            // 240px window, and the remaining seven rows scroll. With fewer than five items, wl's
            // height is not touched.
            wl.height = 5 * context.getResources().getDimensionPixelSize(R.dimen.view_height);
        }
        wl.gravity = Gravity.BOTTOM;
        addContentView(contentView, wl);
    }

    /**
     * dismiss also triggers the dismiss listener, if one was set.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * listener must be non-null for any item that is not action 2. After forwarding, the dialog
     * stays open unless the listener closes it.
     */
    private void onItemClicked(List<SimpleItem> items, PositionClickListener listener, int position, View view) {
        // action 2 closes the dialog instead of notifying the listener
        if (items.get(position).getAction() == 2) {
            dismiss();
            return;
        }
        listener.onClick(position, view);
    }
}
