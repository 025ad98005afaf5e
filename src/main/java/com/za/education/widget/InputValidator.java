/*
 * Checks an EditText against an ordered list of validators, stopping at the first one that fails
 * and keeping its message for getErrorText; default rules are derived from the field's XML
 * attributes at construction.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.za.education.R;
import com.za.education.util.validation.NotEmptyValidator;
import com.za.education.util.validation.PasswordValidator;
import com.za.education.util.validation.PhoneValidator;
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

    /**
     * 规则来自输入框的属性：都不能为空，电话（6）还要是11位号码，密码（5）要6-16位
     */
    public InputValidator(EditText editText, AttributeSet attrs, Context context) {
        this.editText = editText;
        // With no attributes no default rules are added, so validate returns true until addRule
        // supplies some.
        if (attrs == null) {
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        String hint = arr.getString(R.styleable.CardView_hintText);
        int inputType = arr.getInt(R.styleable.CardView_inputTypeEdt, 0);
        arr.recycle();
        // A hint of "姓名" yields the message "请输入姓名"; a missing hint falls back to "内容".
        addRule(new NotEmptyValidator("请输入" + (hint == null ? "内容" : hint)));
        if (inputType == 6) {
            addRule(new PhoneValidator("请输入正确的手机号"));
        } else if (inputType == 5) {
            addRule(new PasswordValidator("密码长度为6-16位"));
        }
    }

    public void addRule(Validator rule) {
        rules.add(rule);
    }

    public boolean validate() {
        // Clearing first means a passing run leaves getErrorText returning null rather than an
        // older message.
        errorText = null;
        for (Validator rule : rules) {
            // Rules run in insertion order, so the empty check added in the constructor is
            // reported before any later rule.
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
