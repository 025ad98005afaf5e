/*
 * Reformats an EditText's digits into space-separated groups on every edit by stripping existing
 * spaces, rebuilding the text and moving the caret to the end.
 */
package com.za.education.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动给数字分组加空格，类型0为手机号：138 0013 8000
 */
public class DigitSpacingWatcher implements TextWatcher {

    private final EditText editText;
    private final int type;
    private boolean formatting;

    public DigitSpacingWatcher(EditText editText, int type) {
        this.editText = editText;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replacing the text below fires afterTextChanged again, so this flag stops that nested
        // call from reformatting.
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // 手机号在第3、7位后加空格，其他类型每4位加空格
            boolean space = type == 0 ? (i == 3 || i == 7) : (i > 0 && i % 4 == 0);
            if (space) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        String formatted = builder.toString();
        // Only a changed result is written back, which avoids a redundant replace and caret jump.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            editText.setSelection(s.length());
            formatting = false;
        }
    }
}
