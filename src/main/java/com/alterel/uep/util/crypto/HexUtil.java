/*
 * Converts a byte array to lowercase hexadecimal, two characters per byte, high nibble first.
 */
package com.alterel.uep.util.crypto;

public final class HexUtil
{
    public static final String toHex(byte buf[])
    {
        final String str = "0123456789abcdef";

        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < buf.length; i++)
        {
            // Masking after the shift drops the sign extension: byte 0xAB becomes int 0xFFFFFFAB,
            // >>> 4 and & 0xf give 0xa, and the low nibble gives 0xb, so "ab".
            stringbuffer.append(str.charAt(buf[i] >>> 4 & 0xf));
            stringbuffer.append(str.charAt(buf[i] & 0xf));
        }

        return stringbuffer.toString();
    }
}
