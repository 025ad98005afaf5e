/*
 * Passes when the text still has at least one character after leading and trailing whitespace is
 * trimmed, so "  " fails.
 */
package com.za.education.util.validation;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 非空验证
 */
public class NotEmptyValidator extends Validator {


    public NotEmptyValidator(String message) {
        super(message);
    }

    @Override
    public boolean validate(EditText editText) {
        return TextUtils.getTrimmedLength(editText.getText().toString()) > 0;
    }
}
