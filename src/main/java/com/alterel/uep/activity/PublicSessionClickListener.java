package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the session screen for public sessions.
 */
class PublicSessionClickListener implements View.OnClickListener {
    private final AddrBookActivity activity;

    PublicSessionClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SessionActivity.class);
        // The "type" extra selects the session kind shown.
        intent.putExtra("type", "PUBLIC");
        activity.startActivity(intent);
    }
}
