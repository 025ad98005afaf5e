/*
 * Adapts a list of SimpleItem values for an AdapterView, showing each value in a view_simple_item
 * row and attaching the item as the tag of the row's inner item view.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class SimpleItemAdapter extends BaseAdapter {

    private Context context;
    private List<SimpleItem> items;

    public SimpleItemAdapter(Context context, List<SimpleItem> items) {
        this.context = context;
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
        // Ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused, so there
        // is no holder to keep in sync.
        convertView = LayoutInflater.from(context).inflate(R.layout.view_simple_item, null);
        if (convertView != null) {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(items.get(position).getValue());
            // The tag goes on the inner item view, not on the returned root, so readers must find
            // it through R.id.item.
            convertView.findViewById(R.id.item).setTag(items.get(position));
        }
        return convertView;
    }

}
