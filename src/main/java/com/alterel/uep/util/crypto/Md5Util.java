/*
 * Provides MD5 helpers that build on one another: md5Hex encodes the result of md5Bytes, which
 * hashes a string's UTF-8 bytes through md5. Each call takes a fresh MessageDigest, so no digest
 * state is shared between threads.
 */
package com.alterel.uep.util.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util
{
    static final MessageDigest newMd5Digest()
    {
        try
        {
            return MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException ex)
        {
            // Java platforms are required to provide MD5, so this path is not expected in
            // practice.
            throw new RuntimeException("MD5算法不存在", ex);
        }
    }

    public static final byte[] md5(byte data[])
    {
        MessageDigest messagedigest = newMd5Digest();
        byte digest[] = messagedigest.digest(data);
        return digest;
    }

    public static final byte[] md5Bytes(String rawString)
    {
        byte src[] = null;

        try
        {
            src = md5(rawString.getBytes("UTF-8"));
        }
        catch(UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
            // The fallback uses the platform default charset, which can hash non-ASCII text
            // differently from UTF-8.
            src = md5(rawString.getBytes());
        }

        return src;
    }

    /**
     * Always returns 32 lowercase hex characters; a null string throws NullPointerException.
     */
    public static final String md5Hex(String str)
    {
        byte temp[] = md5Bytes(str);
        String result = HexUtil.toHex(temp);
        return result;
    }
}
