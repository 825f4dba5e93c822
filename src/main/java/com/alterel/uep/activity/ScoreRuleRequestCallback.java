/*
 * Request listener that posts ScoreRuleWebViewRunnable to the activity's handler, so the screen
 * change runs on that handler's thread rather than where onComplete is called.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.cache.RequestListener;

class ScoreRuleRequestCallback implements RequestListener {

    final ScoreRuleClickListener parent;

    ScoreRuleRequestCallback(ScoreRuleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(BaseRequest req) {
        parent.activity.handler.post(new ScoreRuleWebViewRunnable(this, req));
    }
}
