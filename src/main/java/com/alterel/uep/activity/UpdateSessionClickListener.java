/*
 * Starts the Session_UpdateSessionInfo request through the activity's getContent, keyed by class
 * name. Unlike the quit listeners, it shows no progress dialog first.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_UpdateSessionInfo;

class UpdateSessionClickListener implements View.OnClickListener {

    final SessionDetailActivity activity;

    UpdateSessionClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getContent(Session_UpdateSessionInfo.class.getName());
    }
}
