package com.alterel.uep.util;

import com.alterel.uep.util.crypto.Md5Util;

/**
 * Turns an object key or URL, size suffix included (e.g. "header/1.jpg@200w_1l_2o"), into the flat
 * name of its local cache file: the 32-character MD5 hex of the key. The code that writes a cache
 * file and the code that reads it call this under different names; all of them are this one
 * function, so both sides find the same file.
 */
public class FileNameUtil {
    public static String getFileName(String key) {
        // The same key always gives the same name. Changing the hash or its case renames every
        // file, and files already cached are then no longer found.
        return Md5Util.md5Hex(key);
    }

    public static String toFileName(String key) {
        return getFileName(key);
    }

    public static String encodeName(String key) {
        return getFileName(key);
    }

    public static String hashName(String key) {
        return getFileName(key);
    }

    public static String toSafeName(String key) {
        return getFileName(key);
    }

    public static String toCacheName(String key) {
        return getFileName(key);
    }
}
