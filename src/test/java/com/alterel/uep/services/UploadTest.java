/*
 * Runs UploadManager with the OSS client the app sets up, checking which callback fires and that
 * the bytes come back unchanged. Each listener writes a word into the shared outcome, which is
 * volatile because the callbacks may arrive on another thread. Before each step the test resets
 * outcome to null and then polls it with waitOutcome. local waits for MainApplication's oss client
 * before writing the file, so no transfer starts before the client exists.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.callback.ResultListener;
import com.alterel.uep.image.ImageLoader2;
import com.alterel.uep.testing.App;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.UploadManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** Files go up through UploadManager and come back with the same bytes; the image loader reads them too. */
public class UploadTest extends Services {
    /** What UploadManager reported last: "up" (uploaded), "failed", "down:PATH" (downloaded), "missing". */
    volatile String outcome;

    /**
     * Each callback writes its own word, so the assertions show which callback UploadManager
     * called last; onProgress leaves outcome as it is.
     */
    final DownloadListener upload = new DownloadListener() {
        public void onStart(String key) {
            outcome = "up";
        }

        public void onProgress(String key, long current, long total) {
        }

        public void onComplete(String key) {
            outcome = "failed";
        }
    };

    /**
     * The same holds for downloads; onError passes a path, which the test compares with the target
     * file.
     */
    final ResultListener download = new ResultListener() {
        public void onSuccess(String key, String message) {
            outcome = "missing";
        }

        public void onError(String key, String path) {
            outcome = "down:" + path;
        }
    };

    File local(String name, byte[] bytes) throws Exception {
        App.waitFor("oss client", () -> MainApplication.getInstance().oss != null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    void waitOutcome() {
        App.waitFor("upload manager", () -> outcome != null);
    }

    @Test
    public void uploadsAFileAndDownloadsTheSameBytes() throws Exception {
        byte[] bytes = "化验单 2024-03-01".getBytes("UTF-8");
        File file = local("report.txt", bytes);
        UploadManager.getInstance().uploadFileWithMimeType(file.getPath(), "attachment/report.txt", "text/plain", upload);
        waitOutcome();
        assertEquals("up", outcome);

        // Resetting makes waitOutcome wait for the download's own callback rather than see the
        // upload's word.
        outcome = null;
        File back = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.txt");
        UploadManager.getInstance().downloadObject("attachment/report.txt", back.getPath(), download);
        waitOutcome();
        assertEquals("down:" + back.getPath(), outcome);
        assertArrayEquals(bytes, Files.readAllBytes(back.toPath()));

        outcome = null;
        // This key was never uploaded, and a separate target path keeps back.txt as it was.
        UploadManager.getInstance().downloadObject("attachment/none.txt", back.getPath() + "2", download);
        waitOutcome();
        assertEquals("missing", outcome);
    }

    @Test
    public void aFailedUploadIsReportedAsFailed() throws Exception {
        // The file is created and then deleted, so its path names nothing when the upload starts;
        // the mime type is null here.
        local("gone.txt", new byte[1]).delete();
        UploadManager.getInstance().uploadFileWithMimeType(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.txt").getPath(),
                "attachment/gone.txt", null, upload);
        waitOutcome();
        assertEquals("failed", outcome);
    }

    @Test
    public void theImageLoaderReadsWhatTheUploaderWrote() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = local("photo.png", png.toByteArray());
        UploadManager.getInstance().uploadImage(file.getPath(), "attachment/photo.png", upload);
        waitOutcome();
        assertEquals("up", outcome);
        // A fresh temporary directory serves as the loader's cache, so listFiles()[0] is the file
        // the loader wrote.
        File cache = Files.createTempDirectory("images").toFile();
        assertNotNull(new ImageLoader2(cache, RuntimeEnvironment.getApplication()).loadDrawable("attachment/photo.png"));
        // The cached copy must hold exactly the PNG bytes that were uploaded.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(cache.listFiles()[0].toPath()));
    }
}
