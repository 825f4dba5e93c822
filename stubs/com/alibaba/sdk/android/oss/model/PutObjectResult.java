// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
    private final String eTag;

    public PutObjectResult(String requestId, String eTag) {
        super(requestId);
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
