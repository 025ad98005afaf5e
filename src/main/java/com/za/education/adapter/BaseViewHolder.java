/*
 * Generic RecyclerView holder that binds a row by view id through chainable setters, so an
 * adapter's bind code can read as one call chain. Every setter goes through findView, which looks
 * a child up once and keeps it in a SparseArray for later binds of the same row. Click setters
 * capture the position at bind time and tolerate a null listener, and image setters skip the load
 * when the view or URL is null. The holder stores itself as the item view's tag, so code holding
 * only the view can get back to it.
 */
package com.za.education.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Size;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.ImageLoader;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;
import com.za.education.widget.RichText;

import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to child view, filled lazily by findView and kept for the life of this
     * holder.
     */
    private SparseArray<View> views;

    private View itemView;
    private Context context;
    private int itemViewType;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.views = new SparseArray<>();
        // Lets code that only has the item view recover this holder through getTag.
        this.itemView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // An id missing from the layout is stored as null and looked up again on each call, since
        // a null hit is treated as a miss.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        // Null or empty text, as StringUtils judges it, clears the view so a recycled row never
        // keeps the previous item's text.
        if (text != null && !StringUtils.isEmpty(text.toString())) {
            tv.setText(text);
        } else {
            tv.setText("");
        }
        return this;
    }

    public BaseViewHolder setRichText(int viewId, CharSequence text) {
        RichText tv = findView(viewId);
        if (text != null && !StringUtils.isEmpty(text.toString())) {
            // RichText receives the plain string, so any spans on the CharSequence are dropped.
            tv.setRichText(text.toString());
        } else {
            tv.setText("");
        }
        return this;
    }

    public BaseViewHolder setCardItem(int viewId, SimpleItem item) {
        CardItem cardItem = findView(viewId);
        // The item itself becomes the card's tag so click handlers can read the bound SimpleItem
        // back from the view.
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
        return this;
    }

    public BaseViewHolder setCardClickable(int viewId, boolean canClick) {
        CardItem cardItem = findView(viewId);
        cardItem.setCanClick(canClick);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int colorId) {
        TextView tv = findView(viewId);
        // colorId is a color resource id, not a color value; ResourceUtil resolves it.
        tv.setTextColor(ResourceUtil.getColorRes(colorId));
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }


    public BaseViewHolder setPhotos(int viewId, boolean editable) {
        PhotosView pv = findView(viewId);
        // Existing children are removed first so rebinding a recycled row does not pile them up;
        // when editable, the add button is the only child left.
        pv.removeAllViews();
        if (editable) {
            pv.addAddButton(R.drawable.ic_add);
        }
        return this;
    }

    public BaseViewHolder setPhotos(int viewId, List<String> photos, boolean editable) {
        PhotosView pv = findView(viewId);
        pv.removeAllViews();
        // Photos are added before the add button, so the button always comes after them.
        pv.addPhotos(photos, editable);
        if (editable) {
            pv.addAddButton(R.drawable.ic_add);
        }
        return this;
    }

    public BaseViewHolder setPhotoClickListener(int viewId, View.OnClickListener listener) {
        PhotosView pv = findView(viewId);
        pv.setOnItemClickListener(listener);
        return this;
    }

    public BaseViewHolder setPhotoRemoveListener(int viewId, ViewClickListener listener) {
        PhotosView pv = findView(viewId);
        pv.setOnRemoveClickListener(listener);
        return this;
    }

    public BaseViewHolder setBackground(int viewId, int drawableId) {
        View view = findView(viewId);
        view.setBackgroundResource(drawableId);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public Object getTag(int viewId) {
        View view = findView(viewId);
        return view.getTag();
    }

    public BaseViewHolder addTextWatcher(int viewId, TextWatcher watcher) {
        EditText et = findView(viewId);
        et.addTextChangedListener(watcher);
        return this;
    }

    public BaseViewHolder setClickListener(int viewId, final int position, final PositionClickListener listener) {
        View view = findView(viewId);
        // The position is fixed when the row is bound; if items move without a rebind, the
        // listener reports the old position.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (null != listener) {
                    listener.onClick(position, view);
                }
            }
        });
        return this;
    }

    public BaseViewHolder setLongClickListener(int viewId, final int position, final ItemViewListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemView(position, v);
            }
            // Returns true even without a listener, so the long press is always consumed.
            return true;
        });
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int drawableId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(drawableId);
        return this;
    }

    public BaseViewHolder loadImage(int viewId, String imageUrl) {
        ImageView iv = findView(viewId);
        // A null URL skips the load entirely, so a recycled ImageView keeps whatever image it
        // showed before.
        if (iv != null && imageUrl != null) {
            // This variant applies a circle crop and passes a Size of 0 by 0, with no loading or
            // failure placeholder.
            ImageLoader.loadImage(imageUrl, iv, new CircleCrop(), new Size(0, 0));
        }
        return this;
    }

    public BaseViewHolder loadImage(int viewId, String imageUrl, Size size) {
        // Delegates with the shared loading and load-failure drawables as placeholders.
        return loadImage(viewId, imageUrl, R.drawable.ic_img_loading, R.drawable.ic_img_load_fail, size);
    }

    public BaseViewHolder loadImage(int viewId, String imageUrl, int loadingResId, int loadFailResId, Size size) {
        ImageView iv = findView(viewId);
        if (iv != null && imageUrl != null) {
            ImageLoader.loadImage(imageUrl, iv, loadingResId, loadFailResId, size);
        }
        return this;
    }


    public void setViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

}
