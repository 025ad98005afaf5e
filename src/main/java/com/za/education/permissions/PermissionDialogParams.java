/*
 * Holds the text, theme, request code and permissions for a rationale dialog. The Bundle
 * constructor and toBundle use the same six keys, so the values survive a round trip through a
 * Bundle. Both build methods create a non-cancelable dialog that routes both buttons to one
 * listener, which tells them apart by the button id.
 */
package com.za.education.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * 配置解释提示Dialog的参数
 *
 */

class PermissionDialogParams {
    String positiveButtonText;
    String negativeButtonText;
    String rationaleMessage;
    int theme;
    int requestCode;
    String[] permissions;

    PermissionDialogParams(@NonNull String positiveButtonText, @NonNull String negativeButtonText, @NonNull String rationaleMessage, @StyleRes int theme, int requestCode, @NonNull String[] permissions) {
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.rationaleMessage = rationaleMessage;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * Missing keys yield null strings and zero ints; a zero theme then makes the builders use the
     * default dialog style.
     */
    PermissionDialogParams(Bundle bundle) {
        this.positiveButtonText = bundle.getString("positiveButton");
        this.negativeButtonText = bundle.getString("negativeButton");
        this.rationaleMessage = bundle.getString("rationaleMsg");
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }

    /**
     * Keys must stay identical to those read in the Bundle constructor, or values are lost on the
     * round trip.
     */
    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", positiveButtonText);
        bundle.putString("negativeButton", negativeButtonText);
        bundle.putString("rationaleMsg", rationaleMessage);
        bundle.putInt("theme", theme);
        bundle.putInt("requestCode", requestCode);
        bundle.putStringArray("permissions", permissions);
        return bundle;
    }

    AlertDialog buildAlertDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder;
        // Only a positive style resource is passed to the builder; 0 falls back to the context's
        // default dialog theme.
        if (theme > 0) {
            builder = new AlertDialog.Builder(context, theme);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // Not cancelable, so back presses and outside taps cannot close the dialog; the listener
        // always gets a button press.
        return builder.setCancelable(false)
                .setPositiveButton(positiveButtonText, listener)
                .setNegativeButton(negativeButtonText, listener)
                .setMessage(rationaleMessage)
                .create();
    }

    /**
     * Same as buildAlertDialog, but builds the AppCompat dialog class for hosts using AppCompat
     * themes.
     */
    androidx.appcompat.app.AlertDialog buildAppCompatDialog(Context context, DialogInterface.OnClickListener listener) {
        androidx.appcompat.app.AlertDialog.Builder builder;
        if (theme > 0) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context, theme);
        } else {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        }
        return builder.setCancelable(false)
                .setPositiveButton(positiveButtonText, listener)
                .setNegativeButton(negativeButtonText, listener)
                .setMessage(rationaleMessage)
                .create();
    }
}
