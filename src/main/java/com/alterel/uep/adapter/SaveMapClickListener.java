/*
 * Passes its stored parameter map to the adapter's handleLinkClick on every tap.
 */
package com.alterel.uep.adapter;

import android.view.View;

import java.util.Map;

/**
 * Click listener delegating to handleLinkClick with a param map.
 */
class SaveMapClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Map params;

    SaveMapClickListener(ChatAdapter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        presenter.handleLinkClick(params);
    }
}
