/*
 * Passes for integers 1901 through 2155 inclusive; empty or non-numeric text throws
 * NumberFormatException.
 */
package com.za.education.util.validation;

import android.widget.EditText;

public class YearValidator extends Validator {


    public YearValidator(String message) {
        super(message);
    }

    @Override
    public boolean validate(EditText editText) {
        int year = Integer.parseInt(editText.getText().toString());
        return year >= 1901 && year <= 2155;
    }
}
