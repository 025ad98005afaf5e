/*
 * Holds an ordered, mutable list of child validators for subclasses to combine. The varargs
 * constructor copies the array so that addValidator can grow the list, and it rejects a null
 * array.
 */
package com.za.education.util.validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 组合验证器
 *
 */

public abstract class CompositeValidator extends Validator {

    protected final List<Validator> validators;

    public CompositeValidator(String message, Validator... validators) {
        super(message);
        if (validators == null) {
            throw new NullPointerException("validators is null");
        }
        this.validators = new ArrayList<Validator>(Arrays.asList(validators));
    }

    public CompositeValidator(String message) {
        super(message);
        this.validators = new ArrayList<Validator>();
    }

    public void addValidator(Validator validator) {
        // A validator already present, judged by equals, is not added a second time.
        if (validators.contains(validator)) {
            return;
        }
        validators.add(validator);
    }
}
