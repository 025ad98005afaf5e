/*
 * Lays out DocumentCategory entries as a two-column grid of tappable cards inside a vertical
 * LinearLayout. init fixes the card size once from the screen width. setStandardItems builds one
 * horizontal row for each pair of entries, and createItemView builds each card with an icon above
 * a "name(count)" label. A click on a card hands its entry to the listener from
 * setStandardItemClickListener, which is read at click time, so it may be set before or after the
 * items.
 */
package com.za.education.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.za.education.R;
import com.za.education.bean.DocumentCategory;
import com.za.education.util.ResourceUtil;
import com.common.util.ScreenUtils;

import java.util.List;

public class StandardItemsView extends LinearLayout {


    /**
     * edge spacing
     */
    private int edgeDistance;
    /**
     * interval
     */
    private int spacing;
    /**
     * Screen width
     */
    private int screenWidth;
    /**
     * Item wide
     */
    private int itemWidth;
    /**
     * Item high
     */
    private int itemHeight;

    /**
     * Scratch slot reused by createItemView; each assignment creates a new object, so no two views
     * share params.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Used only in the card-width formula; setStandardItems splits rows by i % 2 on its own.
     */
    private int columnCount = 2;

    private OnStandardItemClickListener listener;

    public void setStandardItemClickListener(OnStandardItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnStandardItemClickListener {
        void onClick(DocumentCategory standardResponse);
    }

    public StandardItemsView(Context context) {
        super(context);
        init();
    }

    public StandardItemsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandardItemsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StandardItemsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
        edgeDistance = ResourceUtil.getDimenPixelRes(R.dimen.edge_distance);
        spacing = ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Splits the width left after both edges and the gaps between columns; e.g. width 1080,
        // edge 30, spacing 60 and two columns give (1080 - 60 - 60) / 2 = 480, and the height
        // below becomes (int)(480 * 0.618) = 296.
        itemWidth = (int) ((screenWidth - edgeDistance * 2 - spacing * (columnCount - 1)) / (float) columnCount);
        // item height is 0.618 of its width
        itemHeight = (int) (itemWidth * 0.618f);

        // Height wraps the rows added by setStandardItems.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Index 0 opens a row and gets an edgeDistance spacer, index 1 joins it after a spacing
     * spacer, and index 2 opens the next row; an odd count leaves one card in the last row, an
     * empty list leaves the view empty, and a null list throws NullPointerException at the loop.
     */
    public void setStandardItems(List<DocumentCategory> standardResponseList) {
        // Rows of an earlier call are replaced, not added to.
        removeAllViews();
        LinearLayout linearLayout = null;
        int i = 0;
        for (DocumentCategory standardResponse : standardResponseList) {
            int c = i % 2;
            if (c == 0) {
                //add new linear layout
                linearLayout = new LinearLayout(getContext());
                LayoutParams linParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The row's top margin uses the same dimension as the column gap, so rows are
                // spaced like columns.
                linParam.setMargins(0, ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp), 0, 0);
                linearLayout.setLayoutParams(linParam);
                addView(linearLayout);
            }
            RelativeLayout itemView = createItemView(standardResponse);
            int margin = (c == 0) ? edgeDistance : spacing;
            View padding = new View(getContext());
            // The spacer is a blank view as tall as a card, giving the left margin in front of
            // each card.
            padding.setLayoutParams(new RelativeLayout.LayoutParams(margin, itemHeight));
            // linearLayout is non-null here because the first pass has i = 0 and opens a row.
            linearLayout.addView(padding);

            itemView.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
            itemView.setTag(standardResponseList);
            linearLayout.addView(itemView);
            i++;
        }
    }


    /**
     * Builds one card of itemWidth by itemHeight with the icon and label stacked and centred; the
     * click lambda captures item, so each card reports its own entry.
     */
    public RelativeLayout createItemView(DocumentCategory item) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        relativeLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_book);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        layoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_40dp), ResourceUtil.getDimenPixelRes(R.dimen.dimen_40dp));
        imageView.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        // Counts of 1000 or more show as (999+); e.g. 1500 gives "Name(999+)" and 42 gives
        // "Name(42)".
        if(item.getCount()>=1000){
            textView.setText(item.getCategoryName()+"(999+)");
        }else{
            textView.setText(item.getCategoryName()+"("+item.getCount()+")");
        }
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance), 0, 0);
        textView.setLayoutParams(layoutParams);

        LinearLayout _imgAdnText = new LinearLayout(getContext());
        _imgAdnText.setGravity(Gravity.CENTER);
        _imgAdnText.setOrientation(LinearLayout.VERTICAL);
        _imgAdnText.addView(imageView);
        _imgAdnText.addView(textView);

        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        _imgAdnText.setLayoutParams(layoutParams);

        relativeLayout.addView(_imgAdnText);
        relativeLayout.setOnClickListener(v -> onItemClick(item, v));
        return relativeLayout;
    }

    /**
     * With no listener set the click is dropped; the view argument is not used.
     */
    private void onItemClick(DocumentCategory item, View view) {
        if (listener != null)
            listener.onClick(item);
    }
}
