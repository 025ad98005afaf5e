/*
 * Shows a toast-styled view by adding it straight to the window manager, borrowing the default
 * view of a platform Toast. Instances are set up through the chainable setters. processQueue then
 * takes the head of a static queue on one shared handler: it shows the head, hides it after its
 * duration and runs again. Hiding polls the head off the queue, so the next run sees the following
 * toast.
 */
package com.za.education.util.toast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class ToastImpl implements Toaster {

    public static Toaster makeText(Context context, String msg, long duration) {
        return new ToastImpl(context).setText(msg).setDuration(duration).setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * All instances share this handler, so shows, hides and queue steps run in posting order on
     * its thread.
     */
    private static Handler handler = new Handler();
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            addViewToWindow();
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            removeViewFromWindow();
        }
    };

    private WindowManager windowManager;
    private View view;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    /**
     * The number of milliseconds the view stays shown, which is also the delay before the queue
     * moves on.
     */
    private long duration;
    /**
     * The head is the toast being shown. removeViewFromWindow polls it and processQueue peeks at
     * the next one.
     */
    private static BlockingQueue<ToastImpl> queue = new LinkedBlockingDeque<ToastImpl>();
    private static AtomicInteger count = new AtomicInteger(0);

    public ToastImpl(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        // The window mimics a toast: wrapped size, translucent, toast animation and window type,
        // centered. It is neither focusable nor touchable, so input reaches the windows beneath.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.setTitle("Toast");
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    @TargetApi(17)
    public Toaster setGravity(int gravity, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= 14) {
            // Resolves against the layout direction of the context's configuration.
            gravity = Gravity.getAbsoluteGravity(gravity, context.getResources()
                    .getConfiguration().getLayoutDirection());
        }
        layoutParams.gravity = gravity;
        // A fill gravity sets weight 1, so the window takes the extra space on that axis.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            layoutParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            layoutParams.verticalWeight = 1.0f;
        }
        // The offsets shift the window away from the edge its gravity picks.
        layoutParams.y = yOffset;
        layoutParams.x = xOffset;
        return this;
    }

    @Override
    public Toaster setDuration(long duration) {
        // Negative values become 0. LENGTH_SHORT (0) and LENGTH_LONG (1) become 2000 and 3500 ms;
        // other values are treated as milliseconds.
        if (duration < Toast.LENGTH_SHORT) {
            this.duration = 0;
        } else if (duration == Toast.LENGTH_SHORT) {
            this.duration = 2000;
        } else if (duration == Toast.LENGTH_LONG) {
            this.duration = 3500;
        } else {
            this.duration = duration;
        }
        return this;
    }

    public Toaster setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * Creates a throwaway platform Toast only to borrow its default view and its message TextView.
     * If that toast returns no view, the current view is kept.
     */
    public Toaster setText(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View v = toast.getView();
        if (v != null) {
            TextView tv = (TextView) v.findViewById(android.R.id.message);
            tv.setText(msg);
            setView(v);
        }
        return this;
    }

    private void addViewToWindow() {
        if (view == null) return;
        // A view that is still attached is removed first, because adding an already attached view
        // again fails.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
        windowManager.addView(view, layoutParams);
    }

    private void removeViewFromWindow() {
        if (view == null) return;
        if (view.getParent() != null) {
            windowManager.removeView(view);
            // The queue advances only when an attached view is actually removed.
            queue.poll();
        }
        // Clearing the view makes any later show or hide of this instance do nothing.
        view = null;
    }

    private static void processQueue() {
        ToastImpl head = queue.peek();
        if (null == head) {
            // An empty queue ends the cycle, and nothing is rescheduled.
            count.decrementAndGet();
        } else {
            handler.post(head.showRunnable);
            // With a duration of 2000, the head shows now, hides at +2000 ms and processQueue runs
            // again at +2000 ms. The hide is posted first, so it runs first and polls the head
            // before the next peek.
            handler.postDelayed(head.hideRunnable, head.duration);
            handler.postDelayed(processRunnable, head.duration);
        }
    }

    /**
     * Static so that processQueue can reschedule itself without an instance.
     */
    private final static Runnable processRunnable = new Runnable() {

        @Override
        public void run() {
            processQueue();
        }
    };

}
