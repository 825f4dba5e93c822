package com.alterel.uep.util;

import java.util.Random;

public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new Random();

    /** length random lower-case letters and digits, e.g. for a camera file name. */
    public static String randomString(int length) {
        // Length 0 gives empty text. A negative length throws from StringBuilder.
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}
