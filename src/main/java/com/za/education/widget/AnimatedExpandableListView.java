/*
 * Subclasses ExpandableListView with "WithAnimation" entry points. As written, both simply call
 * expandGroup/collapseGroup and return their result. The nested adapter makes getChildView and
 * getChildrenCount final and routes them to getRealChildView/getRealChildrenCount. Subclasses
 * implement that pair instead, and any later change to how children are supplied stays in this one
 * place.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开列表，提供带动画名称的展开、收起入口
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * There is only the attribute constructor, so the view is created from layout XML.
     */
    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        // This returns expandGroup's result, which is true when the group was collapsed.
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    /**
     * 子项由getRealChildView/getRealChildrenCount提供
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Because this is final, adapters cannot override getChildView; the real method
            // receives every argument unchanged.
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
