/*
 * Parses both fields as integers and passes when the subject is at most the reference; 5 against 8
 * passes. Empty or non-numeric text makes parseInt throw NumberFormatException.
 */
package com.za.education.util.validation;

import android.widget.EditText;

/**
 * 是否不大于参照值
 */

public class NotGreaterThanValidator extends Validator {

    private final EditText reference;

    public NotGreaterThanValidator(EditText reference, String message) {
        super(message);
        this.reference = reference;
    }

    @Override
    public boolean validate(EditText subject) {
        int referenceValue = Integer.parseInt(reference.getText().toString());
        int value = Integer.parseInt(subject.getText().toString());
        return value <= referenceValue;
    }
}
