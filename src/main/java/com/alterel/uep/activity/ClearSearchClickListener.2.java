package com.alterel.uep.activity;

import android.view.View;

/**
 * Clears the search box; the watcher then hides the clear button.
 */
class ClearSearchClickListener implements View.OnClickListener {
    private final AddrBookActivity activity;

    ClearSearchClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchBox.setText("");
    }
}
