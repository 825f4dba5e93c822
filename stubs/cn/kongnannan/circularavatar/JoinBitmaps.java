// Stand-in for the outside avatar joiner (no registry serves it), written from this app's callers: draws each bitmap
// into a circle, the circles in a ring that fills one round group avatar.
package cn.kongnannan.circularavatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class JoinBitmaps {
    public static Bitmap createBitmap(int width, int height, List<Bitmap> bitmaps) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int n = bitmaps.size();
        float outer = Math.min(width, height) / 2f;
        // n circles of radius r touch their neighbours and the outer circle; one bitmap fills the whole circle
        double sin = Math.sin(Math.PI / n);
        float r = n == 1 ? outer : (float) (outer * sin / (1 + sin));
        for (int i = 0; i < n; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float cx = width / 2f + (float) ((outer - r) * Math.cos(angle));
            float cy = height / 2f + (float) ((outer - r) * Math.sin(angle));
            Path circle = new Path();
            circle.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(circle);
            canvas.drawBitmap(bitmaps.get(i), null, new RectF(cx - r, cy - r, cx + r, cy + r), paint);
            canvas.restore();
        }
        return result;
    }
}
