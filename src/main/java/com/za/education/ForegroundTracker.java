/*
 * Tracks whether any of the app's activities is visible, using lifecycle callbacks registered on
 * the Application. init creates and registers the single instance once, and getInstance returns
 * null before that. A counter rises on each start and falls on each stop. isForeground turns true
 * on any resume and false only when the counter is back to zero. currentState is a plain value
 * that callers set and read.
 */
package com.za.education;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static ForegroundTracker instance;
    private boolean isForeground;
    private Application application;
    private int startedCount;
    /**
     * Stays -1 until setCurrentState is called; nothing in this class changes it.
     */
    public int currentState = -1;

    private ForegroundTracker(Application app) {
        this.application = app;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public static void init(Application app) {
        if (instance == null) {
            instance = new ForegroundTracker(app);
        }
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int state) {
        this.currentState = state;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
