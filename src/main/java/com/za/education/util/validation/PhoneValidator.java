/*
 * Requires exactly 11 digits once spaces are removed, so "138 0013 8000" passes.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 手机验证
 */

public class PhoneValidator extends RegexValidator {

    public PhoneValidator(String message) {
        super(message, "^\\d{11}$");
    }

    @Override
    public boolean validate(EditText editText) {
        return matchesText(editText.getText().toString().replace(" ",""));
    }

}
