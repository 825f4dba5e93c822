package com.alterel.uep.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.alterel.uep.doctor.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The app's cache folders, date texts, avatar placeholders and input checks.
 */
public class CacheDateUtils {
    /**
     * Both arrays hold four entries, so one id picks the same index in each and its drawable and
     * colour match.
     */
    private static final int[] HEAD_DRAWABLES = {R.drawable.blue_head, R.drawable.green_head, R.drawable.red_head, R.drawable.yellow_head};
    private static final int[] HEAD_COLORS = {R.color.blue, R.color.sgreen, R.color.red, R.color.service_price_text};

    // ---- folders: all under one root, each created on first use ----

    /**
     * "uep/" on external storage when it is mounted, else in the app's private files; ends with
     * "/".
     */
    public static String getAppRootDir() {
        File root = CommonUtils.isExternalStorageMounted() ? new File(Environment.getExternalStorageDirectory(), "uep")
                : new File(MainApplication.getContext().getFilesDir(), "uep");
        root.mkdirs();
        // The trailing "/" lets subDir append a folder name directly.
        return root.getPath() + "/";
    }

    private static File subDir(String name) {
        File dir = new File(getAppRootDir() + name);
        dir.mkdirs();
        return dir;
    }

    /** Image cache; files are named by FileNameUtil from their key. */
    public static File getImageDir() {
        return subDir("image");
    }

    public static String getVoiceDir() {
        return subDir("voice").getPath();
    }

    public static File getDbDir() {
        return subDir("db");
    }

    public static File getApkDir() {
        return subDir("apk");
    }

    public static File getCrashLogDir() {
        return subDir("crash");
    }

    /**
     * Local copy of a downloaded file: the hashed key plus the key's extension, so viewers can
     * tell the type, e.g. "file/a.pdf" becomes file/<md5>.pdf.
     */
    public static String getCachedFilePath(String key) {
        int dot = key.lastIndexOf('.');
        // The extension counts only if its dot comes after the last slash: "a/b.c/d" gets none and
        // "file/a.pdf" keeps ".pdf".
        String extension = dot > key.lastIndexOf('/') ? key.substring(dot) : "";
        return subDir("file").getPath() + "/" + FileNameUtil.toFileName(key) + extension;
    }

    public static boolean isCached(String key) {
        // File.length is 0 for a missing file, so missing and empty files both count as not
        // cached.
        return new File(getCachedFilePath(key)).length() > 0;
    }

    /** Whether the image of this key is in the image cache. */
    public static boolean hasCachedFile(String key) {
        return new File(getImageDir(), FileNameUtil.toFileName(key)).exists();
    }

    // ---- avatars ----

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Placeholder avatar colour picked by id, so one person always gets the same one. */
    public static int getHeadDrawable(long id) {
        // Math.abs is needed because % keeps the sign of a negative id: -5 % 4 is -1, which
        // becomes index 1.
        return HEAD_DRAWABLES[(int) Math.abs(id % HEAD_DRAWABLES.length)];
    }

    public static int getHeadColor(long id) {
        return HEAD_COLORS[(int) Math.abs(id % HEAD_COLORS.length)];
    }

