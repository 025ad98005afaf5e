/*
 * Switches RecyclerView change animations on or off, acting only when the view's item animator is
 * a SimpleItemAnimator; any other animator, or none, is left untouched.
 */
package com.za.education.min.recyclerview.animator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class AnimatorUtils {

    public static void setChangeAnimations(RecyclerView recyclerView, boolean openChangeAnimations) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(openChangeAnimations);
        }
    }
}
