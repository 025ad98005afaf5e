/*
 * Lays out a grid of square check-item tiles, three per row, as rows of horizontal LinearLayouts
 * stacked inside this vertical layout. setFactors rebuilds every row from a list of
 * CheckTemplateFactor entries. Type 1 entries become tiles from createCheckItemView, and any other
 * type becomes the add tile from getAddItemView; each tile is then decorated for its mode. Tile
 * size is fixed once in init from the screen width. Taps go to the single OnCheckItemClickListener
 * as a ClickAction plus the tapped factor, or null for the add tile, and do nothing while no
 * listener is set.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.ResourceUtil;

import java.util.List;

public class CustomCheckItemsView extends LinearLayout {

    private int columnCount = 3;//每行显示的列数=3
    private int screenWidth;//屏幕宽度
    private int edgeDistance;//边距
    private int spacing;//item间距
    private int itemWidth, itemHeight;//item宽高
    /**
     * Reassigned in getAddItemView and createCheckItemView for both the tile and its inner view,
     * so it only holds whichever params were set last and carries no state between tiles.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;//item布局参数
    private OnCheckItemClickListener listener;//item点击监听器

    public void setCheckItemClickListener(OnCheckItemClickListener listener) {
        this.listener = listener;
    }

    public CustomCheckItemsView(Context context) {
        super(context);
        init();
    }

    public CustomCheckItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCheckItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; all tile sizes are fixed here, so setFactors always reuses the
     * sizes computed at construction.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        edgeDistance = ResourceUtil.getDimenPixelRes(R.dimen.edge_distance);
        spacing = ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp);
        screenWidth = com.common.util.ScreenUtils.getScreenWidth(getContext());
        // Side length of each square tile: the screen width minus four edge distances and the gaps
        // between columns, split three ways and truncated. For example, a 1080 px screen, 30 px
        // edge distance and 40 px spacing give (1080 - 120 - 80) / 3 = 293 px.
        itemWidth = itemHeight = (int) ((screenWidth - (edgeDistance * 4) - (spacing * (columnCount - 1))) / 3f);
        // Height wraps the rows added by setFactors.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * True if any entry has type 2, the add placeholder that setFactors appends; an empty list
     * gives false.
     */
    public boolean hasAddItem(List<CheckTemplateFactor> factorList) {
        for (int i = factorList.size() - 1; i >= 0; i--) {
            if (factorList.get(i).getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds all tiles from scratch and modifies the caller's list. With addItem it appends one
     * type-2 placeholder unless one is present; otherwise it drops the last element when a
     * placeholder exists. The list must therefore be mutable, and the drop relies on the
     * placeholder being last, as it is when appended here.
     */
    public void setFactors(List<CheckTemplateFactor> factorList, boolean addItem, boolean canDelete) {
        removeAllViews();
        if (addItem) {
            if (!hasAddItem(factorList)) {
                factorList.add(new CheckTemplateFactor(2));
            }
        } else {
            if (hasAddItem(factorList)) {
                factorList.remove(factorList.size() - 1);
            }
        }
        // index counts tiles across all rows and index % columnCount gives the column, so with
        // three columns the fifth factor (index 4) lands in column 1 of the second row.
        int index = 0;
        LinearLayout layout = null;
        for (CheckTemplateFactor factor : factorList) {
            int i = index % columnCount;
            // layout always points at the current row; column 0 comes first at index 0, so a row
            // exists before any tile is added to it.
            if (i == 0) {//添加新行
                layout = new LinearLayout(getContext());
                LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowLayoutParams.setMargins(0, ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp), 0, 0);
                layout.setLayoutParams(rowLayoutParams);
                addView(layout);
            }
            RelativeLayout item = null;
            if (factor.getType() == 1) {//风险管控点item
                item = createCheckItemView(factor, canDelete);
            } else {//新增item
                item = getAddItemView();
            }
            if (factor.getType() == 1) {//风险管控点item
                // Status -1 without canDelete: a remove badge in the top-right corner whose tap
                // reports REMOVE, the same action a tap on the tile body reports.
                if (factor.getCustomCheckStatus() == -1 && !canDelete) {//删除模式
                    item.setBackgroundResource(R.drawable.bg_view_with_check_import);
                    ImageView iv = new ImageView(getContext());
                    iv.setImageResource(R.drawable.ic_circle_remove);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp), ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iv.setLayoutParams(layoutParams);
                    iv.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            if (listener != null) {
                                listener.onClick(ClickAction.REMOVE, factor);
                            }
                        }
                    });
                    item.addView(iv);
                } else if (factor.getCustomCheckStatus() == -1 && canDelete) {
                    item.setBackgroundResource(R.drawable.bg_view_with_check_import);
                    ImageView iv = new ImageView(getContext());
                    if (factor.isCheckSelected()) {
                        iv.setImageResource(R.mipmap.ic_checked);
                    } else {
                        iv.setImageResource(R.drawable.ic_unchecked);
                    }
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp), ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iv.setLayoutParams(layoutParams);
                    iv.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            if (listener != null) {
                                listener.onClick(ClickAction.SELECT, factor);
                            }
                        }
                    });
                    item.addView(iv);
                } else {//检查模式
                    item.setBackgroundResource(R.drawable.bg_view_with_check_import);
                    TextView tv = new TextView(getContext());
                    tv.setBackgroundResource(R.drawable.bg_red_with_top_right_corner);
                    tv.setTextColor(ResourceUtil.getColorRes(R.color.white));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Any other status: the badge is always added, but it is shown with its text
                    // only for status 1 and stays invisible for the rest.
                    if (factor.getCustomCheckStatus() == 1) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText("已查");
                    } else {
                        tv.setVisibility(View.INVISIBLE);
                    }
                    tv.setLayoutParams(layoutParams);
                    item.addView(tv);
                }
            }
            // Each tile is preceded by a blank spacer of tile height, the edge distance before
            // column 0 and the item spacing before the others; nothing follows the last column.
            int distanceBetweenEachItem = i == 0 ? edgeDistance : spacing;
            View view = new View(getContext());
            RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(distanceBetweenEachItem, itemHeight);
            view.setLayoutParams(spacerParams);
            layout.addView(view);
            // The factor is stored as the tile's tag so code holding only the tile view can
            // recover it.
            item.setTag(factor);
            layout.addView(item);
            index++;
        }
    }

    /**
     * The add tile has the same square size as a check tile, with a centred plus icon. Its tap
     * reports ADD with a null factor, so listeners must accept null for that action.
     */
    public RelativeLayout getAddItemView() {
        RelativeLayout item = new RelativeLayout(getContext());
        item.setBackgroundResource(R.drawable.bg_view_with_check_import);
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        item.setLayoutParams(itemLayoutParams);
        ImageView addIcon = new ImageView(getContext());
        addIcon.setImageResource(R.drawable.ic_add);
        itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addIcon.setLayoutParams(itemLayoutParams);
        item.addView(addIcon);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ClickAction.ADD, null);
            }
        });
        return item;
    }

    /**
     * Builds a square tile with the risk point text centred and padded; setFactors adds the
     * background and badge afterwards.
     */
    public RelativeLayout createCheckItemView(CheckTemplateFactor factor, boolean canDelete) {
        RelativeLayout item = new RelativeLayout(getContext());
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        item.setLayoutParams(itemLayoutParams);
        TextView tv = new TextView(getContext());
        tv.setPadding(ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance), 0, ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance), 0);
        tv.setText(factor.getRiskPoint());
        itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv.setLayoutParams(itemLayoutParams);
        item.addView(tv);
        // The action is chosen at tap time from the factor's current status and the canDelete
        // captured at build: status -1 gives REMOVE or SELECT, any other status gives CHECK.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (factor.getCustomCheckStatus() == -1 && !canDelete) {
                        listener.onClick(ClickAction.REMOVE, factor);
                    } else if (factor.getCustomCheckStatus() == -1 && canDelete) {
                        listener.onClick(ClickAction.SELECT, factor);
                    } else {
                        listener.onClick(ClickAction.CHECK, factor);
                    }
                }
            }
        });
        return item;
    }

    /**
     * One callback for every tile; the factor is null only for ADD.
     */
    public interface OnCheckItemClickListener {
        void onClick(ClickAction action, CheckTemplateFactor factor);
    }

    public enum ClickAction {
        REMOVE,//删除
        ADD,//新增
        CHECK,//检查
        SELECT//选择
    }

}
