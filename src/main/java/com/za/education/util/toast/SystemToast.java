/*
 * Chainable wrapper around one platform Toast, which the constructor creates with empty text and
 * short length; each setter changes that toast in place.
 */
package com.za.education.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class SystemToast implements Toaster {

    /**
     * Builds a centered toast with the given text and duration.
     */
    public static Toaster makeText(Context context, String msg,long duration) {
        return new SystemToast(context).setText(msg).setDuration(duration).setGravity(Gravity.CENTER, 0, 0);
    }

    private Toast toast;

    private Context context;

    public SystemToast(Context context) {
        this.context = context;
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public Toaster setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public Toaster setDuration(long duration) {
        // The duration is narrowed to int because the platform Toast takes an int duration.
        toast.setDuration((int) duration);
        return this;
    }

    public Toaster setText(String msg) {
        toast.setText(msg);
        return this;
    }

}
