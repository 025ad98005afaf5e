/*
 * Shows AMap POI search results in the act_map_item row: the title on one line and a composed
 * address on the other, with the PoiItem kept as the row tag for the click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;

public class PoiSearchAdapter extends BaseRecyclerAdapter<PoiItem> {
    public PoiSearchAdapter(Context context) {
        super(context, R.layout.act_map_item);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PoiItem item) {
        TextView tvAddress = holder.findView(R.id.tv_address);
        TextView ttAddressName = holder.findView(R.id.tv_address_name);
        ttAddressName.setText(item.getTitle());
        // Address parts are concatenated in province, city, district, snippet order without
        // separators.
        tvAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());

        // The tag is set so a click handler can read the tapped PoiItem back from the view.
        holder.setTag(R.id.ll_item, item);
        holder.setClickListener(R.id.ll_item, position, clickListener);
    }
}
