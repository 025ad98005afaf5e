/*
 * Checks the field given at construction, not the one passed to validate; empty text fails.
 */
package com.za.education.util.validation;

import android.widget.EditText;

import com.common.util.StringUtils;

/**
 * 正数验证
 */

public class PositiveNumberValidator extends Validator {

    private EditText input;

    public PositiveNumberValidator(EditText input, String message) {
        super(message);
        this.input = input;
    }

    @Override
    public boolean validate(EditText editText) {
        // 判断为正数
        if (StringUtils.isEmpty(input.getText().toString())) return false;

        // "0.5" passes and "0" fails; unparseable text throws NumberFormatException.
        return Double.parseDouble(input.getText().toString()) > 0;
    }
}
