package com.za.education.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The constructor is protected, so only subclasses can create this dialog. It passes the
 * subclass's Context to Dialog.
 */
public class NullContextDialog extends Dialog {
    protected NullContextDialog(Context context) {
        super(context);
    }
}
