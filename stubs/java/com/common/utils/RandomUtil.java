// Stand-in for the app maker's com.common.utils (not served): random demo values over java.util.Random.
package com.common.utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();
    private static final String LETTERS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰涛明超秀华平刚";
    private static final String[] PLACES = {"东方", "华安", "明远", "新兴", "宏泰", "盛和", "长青", "万达"};
    private static final String[] KINDS = {"商贸有限公司", "机械制造厂", "餐饮店", "物流有限公司", "建材市场", "科技有限公司"};

    public static String randomBusinessName() {
        return PLACES[RANDOM.nextInt(PLACES.length)] + KINDS[RANDOM.nextInt(KINDS.length)];
    }

    public static String randomPersonName() {
        return "" + SURNAMES.charAt(RANDOM.nextInt(SURNAMES.length())) + GIVEN.charAt(RANDOM.nextInt(GIVEN.length()))
                + (RANDOM.nextBoolean() ? String.valueOf(GIVEN.charAt(RANDOM.nextInt(GIVEN.length()))) : "");
    }

    // length random digits and upper-case letters (as in credit codes).
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }
}
