package com.za.education.util.validation;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 比较两个editText文本相等
 */

public class FieldsEqualValidator extends Validator {

    private final EditText other;

    /**
     * Create a validator
     *
     * @param other   the other editText to test equality
     * @param message the message if not valid
     */
    public FieldsEqualValidator(
            EditText other,
            String message
    ) {
        super(message);
        this.other = other;
    }

    @Override
    public boolean validate(EditText subject) {
        // Compares the exact text, case and whitespace included; two empty fields count as equal.
        return TextUtils.equals(subject.getText(), other.getText());
    }
}
