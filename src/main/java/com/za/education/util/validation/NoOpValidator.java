/*
 * Passes for every input and carries a null message.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 始终通过的验证
 */

public class NoOpValidator extends Validator {
    public NoOpValidator() {
        super(null);
    }

    @Override
    public boolean validate(EditText editText) {
        return true;
    }
}
