/*
 * Writes each message to the Android verbose log under the given tag, prefixed with "[WRITE DB]".
 */
package com.alterel.uep.data;

import android.util.Log;

/**
 * 具体记录日志
 **/
final class CallSiteLogger implements DbWriteLogger {
    final String tag;

    CallSiteLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void writeLog(String msg) {
        Log.v(tag, "[WRITE DB]" + msg);
    }
}
