/*
 * Requires the whole text to match the pattern, because it uses matches and not find. A null
 * pattern is rejected at construction.
 */
package com.za.education.util.validation;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 正则模式校验
 */

public class PatternValidator extends Validator {

    private Pattern pattern;

    public PatternValidator(String message, Pattern _pattern) {
        super(message);
        if (_pattern == null) {
            throw new IllegalArgumentException("_pattern must not be null");
        }
        this.pattern = _pattern;
    }


    /**
     * Lets subclasses test text they have already preprocessed, such as PhoneValidator with its
     * spaces removed.
     */
    public boolean matchesText(String text) {
        return pattern.matcher(text).matches();
    }

    @Override
    public boolean validate(EditText editText) {
        return pattern.matcher(editText.getText()).matches();
    }
}
