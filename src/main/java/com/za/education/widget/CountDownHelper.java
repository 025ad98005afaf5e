/*
 * Runs a repeating tick on the main thread that reports how many periods have elapsed, restarting
 * from zero on each start and stopping only when cancel removes the pending callback.
 */
package com.za.education.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * 计时器：在主线程按周期回调已走过的次数（从0开始），直到cancel
 */
public class CountDownHelper {

    public interface CountDownListener {
        void onTick(int count);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private int count;
    private int period;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick(count);
            }
            count++;
            // Reposting itself keeps the cycle going; e.g. start(500, 1000) delivers onTick(0) at
            // 500 ms, onTick(1) at 1500 ms, and so on.
            handler.postDelayed(this, period);
        }
    };

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 立即开始，每秒一次
     */
    public void start() {
        start(0, 1000);
    }

    /**
     * @param delay  首次回调前的等待（毫秒）
     * @param period 回调周期（毫秒）
     */
    public void start(int delay, int period) {
        cancel();
        this.count = 0;
        this.period = period;
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
