// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
