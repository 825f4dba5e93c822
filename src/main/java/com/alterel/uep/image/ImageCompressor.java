/*
 * Downsamples an image file by integer ratios against a target width and height and writes the
 * result as JPEG. It also deletes a file and ignores errors.
 */
package com.alterel.uep.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.uep.client.logger.DebugLogCat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
	public static String TAG = "ImageCompressUtil";

	/*
	 * 压缩图片（质量压缩）
	 * 
	 * @param srcPath
	 * 
	 * @param desPath
	 */
	public static void compressImage(String srcPath, String desPath, int width,
			int height) {
		// 缩放比
		int be = 1;
		/*压缩质量*/
		int quality = 100;
		// Targets wider than 200 px are written at quality 80, others at 100.
		if (width > 200) {
			quality = 80;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		opts.inJustDecodeBounds = false;
		int h = opts.outHeight;
		int w = opts.outWidth;
		// 自已计算出来的高宽
		int hh = height;
		int ww = width;
		// Example: a 3000x4000 source with a 600x800 target gives height ratio 5 and width ratio
		// 5, so the sample size is 5; ratios below 1 become 1, so small images are not enlarged.
		int heightRatio = (int) ((float) h / hh);
		if (heightRatio <= 0) {
			heightRatio = 1;
		}
		int widthRatio = (int) ((float) w / ww);
		if (widthRatio > 0) {
			be = widthRatio;
		}
		// 取宽高缩放比中较大的一个
		opts.inSampleSize = heightRatio <= be ? be : heightRatio;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bmp = BitmapFactory.decodeFile(srcPath, opts);
		// A source that cannot be decoded leaves the destination untouched.
		if (bmp == null) {
			return;
		}
		int outwidth = bmp.getWidth();
		int outheight = bmp.getHeight();
		DebugLogCat.LogDbg(TAG, "w:" + outwidth + "h" + outheight);
		File ff = new File(desPath);
		try {
			FileOutputStream out = new FileOutputStream(ff);
			if (bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param path
	 */
	public static void deleteFile(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
		}
	}
}
