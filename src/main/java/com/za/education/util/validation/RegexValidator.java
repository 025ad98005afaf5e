/*
 * Compiles the pattern string once; bad syntax throws PatternSyntaxException here.
 */
package com.za.education.util.validation;

import java.util.regex.Pattern;

/**
 * 正则验证
 */

public class RegexValidator extends PatternValidator {

    public RegexValidator(String message, String pattern) {
        super(message, Pattern.compile(pattern));
    }
}
