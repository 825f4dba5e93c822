// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss.model;

public class GetObjectRequest extends OSSRequest {
    public GetObjectRequest(String bucketName, String objectKey) {
        super(bucketName, objectKey);
    }
}
