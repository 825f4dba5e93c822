/*
 * Turns an image key into a Drawable, reading a file cache first and downloading only when the
 * cache gives no bitmap. loadDrawable and loadDrawableRound read the file named by
 * FileNameUtil.toFileName and fall back to fetchBytes. fetchBytes resolves the key to a URL (a
 * direct http URL, or a presigned OSS URL for the bucket), reads the body into memory and writes
 * the same bytes to that cache file. Two static maps are shared by every instance: one marks keys
 * whose download is in progress so that concurrent requests return null, and the other counts
 * failed responses per URL.
 */
package com.alterel.uep.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.util.AppConfig;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageLoader2 {
  private File cacheDir;
  private Context context;
  /**
   * Bucket passed to presignConstrainedObjectURL for every key that does not start with http; the
   * constructor sets the same value again.
   */
  private String bucket = "example-bucket";
  BitmapFactory.Options decodeOptions;
  /**
   * Counts non-200 responses per URL; fetchBytes gives up on a key once its count is above
   * AppConfig.timeoutSeconds.
   */
  private static final Map<String, Long> retryAfter = new LinkedHashMap<String, Long>();
  /**
   * Keys with a download in progress; the value is only a marker, and what matters is whether the
   * key is present.
   */
  private static final Map<String, Long> loadingUrls = new LinkedHashMap<String, Long>();

  public ImageLoader2(File cacheDir, Context ctx) {
    decodeOptions = new BitmapFactory.Options();
    this.cacheDir = cacheDir;
    context = ctx;
    bucket = "example-bucket";
    // Used when decoding downloaded images whose keys do not start with plugins, asking the
    // decoder to subsample by 3.
    decodeOptions.inSampleSize = 3;
  }


  /**
   * Download the image and store in cache
   */
  protected byte[] fetchBytes(String imageUrl) throws IOException {
    // Returns null without touching the network for a null key, for a key already being fetched,
    // or for a key over the failure limit; callers cannot tell these cases apart from a failed
    // download.
    if (imageUrl == null) return null;
    if (retryAfter.get(imageUrl) != null && retryAfter.get(imageUrl) > AppConfig.timeoutSeconds) {
      return null;
    }
    if (loadingUrls.get(imageUrl) != null) return null;
    // Marking the key before the download makes a second caller for the same key return null at
    // the check above instead of downloading it twice.
    loadingUrls.put(imageUrl, 1L);
    // The finally block removes this original key because imageUrl may be reassigned to a
    // rewritten URL below, and the removals inside the body use that new value.
    final String loadingKey = imageUrl;
    try {

    int count, total = 0;
    File f = new File(cacheDir, FileNameUtil.toFileName(imageUrl));
    // The cache file is created before any download, so it exists even if nothing is written to
    // it.
    f.createNewFile();
    FileOutputStream os = null;
    InputStream is;
    HttpURLConnection conn;
    byte[] data = null;

    URL url = null;
    if (imageUrl.startsWith("http")) {
      url = new URL(imageUrl);
    } else if (imageUrl.startsWith("plugins")) {
      try {
        // The URL is presigned for one hour (60 * 60 seconds); a ClientException leaves url null,
        // and the method then returns null.
        url = new URL(MainApplication.getInstance().oss.presignConstrainedObjectURL(bucket, imageUrl, 60 * 60));
      } catch (ClientException e) {
        e.printStackTrace();
      }
    } else {
      try {
        url = new URL(MainApplication.getInstance().oss.presignConstrainedObjectURL(bucket, imageUrl, 60 * 60));
      } catch (ClientException e) {
        e.printStackTrace();
      }
      // Keys carrying either resize suffix are sent to the images.example host by swapping the
      // host in the presigned URL, which keeps its path and query.
      if (url != null && (imageUrl.contains("@200w_1l_2o") || imageUrl.contains("@2048w_1l_2o"))) {
        DebugLogCat.LogDbg("LoadImageTask", "imageUrl=" + url.getFile());
        imageUrl = url.toString().replace(url.getHost(), "images.example");
        url = new URL(imageUrl);
      }
    }
    if (url != null) {
      conn = (HttpURLConnection) url.openConnection();
      // getContentLength is -1 when the server sends no length; such a body is never read and the
      // method returns null.
      int lenghtOfFile = conn.getContentLength();
      // A non-200 response starts the count for this URL at 0 on its first failure, adds 1, and
      // leads to a null return.
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        if (!retryAfter.containsKey(imageUrl)) retryAfter.put(imageUrl, 0L);
        retryAfter.put(imageUrl, retryAfter.get(imageUrl) + 1);
        loadingUrls.remove(imageUrl);
      } else {
        is = conn.getInputStream();
        if (lenghtOfFile < 0) {
          loadingUrls.remove(imageUrl);
        } else {
          try {
            os = new FileOutputStream(f);
          } catch (Exception ex) {
            DebugLogCat.LogDbg("LoadImageTask", "Can't open " + f.toString() + " for writing");
          }
          // The whole body goes into one array of the announced length, and the loop fills it
          // starting at offset total.
          data = new byte[lenghtOfFile];
          // Read from server into buffer
          BufferedInputStream byteReader = new BufferedInputStream(is);
          count = 0;
          // Stops at end of stream or once the announced length is reached; for example, a length
          // of 1000 with reads of 400 and then 600 ends with total at 1000.
          while (count != -1 && total < lenghtOfFile) {
            count = byteReader.read(data, total, lenghtOfFile - total);
            if (count < 0) break;
            if (os != null) {
              try {
                // Each chunk is written to the cache file as it arrives, so the file holds the
                // same bytes as data.
                os.write(data, total, count);
              } catch (IOException e) {
                // a failed cache write does not stop the download
              }
            }
            total += count;
          }
          if (os != null) try {
            os.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (byteReader != null) try {
            byteReader.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (is != null) try {
            is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (conn != null) {
            conn.disconnect();
          }
          loadingUrls.remove(imageUrl);
        }
      }
    }
    return data;
    } finally {
      loadingUrls.remove(loadingKey);
    }
  }

  /**
   * Load image from local cache
   */
  private byte[] readCacheBytes(File f) {
    // Reads the whole file into an array sized to its length; returns null when the file is longer
    // than Integer.MAX_VALUE bytes or when an IOException occurs.
    byte[] data = null;

    try {
      if (f.length() <= Integer.MAX_VALUE) {
        BufferedInputStream byteReader = new BufferedInputStream(new FileInputStream(f));
        byte[] buffer = new byte[(int) f.length()];
        try {
          byteReader.read(buffer);
        } finally {
          byteReader.close();
        }
        data = buffer;
      }
    } catch (IOException e) {
      DebugLogCat.LogDbg("LoadImageTask", "Failed loading from cache: " + f.toString());
    }

    return data;
  }

  public Drawable loadDrawable(String imageUrl) {
    // Same as loadDrawableRound, without the RoundImageView step.
    return loadDrawableRound(imageUrl, false);
  }

  /**
   * Load from cache or from URL
   */
  public Drawable loadDrawableRound(String imageUrl, boolean circle) {
    // Returns null when neither the cache nor the network gives a decodable image; IOExceptions
    // from fetching are logged and also lead to null.
    Drawable drawable = null;

    try {
      byte[] data;

      File f = new File(cacheDir, FileNameUtil.toFileName(imageUrl));
      // A missing or unreadable cache file gives null data, which is still handed to the decoder;
      // any exception from decoding is swallowed and treated as a miss.
      data = f.canRead() ? readCacheBytes(f) : null;
      Bitmap bmp = null;
      try {
        bmp = BitmapDecoder.decodeSampled(data);
      } catch (Exception e) {
      }
      if (bmp == null) {
        // Freshly fetched bytes are decoded straight from memory; the cache file that fetchBytes
        // wrote is used only on a later call.
        if ((data = fetchBytes(imageUrl)) == null) return drawable;
        ByteArrayInputStream buffer = new ByteArrayInputStream(data);
        SoftReference<Bitmap> bmpRef;
        // Keys starting with plugins are decoded at full size; all other keys use decodeOptions.
        if (imageUrl.startsWith("plugins")) {
          bmpRef = new SoftReference<>(BitmapFactory.decodeStream(buffer));
        } else {
          bmpRef = new SoftReference<>(BitmapFactory.decodeStream(buffer, null, decodeOptions));
        }
        // The SoftReference is dereferenced at once, so the strong reference held in bmp keeps the
        // bitmap alive.
        bmp = bmpRef.get();
      }
      if (bmp != null) {
        // Rounding applies to cached and downloaded bitmaps alike.
        if (circle) {
          bmp = RoundImageView.toRoundBitmap(bmp);
        }
        Resources r = context.getResources();
        drawable = new BitmapDrawable(r, bmp);
      }
    } catch (IOException e) {
      DebugLogCat.LogDbg("LoadImageTask", e.toString());
    }

    return drawable;

  }
}
