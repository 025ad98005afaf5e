/*
 * Measures a string's pixel width by rounding each character's width up and summing, so widths
 * 3.2, 4.0 and 5.5 give 4 + 4 + 6 = 14; null or empty text gives 0.
 */
package com.za.education.util;

import android.graphics.Paint;

public class TextWidthUtils {

    /**
     * 计算文本宽度(每个字符宽度向上取整后求和)
     */
    public static int measureTextWidth(Paint paint, String text) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
