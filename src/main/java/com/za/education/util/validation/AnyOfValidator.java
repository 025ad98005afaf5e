package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 匹配任意一个验证
 */

public class AnyOfValidator extends CompositeValidator {

    public AnyOfValidator(String message, Validator... validators) {
        super(message, validators);
    }

    @Override
    public boolean validate(EditText editText) {
        // short-circuit evaluation, valid as soon as any inner validator is valid
        for (Validator validator : validators) {
            if (validator.validate(editText)) {
                return true;
            }
        }
        // No child passed, or the list was empty; the message given here stays.
        return false;
    }

}
