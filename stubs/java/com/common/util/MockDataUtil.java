// Stand-in for the app maker's com.common.util (not served): random demo values for form fields.
package com.common.util;

import java.util.Random;

public class MockDataUtil {
    private static final Random RANDOM = new Random();
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰涛明超秀华平刚桂英建文辉玲";

    public static String getName() {
        StringBuilder sb = new StringBuilder().append(SURNAMES.charAt(RANDOM.nextInt(SURNAMES.length())));
        int n = 1 + RANDOM.nextInt(2);
        for (int i = 0; i < n; i++) {
            sb.append(GIVEN.charAt(RANDOM.nextInt(GIVEN.length())));
        }
        return sb.toString();
    }

    // An 11-digit mobile number starting 13x-19x.
    public static String getMobile() {
        StringBuilder sb = new StringBuilder("1").append(3 + RANDOM.nextInt(7));
        for (int i = 0; i < 9; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    public static int getCount() {
        return 1 + RANDOM.nextInt(200);
    }
}
