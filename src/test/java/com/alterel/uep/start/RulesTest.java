/*
 * Checks the rules of CacheDateUtils, FileNameUtil, PinyinUtil and the device registration in
 * SharedDataStore, using plain calls. daysFromNow builds every date at noon, so the expected texts
 * depend only on the day offset. The last test sends one request per error code through
 * RequestExecutor to see which codes clear the stored device.
 */
package com.alterel.uep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.cache.RequestExecutor;
import com.alterel.uep.client.api.request.Common_CheckAppVersion;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.PinyinUtil;
import com.alterel.uep.util.SharedDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The rules of the shared utilities that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Returns today at 12:00, shifted by whole days. With the minute at 0, today's value formats
     * as 12:00, and starting from noon keeps a one-day shift on the neighbouring calendar day.
     */
    private static long daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    @Test
    public void datesAreToldRelativeToToday() {
        long noon = daysFromNow(0);
        assertEquals("12:00", CacheDateUtils.formatSmartDate(noon));
        assertEquals("昨天", CacheDateUtils.formatSmartDate(daysFromNow(-1)));
        assertEquals("明天", CacheDateUtils.formatSmartDateShort(daysFromNow(1)));
        assertEquals("昨天 12:00", CacheDateUtils.formatRelativeTime(daysFromNow(-1)));
        // 400 days back always lies in an earlier year, where the smart date falls back to the
        // full yyyy-MM-dd form.
        long lastYear = daysFromNow(-400);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastYear)), CacheDateUtils.formatSmartDate(lastYear));
        // A slash-separated date is not parsed and yields 0.
        assertEquals(0, CacheDateUtils.parseDate("2024/03/01"));
        // Builds tomorrow's month and day thirty years back. That birthday has not come yet this
        // year, so the age is 29, not 30; an empty birthday gives 0.
        String birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(daysFromNow(1))).replaceFirst("^\\d{4}",
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30));
        assertEquals(29, CacheDateUtils.getAge(birthday));
        assertEquals(0, CacheDateUtils.getAge(""));
    }

    @Test
    public void phonesAndPasswordsAreChecked() {
        // A phone needs eleven digits and an accepted prefix: 138 passes, while 128 and a
        // ten-digit number fail.
        assertTrue(CacheDateUtils.isValidPhone("13800000000"));
        assertFalse(CacheDateUtils.isValidPhone("12800000000"));
        assertFalse(CacheDateUtils.isValidPhone("1380000000"));
        // Six characters pass, while five characters, seventeen characters or any space fail.
        assertTrue(CacheDateUtils.isValidPassword("abc123"));
        assertFalse(CacheDateUtils.isValidPassword("abc12"));
        assertFalse(CacheDateUtils.isValidPassword("abc 1234"));
        assertFalse(CacheDateUtils.isValidPassword("12345678901234567"));
    }

    @Test
    public void cachedFilesKeepTheirKeysExtensionUnderTheAppRoot() {
        // Cached paths sit under the app root's file/ folder and keep the key's extension. The
        // same key always gives the same path, and different keys give different paths.
        String pdf = CacheDateUtils.getCachedFilePath("file/report.pdf");
        assertTrue(pdf.startsWith(CacheDateUtils.getAppRootDir() + "file/"));
        assertTrue(pdf.endsWith(".pdf"));
        assertEquals(pdf, CacheDateUtils.getCachedFilePath("file/report.pdf"));
        assertFalse(pdf.equals(CacheDateUtils.getCachedFilePath("file/other.pdf")));
        // A key whose name has no extension maps to FileNameUtil.toFileName of the whole key with
        // nothing appended, so the dot in v1.2 is not taken for an extension.
        assertEquals(CacheDateUtils.getAppRootDir() + "file/" + FileNameUtil.toFileName("v1.2/notes"),
                CacheDateUtils.getCachedFilePath("v1.2/notes"));
        assertTrue(new File(CacheDateUtils.getApkDir().getPath()).isDirectory());
    }

    @Test
    public void namesSortByTheirPinyinInitial() {
        // Chinese names give the lower-case initial of their pinyin, Latin names give their
        // lower-cased first letter, and a leading digit or an empty name gives '#'.
        assertEquals('z', PinyinUtil.getPinyinInitial("张三"));
        assertEquals('l', PinyinUtil.getPinyinInitial("李四"));
        assertEquals('a', PinyinUtil.getPinyinInitial("阿"));
        assertEquals('z', PinyinUtil.getPinyinInitial("座"));
        assertEquals('b', PinyinUtil.getPinyinInitial("Bob"));
        assertEquals('#', PinyinUtil.getPinyinInitial("1号"));
        assertEquals('#', PinyinUtil.getPinyinInitial(""));
    }

    @Test
    public void theDeviceRegistrationIsDroppedOnlyWhenTheGatewayRejectsTheDevice() throws Exception {
        App.gateway();
        SharedDataStore store = SharedDataStore.getInstance();
        // Each round saves the device again before the failing request. Only -300 keeps the id 7;
        // 10060 and -360 reset it to -1.
        for (int code : new int[] {-300, 10060, -360}) {
            store.saveDeviceInfo(7, "secret", "dtk");
            StandInGateway.registerError("common.checkAppVersion", code, "rejected");
            new RequestExecutor().sendRequest(new Common_CheckAppVersion("android", "1.0"));
            assertEquals(code == -300 ? 7 : -1, store.getDeviceId());
        }
        // After the last rejection the token is gone too, and the next launch registers the device
        // again.
        assertNull(store.getDeviceToken());
        App.launch();
        Start.sent("common.deviceRegister");
    }
}
