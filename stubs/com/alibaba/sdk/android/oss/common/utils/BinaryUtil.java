// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss.common.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class BinaryUtil {
    public static byte[] calculateMd5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String calculateBase64Md5(String filePath) throws IOException {
        return Base64.getEncoder().encodeToString(calculateMd5(Files.readAllBytes(Paths.get(filePath))));
    }
}
