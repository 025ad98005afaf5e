/*
 * Shows a horizontal row of square thumbnail cells. Each cell is a RelativeLayout tagged with its
 * image path, and a cell with an empty tag acts as the add-photo button. init computes every size
 * once from the screen width and maxCount. New photos go before the last child when an
 * empty-tagged cell exists, and the row is trimmed back to maxCount children. removePhoto deletes
 * a cell by tag and then restores the add button. Cell clicks go to itemClickListener and
 * remove-icon clicks go to removeClickListener.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.Size;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.ImageLoader;
import com.za.education.util.ResourceUtil;

import java.util.List;

/**
 * 操作图片view 限制图片数量，默认不能超过5个，添加图片或删除图片等操作
 *
 */
public class PhotosView extends LinearLayout {

    /**
     * Upper bound on child views, the add button included; init can replace it from the styleable
     * attribute.
     */
    private int maxCount = 5; // 最多图片个数
    private int edgeDistance; // 两边距离
    private int screenWidth; // 手机宽度
    private int itemWidth;  // 除图片左右边距的外层宽度
    private int itemHeight;  // 图片总高度
    private int imageWidth;   // 缩略图片的宽度
    private int imageHeight;  // 缩略图片的高度
    private int removeWidth;   // 小X显示宽度
    private int removeHeight;  // 小X的高度
    /**
     * Overwritten by each cell factory method, so it only ever holds the most recently built
     * params.
     */
    private RelativeLayout.LayoutParams itemParams;
    private View.OnClickListener itemClickListener; // 图片选择监听
    private ViewClickListener removeClickListener;

    public PhotosView(Context context) {
        super(context);
        init(context, null);
    }

