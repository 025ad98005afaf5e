/*
 * Supplies banner cards for a banner view. Each position gets an inflated card whose image view
 * Glide fills from the banner's image URL. A failed load falls back to a local failure drawable.
 */
package com.za.education.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvevio.advertising.adapter.BaseBannerAdapter;
import com.za.education.R;
import com.za.education.bean.BannerData;
import com.za.education.holder.ImageViewHolder;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<BannerData, ImageViewHolder> {

    public BannerAdapter(List<BannerData> datas) {
        super(datas);
    }

    //返回每一个条目的实体类
    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the banner container, not the inflater, adds
        // the card to the parent.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_card, parent, false));
    }

    //绑定数据
    @Override
    public void bindBanner(ImageViewHolder holder, BannerData data, int position, int size) {
        // The main request is drawn with a 30-pixel corner radius; the error path is a separate
        // Glide request for the failure drawable.
        Glide.with(holder.itemView)
                .load(data.getImageUrl())
                .error(Glide.with(holder.itemView).load(Integer.valueOf(R.drawable.ic_img_load_fail)))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.image);
    }
}
