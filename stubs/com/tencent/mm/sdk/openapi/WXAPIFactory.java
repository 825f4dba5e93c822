// Stand-in for the outside WeChat sharing SDK (the other app; no registry serves it), written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI();
    }
}
