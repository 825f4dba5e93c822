/*
 * Decodes image byte arrays into Bitmaps with Android's BitmapFactory, either at full size or,
 * when AppConfig.logEnabled is set, downsampled by AppConfig.retryCount.
 */
package com.alterel.uep.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.alterel.uep.util.AppConfig;

import java.util.HashMap;

public class BitmapDecoder {
  private static HashMap<String, HashMap<String, BitmapDrawable>> drawableCache = new HashMap<>();
  private static String poolName = "ResPool";
  private static BitmapDecoder instance = null;

  public static Bitmap decodeSampled(byte[] data) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(data, 0, data.length, options);
    Bitmap bmp;
    if (AppConfig.logEnabled) {
      options = new BitmapFactory.Options();
      // BitmapFactory divides each dimension by this factor, so a value of 2 on a 400x300 image
      // yields 200x150, a quarter of the pixels.
      options.inSampleSize = AppConfig.retryCount;
      bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
    } else {
      bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
    }
    return bmp;
  }

  public static Bitmap decodeFull(byte[] data) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(data, 0, data.length, options);
    // Decodes with default options, so the image keeps its original size; BitmapFactory returns
    // null when the bytes cannot be decoded.
    return BitmapFactory.decodeByteArray(data, 0, data.length);
  }
}
