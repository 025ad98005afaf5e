/*
 * Shows a titled, dimmed bottom sheet with a close icon and a list of SimpleItems to pick one
 * from. Item taps go through onItemClick: an item with action 2 dismisses the dialog, and any
 * other is reported to the ItemActionListener with its position and view. The close icon only
 * reports onCancel to the same listener, so closing in that case is left to the listener.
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
import com.za.education.listener.ItemActionListener;

import java.util.List;

/**
 * 通讯录系统选择对话框
 *
 */
public class ContactFilterDialog extends Dialog {

    public ContactFilterDialog(Context context, int themeResId,ItemActionListener itemListener,List<SimpleItem> items,String title,DialogInterface.OnDismissListener onDismissListener) {
        super(context, themeResId);

        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity != null) {
            setOwnerActivity(activity);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Replaces any existing window flags with dim-behind only, using a light 0.3 dim.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.3f;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_filter_meeting_people_channel, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filter);
        TextView titleView = view.findViewById(R.id.tv_title);
        ImageView closeButton = view.findViewById(R.id.iv_close);

        titleView.setText(title);

        closeButton.setOnClickListener((v)->{
            onCloseClick(itemListener,v);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter gets a new blank SimpleItem rather than a caller's selection, so no
        // preselected value is passed in.
        SelectableItemAdapter filterAdapter = new SelectableItemAdapter(context, R.layout.dlg_filter_contact_system_item, new SimpleItem());

        filterAdapter.setClickListener((position, v) -> {
            onItemClick(items, itemListener, position, v);
        });

        recyclerView.setAdapter(filterAdapter);

        filterAdapter.setData(items);

        if (onDismissListener!=null){
            this.setOnDismissListener(onDismissListener);
        }
        setCancelable(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        // Five or more items fix the content height at five row heights so the rest scroll; fewer
        // items keep the default height of these params.
        if(!CollectionUtil.isEmpty(items)&&items.size() >= 5){
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.view_height) * 5;
        }
        layoutParams.gravity = Gravity.BOTTOM;

        addContentView(view, layoutParams);
    }

    /**
     * Static because it touches no dialog state; it relies on the listener to close the dialog.
     */
    private static void onCloseClick(ItemActionListener itemListener,View v) {

        itemListener.onCancel();

    }

    private void onItemClick( List<SimpleItem> items,ItemActionListener itemListener, int position, View v) {

        // An action of 2 marks a close-only entry, which dismisses the dialog without calling the
        // listener.
        if (items.get(position).getAction()==2){
            dismiss();
            return;
        }

        // The dialog stays open after this call.
        itemListener.onItemAction(position,v);
    }


}
