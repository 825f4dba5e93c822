// Stand-in for the outside WeChat sharing SDK (the other app; no registry serves it), written from this app's callers.
// sendReq hands nothing to another app: it keeps each request in sentRequests, so a run can read what would have been
// shared.
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    public final List<SendMessageToWX.Req> sentRequests = new ArrayList<SendMessageToWX.Req>();

    public void sendReq(SendMessageToWX.Req req) {
        sentRequests.add(req);
    }
}
