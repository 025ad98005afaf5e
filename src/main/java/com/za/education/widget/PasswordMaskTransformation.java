/*
 * Masks password text by wrapping the source in a CharSequence whose length matches the source but
 * whose every character reads as '*'.
 */
package com.za.education.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码以"*"显示
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    private static class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices stay masked, and because lengths match, cursor and selection indices still
            // line up with the real text; "abc" displays as "***".
            return new MaskedText(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                builder.append('*');
            }
            return builder.toString();
        }
    }
}
