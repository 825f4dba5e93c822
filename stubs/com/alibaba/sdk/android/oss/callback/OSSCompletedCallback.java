// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

public interface OSSCompletedCallback {
    void onSuccess(OSSRequest request, OSSResult result);

    void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException);
}
