/*
 * Inverts the wrapped validator: it passes exactly when the wrapped one fails, and it reports its
 * own message.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 取反验证
 */

public class NotValidator extends Validator {

    private Validator validator;

    public NotValidator(String message, Validator pValidator) {
        super(message);
        this.validator = pValidator;
    }

    @Override
    public boolean validate(EditText subject) {
        return !validator.validate(subject);
    }
}
