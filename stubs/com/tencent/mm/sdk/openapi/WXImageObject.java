// Stand-in for the outside WeChat sharing SDK (the other app; no registry serves it), written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject {
    // PNG bytes, taken at construction: callers recycle the bitmap right after.
    public final byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        imageData = toPng(bitmap);
    }

    static byte[] toPng(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
