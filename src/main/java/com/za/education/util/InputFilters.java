/*
 * Input filters for text fields. Two of them strip disallowed characters from the typed or pasted
 * text, and two reject the whole edit when the resulting text would not match a numeric pattern.
 * Each keeps only the settings given to its constructor.
 */
package com.za.education.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class InputFilters {

    /**
     * 正则表达式验证
     */
    public static final class RegexInputFilter implements InputFilter {

        String pattern;

        /**
         * @param pattern 正则表达式的规则
         */
        public RegexInputFilter(String pattern) {
            super();
            this.pattern = pattern;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning null keeps the source as typed. Otherwise the builder, holding only the
            // allowed characters, replaces it. For example, pattern "[0-9]" with pasted "a1b2"
            // gives "12".
            StringBuilder builder = new StringBuilder(end - start);
            boolean isAllowedInput = true;
            for (int index = start; index < end; ++index) {
                final char charAt = source.charAt(index);
                if (!isAllowedChar(charAt)) {
                    isAllowedInput = false;
                    continue;
                }
                builder.append(charAt);
            }
            return isAllowedInput ? null : builder;
        }

        /**
         * 符合正则表达式
         */
        private boolean isAllowedChar(char c) {
            // Each character is matched on its own, so the pattern must describe a single
            // character. The pattern is compiled again on every call.
            return Pattern.compile(pattern)
                    .matcher(String.valueOf(c)).matches();
        }


    }

    /**
     * 区间范围输入的输入框 只能输入字符码在 min 到 max 之间的字符
     */
    public static final class RangeInputFilter implements InputFilter {

        int min, max;

        /**
         * @param min 最小有效值
         * @param max 最大有效值
         */
        public RangeInputFilter(int min, int max) {
            super();
            this.min = min;
            this.max = max;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(end - start);
            boolean isAllowedInput = true;
            for (int index = start; index < end; ++index) {
                final char charAt = source.charAt(index);
                // Compares raw char codes. For example, min 'a' (97) and max 'z' (122) turn pasted
                // "aB" into "a".
                if (charAt < min || charAt > max) {
                    isAllowedInput = false;
                    continue;
                }
                builder.append(charAt);
            }
            return isAllowedInput ? null : builder;
        }

    }

    public static final class IntegerInputFilter implements InputFilter {
        private final Pattern pattern;

        /**
         * digitsBeforeZero only decides whether a leading minus is allowed. A negative value
         * yields "^-?[0-9]*$", and anything else yields "^[0-9]*$"; the number of digits is not
         * limited.
         */
        public IntegerInputFilter(final int digitsBeforeZero) {
            this.pattern = Pattern.compile("^" + (digitsBeforeZero < 0
                    ? "-?" : "") + "[0-9]*$");
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The candidate text is built by replacing dstart..dend with the source.
            // If it fails the pattern, the input is replaced by "".
            StringBuilder builder = new StringBuilder(dest);
            builder.delete(dstart, dend);
            builder.insert(dstart, source);
            return pattern.matcher(builder.toString()).matches() ? source : "";
        }
    }

    /**
     * 小数格式的输入框
     */
    public static final class DecimalInputFilter implements InputFilter {
        private final Pattern pattern;

        public DecimalInputFilter(final int digitsBeforeZero,
                                  final int digitsAfterZero) {
            // For example, digitsBeforeZero 0 and digitsAfterZero 2 give "^[0-9]*\.?[0-9]{0,2}$",
            // so "12.34" passes and "12.345" is rejected. When digitsAfterZero is 0 or less, the
            // fraction length is unlimited.
            this.pattern = Pattern.compile("^" + (digitsBeforeZero < 0
                    ? "-?" : "") + "[0-9]*\\.?[0-9]" + (digitsAfterZero > 0
                    ? "{0," + digitsAfterZero + "}$" : "*"));
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart,
                                   int dend) {
            // 输入的是"."时的校验
            if (source.equals(".")) {
                // 如果第一个是.则返回空
                if (dstart == 0)
                    return "";
                // 如果前面的字符不是数字则返回空
                final char actualCharacter = dest.charAt(dstart - 1);
                if (actualCharacter < '0' || actualCharacter > '9')
                    return "";
            }
            // A "0" typed at position 0 into text that already has a point is rejected, so "5.2"
            // cannot become "05.2".
            if (source.equals("0")) {
                if (dest.toString().contains(".") && dstart == 0)
                    return "";
            }

            // Same candidate check as IntegerInputFilter: returning "" discards the whole edit,
            // including a multi-character paste.
            StringBuilder builder = new StringBuilder(dest);
            builder.delete(dstart, dend);
            builder.insert(dstart, source);
            return pattern.matcher(builder.toString()).matches() ? source : "";
        }


    }
}
