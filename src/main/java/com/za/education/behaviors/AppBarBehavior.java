/*
 * An AppBarLayout behavior that blocks dragging of the app bar itself and, while translatedView is
 * set, shifts that view vertically during nested scrolls. With the bar fully expanded, an upward
 * scroll the content cannot use pushes the view down, and a later downward scroll pulls it back to
 * 0 before the bar moves. onNestedPreScroll records the scroll direction that onNestedFling then
 * uses to fix the fling sign. When the scroll stops, onStopNestedScroll animates the view to
 * snapThreshold or back to 0, depending on how far it moved and whether a fling happened.
 */
package com.za.education.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBehavior extends AppBarLayout.Behavior {

    /**
     * While null, every nested scroll callback here hands off straight to the
     * AppBarLayout.Behavior defaults.
     */
    private View translatedView;
    /**
     * Public and static, so one value is shared by every instance and can be set from outside.
     */
    public static int snapThreshold = -1;
    /**
     * Stays at -1 unless changed, and the cap in onNestedScroll applies only when it is 0 or more,
     * so -1 leaves the translation unbounded.
     */
    private static int maxScroll = -1;
    /**
     * Set from the sign of dy on each pre-scroll that reaches the translation logic, and read by
     * onNestedFling to align the fling direction.
     */
    private boolean scrollingDown;
    private boolean flinging;

    public AppBarBehavior() { }

    private Context context;

    /**
     * The drag callback returns false, so a touch on the app bar itself cannot drag it, and only
     * nested scrolling from content moves it.
     */
    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // While translatedView is null, nested pre-scrolls go straight to super.
        if(translatedView == null){
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            return;
        }
        // A positive dy means the content is scrolling toward its end.
        scrollingDown = dy > 0;
        float translationY = translatedView.getTranslationY();
        // Only when the bar is fully expanded (top 0) and the view is still pushed down is the
        // downward scroll spent on the view. For example, translationY 30 and dy 50 gives -20,
        // clamped to 0, and consumed[1] = 50 takes the whole scroll even though only 30 was used.
        if(dy > 0 && translationY > 0 && child.getTop() == 0){
            translationY-=dy;
            if(translationY < 0){
                translationY = 0;
            }
            translatedView.setTranslationY(translationY);
            consumed[1]=dy;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if(translatedView == null){
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            return;
        }
        // Here the content consumed nothing and had upward scroll left, with the bar at top 0. For
        // example, translationY 10 and dyUnconsumed -15 gives 25, which is cut to maxScroll when
        // that cap is set and lower.
        if(dyConsumed == 0 && dyUnconsumed < 0 && child.getTop() == 0){
            float translationY = translatedView.getTranslationY();
            translationY-=dyUnconsumed;
            if(maxScroll >= 0 && translationY > maxScroll){
                translationY = maxScroll;
            }
            translatedView.setTranslationY(translationY);
            return;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (velocityY > 0) {
            this.flinging = true;
        }
        // Flips the sign when the fling disagrees with the last pre-scroll direction, so velocityY
        // 800 after an upward scroll becomes -800.
        if(velocityY > 0 && !scrollingDown || (velocityY < 0 && scrollingDown) ){
            velocityY*=-1;
        }
        // For an upward fling on a RecyclerView, the consumed flag passed on is true only when the
        // first child shown is beyond adapter position 3.
        if(target instanceof RecyclerView && velocityY < 0){
            RecyclerView recyclerView = (RecyclerView) target;
            final int firstVisibleChildIndex = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, firstVisibleChildIndex > 3);
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        if(translatedView == null){
            return;
        }
        float translationY = translatedView.getTranslationY();
        // flinging is reset after this branch on every stop, so it never carries over.
        if(translationY > 0){
            // For example, with snapThreshold 100 and no fling, translationY 120 animates to 100
            // and 60 goes back to 0; after a fling the target stays 0.
            int shouldBe = 0;
            if(!flinging){
                // snap to the threshold once it is reached, otherwise back to 0
                if(translationY >= snapThreshold){
                    shouldBe = snapThreshold;
                }else{
                    shouldBe = 0;
                }
            }

            // The 100 ms animation starts from the current offset, so the snap moves smoothly and
            // does not jump.
            ViewAnimator.animate(translatedView)
                    .translationY(translationY, shouldBe)
                    .duration(100L)
                    .start();
        }
        flinging = false;
    }

}
