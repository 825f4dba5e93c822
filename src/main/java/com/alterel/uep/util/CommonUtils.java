/*
 * Static helpers used across the app: text checks, lenient number conversion, a tap debouncer, fee
 * rounding, network and storage state, file copying, object and bitmap bytes, date stamps, UUIDs
 * and regex extraction. The number parsers funnel into toLong or toFloat, which catch every parse
 * failure and return the caller's default. The only mutable state is the last tap time behind
 * isDoubleClick.
 */
package com.alterel.uep.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions, checks and small helpers shared by every screen.
 */
public class CommonUtils {
    /** Taps closer together than this count as one. */
    static final long DOUBLE_CLICK_MILLIS = 500;
    /**
     * One timestamp is shared by every screen and button, so a tap anywhere within the window
     * after a tap elsewhere also counts as a repeat.
     */
    private static long lastClickTime;

    private static final Pattern WEB_URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@$&+=%]+", Pattern.CASE_INSENSITIVE);
    /**
     * The lookarounds stop a match inside a longer digit run, so a 12-digit number yields nothing.
     * Landlines need a leading 0 area code, e.g. 010-12345678.
     */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Also true for text of spaces only. */
    public static boolean isBlank(String text) {
        // trim drops every character up to and including space, so text of only tabs or line
        // breaks also counts as blank.
        return text == null || text.trim().length() == 0;
    }

    /**
     * Numbers convert directly; anything else is read from its text, decimals included, e.g. "12"
     * and "12.0" give 12. Null or unreadable text gives the default.
     */
    public static long toLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // BigDecimal accepts decimals and exponents, and longValue then drops the fraction
            // toward zero, e.g. "12.9" gives 12 and "-1.5" gives -1. A null value becomes the text
            // "null", fails to parse and gives the default.
            return new BigDecimal(String.valueOf(value).trim()).longValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int toInt(Object value, int defaultValue) {
        // The cast keeps the low 32 bits, so values beyond int range wrap, e.g. 4294967297 gives
        // 1.
        return (int) toLong(value, defaultValue);
    }

    public static float toFloat(Object value, float defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.parseFloat(String.valueOf(value).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        return toLong(value, defaultValue);
    }

    public static int parseInt(String value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    /** True when called again within DOUBLE_CLICK_MILLIS of the last call. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean repeated = now - lastClickTime < DOUBLE_CLICK_MILLIS;
        // This is updated even on a repeat, so a steady run of fast taps keeps being rejected
        // until there is a full 500 ms gap.
        lastClickTime = now;
        return repeated;
    }

    public static boolean isFastDoubleClick() {
        return isDoubleClick();
    }

    /**
     * The price raised by the fee rate and rounded up, e.g. 100 at 0.1 gives 110 and 101 at 0.1
     * gives 112. The float rate's binary error (0.1f is 0.1000000015) is not rounded up.
     */
    public static int scaleUpCeil(int price, float rate) {
        // Trace: 101 at 0.1 is 111.1, whose ceiling is 112. 100 at 0.1f is 110.00000015, minus
        // 1e-4 is 109.9999, whose ceiling is 110. The same offset means any true result less than
        // 0.0001 above a whole number also rounds down.
        return (int) Math.ceil(price * (1 + (double) rate) - 1e-4);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With only mobile data connected this returns false, while isNetworkAvailable returns
        // true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Copies src to dst; an existing dst is kept unless overwrite is set. */
    public static boolean copyFile(File src, File dst, boolean overwrite) {
        // Returns false without touching dst when src is missing or is a directory.
        if (!src.isFile() || (dst.exists() && !overwrite)) {
            return false;
        }
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // The bitmap is recycled only after compress has written its bytes; the caller must
            // not use it once recycle is set.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static byte[] serialize(Serializable value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        // Closing flushes the object stream's buffered data into bytes; reading the array before
        // this could miss the tail.
        out.close();
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(Date date) {
        // A new formatter is made per call, so no formatter instance is shared between threads; it
        // uses the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String getCurrentDateTime() {
        return formatDate(new Date());
    }

    /** "yyyyMMddHHmmss", e.g. 20240310081500. */
    public static String getCompactTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /** Web addresses starting with http://, https:// or www., in order of appearance. */
    public static String[] extractWebUrls(String text) {
        return findAll(WEB_URL, text);
    }

    /** Mobile numbers (11 digits from 13 to 19) and landlines with an area code. */
    public static String[] extractPhoneNumbers(String text) {
        return findAll(PHONE, text);
    }

    private static String[] findAll(Pattern pattern, String text) {
        List<String> found = new ArrayList<String>();
        if (text != null) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                found.add(matcher.group());
            }
        }
        // Returns an empty array when text is null or nothing matches; find resumes after each
        // match, so results never overlap.
        return found.toArray(new String[0]);
    }
}
