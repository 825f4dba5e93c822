/*
 * Click handler that starts the card-link lookup. It asks ApiRepository for the common parameter
 * "card" in group "link" and hands the result to CardRequestCallback.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

class CardClickListener implements View.OnClickListener {

    final MyActivity activity;

    CardClickListener(MyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The lookup is handed off with a callback, so onClick returns at once; the web page opens
        // later from CardOpenWebRunnable.
        ApiRepository.getInstance().fetchCommonParams("link", "card", new CardRequestCallback(CardClickListener.this));

    }

}
