/*
 * Receives a value from a WebView JavaScript evaluation, casts it to String and passes it to
 * handleValue.
 */
package com.alterel.uep.activity;

import android.webkit.ValueCallback;

class JsValueCallback implements ValueCallback {

    final CreditActivity activity;

    /**
     * @param activity  CreditActivity
     */
    JsValueCallback(CreditActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReceiveValue(Object result) {
        this.handleValue((String) result);
    }
    public void handleValue(String result) {

    }

}
