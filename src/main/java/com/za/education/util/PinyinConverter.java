/*
 * Converts text to toneless lowercase pinyin, with ü written as v, and leaves every character
 * outside the common CJK range as it was.
 */
package com.za.education.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter {
    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Trimming drops leading and trailing spaces but keeps inner ones. A null text throws
        // here.
        char[] arr=text.trim().toCharArray();
        String spell = "";
        try {
            for (int i = 0, len = arr.length; i < len; i++) {
                String temp = Character.toString(arr[i]);
                // Only characters from U+4E00 to U+9FA5 are converted, and only their first
                // reading is kept. For example, " a中 " gives "azhong".
                if (temp.matches("[\\u4E00-\\u9FA5]+")) {
                    String[] spells = PinyinHelper.toHanyuPinyinStringArray(arr[i], format);
                    spell += spells[0];
                }else{
                    spell += Character.toString(arr[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination br) {
            br.printStackTrace();
        }
        return spell;
    }
}
