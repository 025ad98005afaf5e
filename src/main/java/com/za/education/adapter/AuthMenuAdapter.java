/*
 * Feeds a GridView of menu entries, with each cell showing an icon and a title taken from one
 * AuthMenuItem. getView reuses recycled cells through a view holder kept in the view's tag. It
 * then sets the icon from the resource id that MenuIconMapper returns for the item's resource
 * path, and the title from the item's name. Each cell's height is worked out again on every bind
 * from the grid's current height, so the grid's height is shared evenly across a fixed number of
 * rows.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.bean.AuthMenuItem;
import com.za.education.util.MenuIconMapper;

import java.util.ArrayList;
import java.util.List;

public class AuthMenuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the list passed to the constructor, which is kept by reference and not copied,
     * so changes the caller makes to it appear once the grid redraws.
     */
    private List<AuthMenuItem> menuItems = new ArrayList<>();
    private GridView gridView;
    /**
     * Divides the grid's height in getView, so it fixes how many rows of cells fill the grid
     * vertically.
     */
    private static int columnCount = 3;

    public AuthMenuAdapter(Context context, GridView gridView, List<AuthMenuItem> menuItems) {
        this.context = context;
        this.gridView = gridView;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;
        if (view == null) {
            holder = new MenuViewHolder();
            // Inflated without a parent, so the layout root's own size params are not applied; the
            // params set below on every bind stand in for them.
            view = LayoutInflater.from(context).inflate(R.layout.fmt_home_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }
        holder.icon.setImageResource(MenuIconMapper.getMenuIcon(menuItems.get(i).getResPath()));
        holder.title.setText(menuItems.get(i).getResName());
        // The height is (grid height minus 20dp) divided by 3 with integer division; for a 620px
        // grid on a 3x density screen, (620 - 60) / 3 = 186px per cell.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, (gridView.getHeight() - ScreenUtils.dipToPx(context, 20.0F)) / columnCount);
        view.setLayoutParams(layoutParams);
        return view;
    }

    class MenuViewHolder {
        ImageView icon;
        TextView title;
    }
}
