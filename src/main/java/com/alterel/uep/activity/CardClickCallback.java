/*
 * Request listener for the business card link. It touches no views itself: it posts a CardUrlTask
 * carrying the finished request to the activity's handler, which runs it.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class CardClickCallback implements RequestListener {
    final MainTabMenuListener parent;

    CardClickCallback(MainTabMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(BaseRequest request) {
        this.parent.activity.handler.post(new CardUrlTask(this, request));
    }
}
