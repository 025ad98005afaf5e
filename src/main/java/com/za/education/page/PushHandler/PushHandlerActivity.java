/*
 * Routes a tapped push notification depending on whether the app is already running, judged by
 * ActivityStack holding any activity. If it is, the message string is posted to RxBus for running
 * screens; if not, the same intent is pointed at SplashActivity in a new task so its extras travel
 * along. Both a fresh launch and a repeat delivery go through routePushMessage, and the activity
 * always finishes itself afterwards.
 */
package com.za.education.page.PushHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.za.education.ActivityStack;
import com.za.education.bean.BaseEvent;
import com.za.education.page.Splash.SplashActivity;
import com.za.education.util.RxBus;

public class PushHandlerActivity extends Activity {
    /**
     * Extra key whose string value is the push message forwarded to RxBus subscribers.
     */
    public static final String PUSH_MESSAGE_KEY = "PUSH_MESSAGE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routePushMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push that arrives while this activity still exists comes here instead of onCreate, so
        // it needs the same routing.
        routePushMessage(intent);
    }

    private void routePushMessage(Intent intent) {
        int count = ActivityStack.getInstance().size();
        if (count > 0) {
            // Any activity on the stack means the app is running, so the message is posted as
            // event CLICK_NOTIFICATION instead of opening a new screen.
            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.CLICK_NOTIFICATION, intent.getStringExtra(PUSH_MESSAGE_KEY)));
        } else {
            // Reusing the incoming intent rather than building a new one keeps PUSH_MESSAGE_KEY
            // and any other extras for the splash screen; NEW_TASK is set because no task is
            // running.
            intent.setClass(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Runs on both branches so this activity never stays on screen.
        finish();
    }
}
