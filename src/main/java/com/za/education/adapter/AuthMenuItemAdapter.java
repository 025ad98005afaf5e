/*
 * Feeds a list of menu entries to an AdapterView: each row shows an icon looked up from the
 * entry's resource path through MenuIconMapper, plus the entry's name, and tapping the row hands
 * the entry to MenuItemRouter. Rows are recycled through an ItemHolder kept as the view's tag, so
 * child lookups happen only when a row is first inflated.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.AuthMenuItem;
import com.za.education.util.MenuIconMapper;
import com.za.education.util.MenuItemRouter;

import java.util.ArrayList;
import java.util.List;

public class AuthMenuItemAdapter extends BaseAdapter {
    private Context context;
    private List<AuthMenuItem> items = new ArrayList<>();

    public AuthMenuItemAdapter(Context context, List<AuthMenuItem> items) {
        this.context = context;
        // The list passed in replaces the empty default and is read directly, so a null list makes
        // getCount throw.
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            // Only freshly inflated rows get a new holder; recycled rows reuse the one stored in
            // their tag below.
            convertView = LayoutInflater.from(context).inflate(R.layout.act_menu_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.icon.setImageResource(MenuIconMapper.getMenuIcon(items.get(position).getResPath()));
        holder.titleView.setText(items.get(position).getResName());
        // A new listener is set on every bind, so a recycled row routes the entry at its current
        // position, not the one it first showed.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BaseActivity; any other Context fails with a
                // ClassCastException at click time.
                MenuItemRouter.routeMenuItem(items.get(position), (BaseActivity) context);
            }
        });
        return convertView;
    }

    class ItemHolder {
        ImageView icon;
        TextView titleView;
        LinearLayout itemLayout;
    }


}
