package com.za.education.dialog;

import android.app.Dialog;

/**
 * The constructor is protected, so only subclasses can create this dialog. It passes a null
 * Context to Dialog.
 */
public class NullContextDialog extends Dialog {
    protected NullContextDialog() {
        super(null);
    }
}
