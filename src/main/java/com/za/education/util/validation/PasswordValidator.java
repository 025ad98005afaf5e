/*
 * Matches whole texts of 6 to 16 characters, excluding line breaks.
 */
package com.za.education.util.validation;

/**
 * 密码验证
 */

public class PasswordValidator extends RegexValidator {

    public PasswordValidator(String message) {
        super(message, "(.){6,16}");
    }
}
