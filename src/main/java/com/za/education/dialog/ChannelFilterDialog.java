/*
 * Shows a bottom-anchored, dimmed single-choice list of SimpleItems, scrolled to the entry whose
 * value matches selectedItem. A tap on an item with action 2, or on the value already selected,
 * only dismisses the dialog. Any other tap is forwarded to the caller's PositionClickListener, and
 * the dialog stays open, so the listener decides what happens next.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.adapter.SimpleItemSelectAdapter;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;

import java.util.List;

public class ChannelFilterDialog extends Dialog {

    public ChannelFilterDialog(Context context, int themeResId,PositionClickListener clickListener ,List<SimpleItem> items,SimpleItem selectedItem,DialogInterface.OnDismissListener onDismissListener) {
        super(context, themeResId);

        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity != null) {
            setOwnerActivity(activity);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment replaces any window flags already present with dim-behind alone, and a
        // dimAmount of 0.3 lightly darkens the screen behind the sheet.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.3f;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_filter_channel, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (selectedItem != null) {
            // Matches by value with equals and skips items whose value is null; for values "a",
            // "b" and "c" and a selected "c", the list scrolls to position 2.
            int scroll = 0;
            for (SimpleItem item : items) {
                if (item.getValue() != null && item.getValue().equals(selectedItem.getValue())) {
                    break;
                }
                scroll++;
            }
            recyclerView.scrollToPosition(scroll);
        }
        SimpleItemSelectAdapter filterAdapter = new SimpleItemSelectAdapter(context, R.layout.dlg_filter_item, selectedItem);

        filterAdapter.setClickListener((position, v) -> {
            onItemClick(items, selectedItem, clickListener, position, v);
        });

        recyclerView.setAdapter(filterAdapter);

        filterAdapter.setData(items);

        if (onDismissListener!=null){
            this.setOnDismissListener(onDismissListener);
        }
        setCancelable(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        // With five or more items the height is fixed at five row heights, so about five rows show
        // and the rest scroll; shorter lists keep the default height of these params.
        if(!CollectionUtil.isEmpty(items)&&items.size() >= 5){
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.view_height) * 5;
        }
        layoutParams.gravity = Gravity.BOTTOM;

        addContentView(view, layoutParams);
    }

    private void onItemClick(List<SimpleItem> items,SimpleItem selectedItem, PositionClickListener clickListener, int position, View v) {
        // Action 2 marks an item that only closes the dialog; tapping the current value again also
        // closes it without notifying the listener.
        if (items.get(position).getAction()==2 ||(selectedItem!=null&&items.get(position).getValue()!=null&&items.get(position).getValue().equals(selectedItem.getValue()))){
            dismiss();
            return;
        }

        // Every other tap goes to the caller with the adapter position, and the dialog is not
        // dismissed here.
        clickListener.onClick(position, v);
    }

}
