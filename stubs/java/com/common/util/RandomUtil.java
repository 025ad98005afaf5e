// Stand-in for the app maker's com.common.util (not served): random demo values over java.util.Random.
package com.common.util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ0123456789";
    private static final String WORDS = "东西南北中华安康明新兴和平盛泰宏远文博";
    private static final String[] CITIES = {"北京市朝阳区", "上海市浦东新区", "广州市天河区", "杭州市西湖区", "成都市武侯区", "武汉市洪山区"};
    private static final String[] ROADS = {"人民路", "解放路", "中山路", "建设路", "和平街", "长江路"};

    public static String randomAddress() {
        return CITIES[RANDOM.nextInt(CITIES.length)] + ROADS[RANDOM.nextInt(ROADS.length)] + (1 + RANDOM.nextInt(300)) + "号";
    }

    // count random digits.
    public static String randomNumber(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // length random upper-case letters and digits.
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    // One random word character, for names.
    public static String randomString() {
        return String.valueOf(WORDS.charAt(RANDOM.nextInt(WORDS.length())));
    }

    public static int randomInt() {
        return 1 + RANDOM.nextInt(999);
    }

    // From min to max, both included.
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
