/*
 * RequestListener that takes the finished card-link request and passes it to CardOpenWebRunnable
 * on the activity's UI thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class CardRequestCallback implements RequestListener {

    final CardClickListener cardClickListener;

    CardRequestCallback(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * runOnUiThread runs the Runnable at once if already on the UI thread and queues it otherwise.
     */
    public void onComplete(BaseRequest request) {
        cardClickListener.activity.runOnUiThread(new CardOpenWebRunnable(CardRequestCallback.this, request));
    }

}
