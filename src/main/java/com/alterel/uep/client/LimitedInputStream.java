/*
 * Wraps another stream and reports end of stream once a fixed number of bytes has passed through
 * it, so a caller cannot read past one bounded body. Each read caps its request at the remaining
 * count and subtracts what the inner stream returns.
 */
package com.alterel.uep.client;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流限制长度
 */
public class LimitedInputStream extends InputStream {


    private InputStream in;
    /**
     * Bytes still allowed; once this reaches zero, every read returns -1.
     */
    private int length;


    /**
     * Constructor
     */
    public LimitedInputStream(InputStream in, int length) {
        this.in = in;
        this.length = length;
    }


    /**
     * 读取流
     */
    @Override
    public int read() throws IOException {
        if (length == 0) {
            return -1;
        }
        int n = in.read();
        if (n != -1) {
            length--;
        }
        return n;
    }


    /**
     * 读取流
     */
    @Override
    public int read(byte[] buf) throws IOException {
        if (length == 0) {
            return -1;
        }
        if (buf == null) {
            return -1;
        }
        // With 10 bytes left and a 64-byte buffer, at most 10 bytes are requested.
        int m = buf.length > length ? length : buf.length;
        int n = in.read(buf, 0, m);
        if (n != -1) {
            length -= n;
        } else {
            // End of the inner stream also ends this one, even if fewer than length bytes were
            // read.
            length = 0;
        }
        return n;
    }


    /**
     * 读取流
     */
    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        if (length == 0) {
            return -1;
        }
        if (buf == null) {
            return -1;
        }
        int m = len > length ? length : len;
        int n = in.read(buf, off, m);
        if (n != -1) {
            length -= n;
        } else {
            length = 0;
        }
        return n;
    }
}
