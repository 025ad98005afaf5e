package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.za.education.util.validation.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框校验：按添加顺序执行规则，记录第一个失败规则的提示
 */
public class InputValidator {

    private final EditText editText;
    private final List<Validator> rules = new ArrayList<>();
    private String errorText;

    public InputValidator(EditText editText, AttributeSet attrs, Context context) {
        this.editText = editText;
    }

    public void addRule(Validator rule) {
        rules.add(rule);
    }

    public boolean validate() {
        errorText = null;
        for (Validator rule : rules) {
            if (!rule.validate(editText)) {
                errorText = rule.getMessage();
                return false;
            }
        }
        return true;
    }

    public String getErrorText() {
        return errorText;
    }
}
