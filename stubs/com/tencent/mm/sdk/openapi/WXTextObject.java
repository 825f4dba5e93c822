// Stand-in for the outside WeChat sharing SDK (the other app; no registry serves it), written from this app's callers.
package com.tencent.mm.sdk.openapi;

public class WXTextObject {
    public String text;
}
