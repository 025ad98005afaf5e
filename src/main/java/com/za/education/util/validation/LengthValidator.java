/*
 * Passes when the text, with spaces removed, has exactly the given length; "138 0013" counts as 7.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 长度验证
 */

public class LengthValidator extends Validator {

    private int length;

    public LengthValidator(String message, int length) {
        super(message);
        this.length = length;
    }

    @Override
    public boolean validate(EditText editText) {
        int len = editText.getText().toString().replace(" ","").length();
        return len == length;
    }
}
