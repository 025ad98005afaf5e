/*
 * Base for field checks: validate tests an EditText, and getMessage gives the failure text, which
 * composites may overwrite.
 */
package com.za.education.util.validation;

import android.widget.EditText;

public abstract class Validator {

    protected String message;

    public Validator(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 验证
     */
    public abstract boolean validate(EditText editText);


}
