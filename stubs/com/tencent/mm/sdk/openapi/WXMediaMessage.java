// Stand-in for the outside WeChat sharing SDK (the other app; no registry serves it), written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {
    // a WXTextObject, WXImageObject or WXWebpageObject
    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setThumbImage(Bitmap thumb) {
        thumbData = WXImageObject.toPng(thumb);
    }
}
