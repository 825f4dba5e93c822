/*
 * Forwards a tap to the adapter's handleLinkClick with the parameter map fixed when the listener
 * was created.
 */
package com.alterel.uep.adapter;

import android.view.View;

import java.util.Map;

/**
 * Click listener delegating to handleLinkClick with a param map.
 */
class RetryMapClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Map params;

    RetryMapClickListener(ChatAdapter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        presenter.handleLinkClick(params);
    }
}
