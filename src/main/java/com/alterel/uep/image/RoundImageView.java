package com.alterel.uep.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

/**
 * DelayedImageView for heads and avatars: loaded images are cut to a circle. ImageLoader and
 * ImageLoadTask show its default resource while loading and give it the round variant.
 */
public class RoundImageView extends DelayedImageView {

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Bitmap processBitmap(Bitmap bm) {
		return toRoundBitmap(bm);
	}

	/**
	 * Returns the centred square of the bitmap cut to a circle, on a transparent background.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		// The shorter side sets the circle's diameter; the longer side is cropped evenly.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The opaque circle is drawn first so the following SRC_IN draw keeps bitmap pixels only
		// inside it. Swapping these steps loses the mask.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Negative offsets centre the source. For 300x200, size is 200 and the bitmap is drawn at
		// x -50, y 0.
		canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
		return output;
	}
}
