/*
 * Decodes image files into bitmaps and keeps file-path-keyed soft references to them in a lazily
 * created shared instance. decodeSampledBitmap sizes its subsampling from the file's bounds.
 * getBitmap and getBitmapByUrl decode with the fixed options set up in getInstance and reuse
 * cached entries until the garbage collector clears them. captureView renders a view into its
 * drawing cache.
 */
package com.alterel.uep.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
	/**
	 * Keyed by file path; a value's referent can be cleared under memory pressure, and that is
	 * treated as a miss.
	 */
	private Map<String, SoftReference<Bitmap>> bitmapMap;
	private static BitmapCache instance;
	/**
	 * Set only inside getInstance; a cache built with the public constructor before any
	 * getInstance call decodes with null options, which BitmapFactory treats as defaults.
	 */
	private static BitmapFactory.Options decodeOptions = null;

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
			decodeOptions = new BitmapFactory.Options();
			// Every cached decode is subsampled by 3 in each dimension and stored as 16-bit
			// RGB_565 without alpha.
			decodeOptions.inSampleSize = 3;
			decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			decodeOptions.inPurgeable = true;
			decodeOptions.inInputShareable = true;
		}
		return instance;
	}

	public static Bitmap decodeSampledBitmap(String path, int reqWidth,
			int reqHeight) {
		Bitmap bm = null;
		try {
			// A zero request falls back to 512, which also avoids dividing by zero below.
			if (reqWidth == 0) {
				reqWidth = 512;
			}
			if (reqHeight == 0) {
				reqHeight = 512;
			}
			File sampleFile = new File(path);
			if (!sampleFile.exists()) {
				return null;
			}
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass reads only the header to get outWidth and outHeight, without allocating
			// pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			int inSampleSize = 1;
			int h = options.outHeight;
			int w = options.outWidth;
			// 缩放比
			int be = (int) ((float) h / reqHeight);
			// An image smaller than the request gives a ratio of 0, and an unreadable header gives
			// a negative one; both are clamped to 1 so the image is not upscaled.
			if (be <= 0) {
				be = 1;
			}
			int widthRatio = (int) ((float) w / reqWidth);
			if (widthRatio > 0) {
				inSampleSize = widthRatio;
			}
			// The larger ratio wins, so both sides fit. For example, 2048x1536 against 512x512
			// gives height ratio 3 and width ratio 4, so inSampleSize is 4.
			inSampleSize = be > inSampleSize ? be : inSampleSize;
			options.inSampleSize = inSampleSize;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bm = BitmapFactory.decodeFile(path, options);
			SoftReference<Bitmap> bmSoft = new SoftReference<Bitmap>(bm);
			bm = bmSoft.get();
		} catch (Exception e) {
			e.printStackTrace();
			Runtime.getRuntime().gc();
			bm = null;
		}
		return bm;
	}

	private void loadBitmap(String path) {
		try {
			File sampleFile = new File(path);
			// A missing file leaves the map unchanged, so the caller sees a miss.
			if (!sampleFile.exists()) {
				return;
			}
			Bitmap bm = BitmapFactory.decodeFile(path, decodeOptions);
			SoftReference<Bitmap> bmSoft = new SoftReference<Bitmap>(bm);
			bitmapMap.put(path, bmSoft);
		} catch (Exception e) {
			Runtime.getRuntime().gc();
		}
	}

	public Bitmap getBitmap(String path) {
		return getOrLoadBitmap(path);
	}

	public Bitmap getBitmapByUrl(String url) {
		// The path is the image cache directory plus the URL turned into a file name, the same
		// naming DelayedImageView uses for its disk cache.
		return getBitmap(CacheDateUtils.getImageDir() + "/"
				+ FileNameUtil.toFileName(url));
	}

	private Bitmap getOrLoadBitmap(String path) {
		SoftReference<Bitmap> bitmap = bitmapMap.get(path);
		// Reloads on a miss or on a cleared reference. If the file is gone, the old cleared entry
		// stays and get returns null.
		if (bitmap == null || bitmap.get() == null) {
			loadBitmap(path);
			bitmap = bitmapMap.get(path);
		}
		if (bitmap == null) {
			return null;
		}
		return bitmap.get();
	}

	public BitmapCache() {
		this.bitmapMap = new HashMap<String, SoftReference<Bitmap>>();
	}

	public static Bitmap captureView(View view) {
		// Measures with UNSPECIFIED in both directions, so the view takes its natural size rather
		// than its parent's before being laid out at the origin.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		bitmap = (new SoftReference<Bitmap>(bitmap)).get();
		return bitmap;
	}
}
