package com.alterel.uep.util;

import java.nio.charset.Charset;

/**
 * Sort keys for names: the lower-case initial of the first character, in pinyin for Chinese.
 */
public class PinyinUtil {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial's block in the pinyin-ordered first level, and its end. */
    private static final int[] BLOCK_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * No pinyin syllable starts with i, u or v, so those letters have no block.
     */
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /**
     * 'a'..'z' for a Latin letter or a first-level Chinese character (e.g. "张" gives 'z', "li"
     * gives 'l'); '#' for an empty name or any other first character.
     */
    public static int getPinyinInitial(String name) {
        if (name == null || name.length() == 0) {
            return '#';
        }
        // Lowered first so "Li" also gives 'l'.
        char first = Character.toLowerCase(name.charAt(0));
        if (first >= 'a' && first <= 'z') {
            return first;
        }
        byte[] bytes = String.valueOf(first).getBytes(GB2312);
        // Single-byte results (digits, punctuation, or characters GB2312 cannot encode and writes
        // as one replacement byte) fall through to '#'.
        if (bytes.length == 2) {
            // Each byte is masked to 0..255 first, since Java bytes are signed.
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < INITIALS.length; i++) {
                // i + 1 reads the end entry: BLOCK_STARTS has one entry more than INITIALS. Codes
                // past the last end give '#'.
                if (code >= BLOCK_STARTS[i] && code < BLOCK_STARTS[i + 1]) {
                    return INITIALS[i];
                }
            }
        }
        return '#';
    }
}
