package com.alterel.uep.adapter;

import android.view.View;

import java.util.Map;

/**
 * Click listener for actions that pass a pre-built parameter map to handleLinkClick.
 */
class ActionMapClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Map params;

    ActionMapClickListener(ChatAdapter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        // The map is captured when the listener is built; later changes to it are seen at click
        // time.
        presenter.handleLinkClick(params);
    }
}
