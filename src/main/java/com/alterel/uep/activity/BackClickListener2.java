/*
 * Closes the chat list. When it was opened with fromSource "NOTIFICATION", the main tab screen is
 * started first, before this activity finishes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final ChatListActivity activity;

    BackClickListener2(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("NOTIFICATION".equals(activity.fromSource)) {
            Intent intent = new Intent(activity, MainTabActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