    public PhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhotosView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Runs from every constructor; all cell sizes derive from the values set here, so cells built
     * later depend on it.
     */
    public void init(Context context, AttributeSet attrs) {
        edgeDistance = ResourceUtil.getDimenPixelRes(R.dimen.edge_distance);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhotosView);
            maxCount = ta.getInt(1, 5);
            ta.recycle();
        }

        removeWidth = removeHeight = ResourceUtil.getDimenPixelRes(R.dimen.dimen_15dp);
        // Example: screenWidth 1080, edgeDistance 30, maxCount 5 gives (1080-120)/5 = 192. The
        // integer division happens before the float multiply, so any remainder is dropped.
        itemWidth = itemHeight = (int) ((this.screenWidth - edgeDistance * 4) / this.maxCount * 1.0F);
        // The image is smaller than the cell by the remove icon's size, which leaves room for the
        // icon in the corner.
        imageWidth = imageHeight = itemWidth - removeWidth;

        setPadding(ResourceUtil.getDimenPixelRes(R.dimen.dimen_8dp), 0, 0, 0);
        // The row's height is one cell plus an edge distance above and below.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight + edgeDistance * 2);
        setLayoutParams(params);
    }

    /**
     * 创建缩略图ImageView
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Centered vertically in the cell with a 7dp left margin.
        itemParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        itemParams.addRule(RelativeLayout.CENTER_VERTICAL);
        itemParams.setMargins(ResourceUtil.getDimenPixelRes(R.dimen.dimen_7dp), 0, 0, 0);//四个参数按顺序分别是左上右下
        imageView.setLayoutParams(itemParams);
        return imageView;
    }

    /**
     * 删除图标布局
     */
    private ImageView getRemoveView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_remove);
        itemParams = new RelativeLayout.LayoutParams(removeWidth, removeHeight);
        // The remove icon sits at the cell's top-right corner.
        itemParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(itemParams);
        return imageView;
    }

    public void setPhotos(List<String> urls) {
        addPhotos(urls, false);
    }

    /**
     * 添加图片列表
     *
     * @param urls       图片地址列表
     * @param showRemove 是否显示删除图标
     */
    public void addPhotos(List<String> urls, boolean showRemove) {
        // A null or empty list returns early and keeps the current cells.
        if (CollectionUtil.isEmpty(urls)) return;
        // This also removes any add button, and addPhotos does not re-add it.
        removeAllViews();

        for (String url : urls) {
            addPhotoView(url, showRemove);
        }
    }

    public void addPhoto(String url) {
        addPhotoView(url, true);
    }

    /**
     * 在最后一项之前插入一张图片，超过最大个数时移除多出的一项
     *
     * @param url        图片地址
     * @param showRemove 是否显示删除图标
     */
    public void addPhotoView(String url, boolean showRemove) {
        RelativeLayout layout = createPhotoItem(showRemove, url);
        ImageView iv = (ImageView) layout.getChildAt(0);
        ImageLoader.loadImage(url, iv, null, new Size(imageWidth, imageHeight));

        // Inserts before the current last child when it is the add button. Without an add button
        // the index is -1, which appends.
        addView(layout, hasTaggedPhoto() ? this.getChildCount() - 1 : -1);
        if (getChildCount() > maxCount) {
            removeViewAt(maxCount);
        }
    }

    /**
     * 根据Tag移除图片, 并显示出添加图片按钮
     *
     * @param fileName 小图名称
     */
    public void removePhoto(String fileName) {
        // Only the first cell whose tag equals fileName is removed, and fileName must not be null
        // because equals is called on it.
        for (int i = 0; i < getChildCount(); i++) {
            RelativeLayout layout = ((RelativeLayout) this.getChildAt(i));
            String tag = (String) layout.getTag();
            if (fileName.equals(tag)) {
                removeViewAt(i);
                break;
            }
        }
        // addAddButton adds a button only while there is room and no empty-tagged cell exists, so
        // repeated calls never create duplicates.
        addAddButton(R.drawable.ic_add);
    }

    /**
     * 是否存在Tag为空的Item（即添加图片按钮）
     */
    public boolean hasTaggedPhoto() {
        // Returns true if any cell's tag is empty, which is how the add button is marked.
        for (int i = 0; i < getChildCount(); i++) {
            RelativeLayout layout = ((RelativeLayout) this.getChildAt(i));
            String tag = (String) layout.getTag();
            if (StringUtils.isEmpty(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前个数小于maxCount且还没有添加图片按钮时, 添加一个添加图片按钮
     *
     * @param addImageId 按钮图标资源
     */
    public void addAddButton(int addImageId) {
        // No add button is added once the row is full or one already exists.
        if (getChildCount() >= maxCount) return;
        if (hasTaggedPhoto()) return;
        RelativeLayout layout = createPhotoItem(false, "");
        ImageView iv = (ImageView) layout.getChildAt(0);
        iv.setBackgroundResource(R.drawable.bg_lightgray_border_selector);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();

        // These repeat the size and centering that getImageView already applied, and they add a
        // border background behind the add icon.
        params.width = imageWidth;
        params.height = imageHeight;
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.requestLayout();
        iv.setImageResource(addImageId);
        addView(layout);
    }

    /**
     * 获取列表中的布局
     *
     * @param showRemove 是否显示删除图标
     * @param fileName   小图名称
     */
    public RelativeLayout createPhotoItem(boolean showRemove, String fileName) {
        RelativeLayout layout = new RelativeLayout(getContext());
        // The tag carries the path; the remove icon gets the same tag so its handler can read the
        // path from the clicked view alone.
        layout.setTag(fileName);
        itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        layout.setLayoutParams(itemParams);
        layout.addView(getImageView());
        ImageView iv_remove = null;
        if (showRemove) {
            iv_remove = getRemoveView();
            iv_remove.setTag(fileName);
            layout.addView(iv_remove);
        }

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after cells are
                // built still receives clicks.
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });

        if (iv_remove != null) {
            iv_remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (removeClickListener == null) return;

                    // Cells with an empty path never report a removal.
                    String path = (String) v.getTag();
                    if (!StringUtils.isEmpty(path))
                        removeClickListener.onViewClick(v);
                }
            });
        }
        return layout;
    }


    /**
     * 监听图片选择
     *
     * @param itemClickListener 图片点击监听
     */
    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 图片X号选择监听
     *
     * @param removeClickListener 删除图标点击监听
     */
    public void setOnRemoveClickListener(ViewClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }
}
