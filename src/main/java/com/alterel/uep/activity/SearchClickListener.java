/*
 * Opens SearchSessionActivity from the session list screen's search control, with no extras and
 * without waiting for a result.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SessionActivityV2 activity;

    SearchClickListener(SessionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SearchSessionActivity.class);
        activity.startActivity(i);
    }

}
