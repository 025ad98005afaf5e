/*
 * Passes only when every added validator passes, checked in insertion order. On the first failure
 * it stops and takes that validator's message; an empty list passes.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 匹配所有的验证
 */

public class AllOfValidator extends CompositeValidator {

    public AllOfValidator() {
        super(null);
    }

    @Override
    public boolean validate(EditText editText) {
        for (Validator validator : validators) {
            if (!validator.validate(editText)) {
                message = validator.getMessage();
                return false;
            }
        }
        return true;
    }
}
