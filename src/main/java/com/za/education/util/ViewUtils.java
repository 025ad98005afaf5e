/*
 * Sets a view's width and its left and top margins, in pixels, through its layout params.
 */
package com.za.education.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 设置View的宽度和左、上外边距
     */
    public static void setMargins(View view, int width, int left, int top) {
        // This does nothing when the parent's params carry no margins or are still null, for
        // example before the view is added to a parent.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = width;
            params.leftMargin = left;
            params.topMargin = top;
            // Setting the params back requests a new layout so the changes apply.
            view.setLayoutParams(params);
        }
    }
}