    /** The text shown on a placeholder avatar: "ABCD" gives "CD", "AB" stays, null gives "". */
    public static String lastTwoChars(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    public static String firstChar(String name) {
        return name == null || name.length() == 0 ? "" : name.substring(0, 1);
    }

    // ---- dates ----

    private static String format(String pattern, long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. It uses the default
        // locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Calendar days from the given time's day to today: 0 today, 1 yesterday, -1 tomorrow. */
    private static int daysAgo(long millis) {
        // Rounding absorbs daylight-saving days of 23 or 25 hours; without it, 0.96 would truncate
        // to 0.
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(millis)) / 86400000.0);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean isThisYear(long millis) {
        return format("yyyy", millis).equals(format("yyyy", System.currentTimeMillis()));
    }

    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatDateSlash(long millis) {
        return format("yyyy/MM/dd", millis);
    }

    public static String formatDateChinese(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** "2024年03月"; SendRecordDateListener builds the same text to filter by month. */
    public static String formatYearMonthChinese(long millis) {
        return format("yyyy年MM月", millis);
    }

    public static String formatMonthDay(long millis) {
        return format("MM-dd", millis);
    }

    public static String formatMonthDayTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatMonthDayChinese(long millis) {
        return format("MM月dd日", millis);
    }

    /** Lists: the time today, "昨天" yesterday, the date otherwise (with the year if not this year). */
    public static String formatSmartDate(long millis) {
        int days = daysAgo(millis);
        if (days == 0) {
            return format("HH:mm", millis);
        } else if (days == 1) {
            return "昨天";
        }
        // Future times and anything two or more days back show the date.
        return format(isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd", millis);
    }

    /** Day only, for planned dates: "今天", "昨天", "明天", else "MM-dd". */
    public static String formatSmartDateShort(long millis) {
        int days = daysAgo(millis);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == -1) {
            return "明天";
        }
        return format("MM-dd", millis);
    }

    /** Chat times: the time today, "昨天 HH:mm" yesterday, else the date and time. */
    public static String formatRelativeTime(long millis) {
        int days = daysAgo(millis);
        if (days == 0) {
            return format("HH:mm", millis);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", millis);
        }
        return format(isThisYear(millis) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd" to milliseconds; 0 when it cannot be read. */
    public static long parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole years from a birthday "yyyy-MM-dd" (or just "yyyy") to today; 0 when the birthday is
     * empty or unreadable.
     */
    public static int getAge(String birthday) {
        // "1990" splits into one part, so only the year counts. A null, empty or non-numeric year
        // gives 0.
        String[] parts = birthday == null ? new String[0] : birthday.trim().split("-");
        int year = parts.length > 0 ? CommonUtils.toInt(parts[0], 0) : 0;
        if (year <= 0) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        if (parts.length >= 3) {
            // Month and day become one number, e.g. March 15 is 315. If today's number is smaller,
            // the birthday has not come yet this year and one year is taken off.
            int monthDay = CommonUtils.toInt(parts[1], 0) * 100 + CommonUtils.toInt(parts[2], 0);
            if ((today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < monthDay) {
                age--;
            }
        }
        // A birth year in the future gives 0, not a negative age.
        return Math.max(age, 0);
    }

    /** From seven days before today to the end of seven days after it, in milliseconds. */
    public static Long[] getRecentRangeMillis() {
        long today = startOfDay(System.currentTimeMillis());
        // The end is the last millisecond of the seventh day ahead, one millisecond before the
        // eighth day starts.
        return new Long[]{today - 7 * 86400000L, today + 8 * 86400000L - 1};
    }

    /** The whole of the given month (0 is January) of this year, in milliseconds. */
    public static Long[] getMonthRangeMillis(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        // The day is set to 1 before the month, so on the 31st, choosing a shorter month does not
        // roll over into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        long start = calendar.getTimeInMillis();
        // The start of the next month, minus 1 ms, is the last millisecond of this month.
        calendar.add(Calendar.MONTH, 1);
        return new Long[]{start, calendar.getTimeInMillis() - 1};
    }

    // ---- checks and app info ----

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhone(String phone) {
        // String.matches must match the whole string, so longer or padded numbers fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean isValidPassword(String password) {
        // \S excludes every kind of whitespace, not just spaces.
        return password != null && password.matches("\\S{6,16}");
    }

    public static String getAppVersionName() {
        Context context = MainApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure to read the package info gives an empty name.
            return "";
        }
    }

    /** The device's user-agent tag, the same one HttpRequestUtil sends. */
    public static String getSdkInfo() {
        SharedDataStore store = SharedDataStore.getInstance();
        // The SDK version is read as an int, the app version and phone type as strings.
        return String.format("UECare Android sv:%s,v:%s,m:%s", store.readInt("szSDKVersion"), store.readString("szVersion"), store.readString("szPhoneType"));
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public static Intent getAppSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
