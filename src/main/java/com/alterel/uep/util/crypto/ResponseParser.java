/*
 * Converts a raw response body string into a ServerResponse for HttpRequestUtil's post methods.
 */
package com.alterel.uep.util.crypto;

import com.alterel.uep.client.ServerResponse;

public interface ResponseParser
{
    public abstract ServerResponse parse(String rawString);
}
