/*
 * Loads sessions of type 9999 from SessionManager off the main thread into the activity's sessions
 * field, which the search watcher then filters.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.List;

class SessionLoadTask extends AsyncTask<Void, Void, List<SessionInfo>> {
    final SearchSessionActivity activity;

    SessionLoadTask(SearchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<SessionInfo> doInBackground(Void... params) {
        activity.sessions = SessionManager.getInstance().getSessionsByType(9999);
        return activity.sessions;
    }

    @Override
    protected void onPostExecute(List<SessionInfo> sessions) {
        // The returned list is not used here; the field assignment in doInBackground is what
        // matters.
        super.onPostExecute(sessions);
    }
}
