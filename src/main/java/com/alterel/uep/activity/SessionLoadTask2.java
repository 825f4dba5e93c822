/*
 * AsyncTask that reloads the session list screen. The background step clears SessionManager's
 * cache and fetches sessions of the type given as the first argument. The post-execute step
 * refills the adapter for a type chosen from the activity's listType, then ends the refresh and
 * progress UI. When SessionActivity.useCachedList is set, the adapter is recreated first and the
 * flag is cleared, so later runs reuse that adapter.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

class SessionLoadTask2 extends AsyncTask<Integer, Void, List<SessionInfo>> {
    
    final SessionActivity activity;
    
    //用于标记当前是哪个分页
    int sessionType = 0;

    SessionLoadTask2(SessionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<SessionInfo> doInBackground(Integer... params) {
        return this.loadSessions(params);
    }

    @Override
    protected void onPostExecute(List<SessionInfo> result) {
        this.showSessions(result);
    }

    protected List<SessionInfo> loadSessions(Integer... params) {
        // execute needs at least one argument, otherwise params[0] throws.
        sessionType = params[0];
        SessionManager.getInstance().clearCache();
        return SessionManager.getInstance().getSessions(sessionType, activity.maxItemCount);
    }
    
    

    protected void showSessions(List<SessionInfo> sessions) {
        super.onPostExecute(sessions);
        if (SessionActivity.useCachedList) {
            SessionActivity.useCachedList = false;
            activity.adapter = activity.createAdapter();
        }
        
        // The list is filled by a fresh getSessions call whose type comes from listType: -2 for
        // the doctor and sharing modes, 10 for PUBLIC, 9999 with group -1 for SHARE_WEBPAGE, and 2
        // otherwise.
        if ("DOCTOR".equals(activity.listType) || "SHARE_PUBLIC".equals(activity.listType)
                || "SELECT_MEETING_USER".equals(activity.listType) || "SHARE_PATIENT".equals(activity.listType)) {
            activity.adapter.loadSessions(SessionManager.getInstance().getSessions(-2, activity.maxItemCount), 0);
        } else if ("PUBLIC".equals(activity.listType)) {
            activity.adapter.loadSessions(SessionManager.getInstance().getSessions(10, activity.maxItemCount), 10);
        } else if ("SHARE_WEBPAGE".equals(activity.listType)) {
            SessionExpandableAdapter adapter = activity.adapter;
            SessionManager sessionManager = SessionManager.getInstance();
            LocalDataStore.getInstance();
            adapter.loadSessions(sessionManager.getSessions(9999, activity.maxItemCount), -1);
        } else {
            activity.adapter.loadSessions(SessionManager.getInstance().getSessions(2, activity.maxItemCount), 2);
        }
        // Refresh, group expansion and the progress dialog are closed only after the adapter holds
        // the new data, and then the activity is told the list changed.
        activity.listView.onRefreshComplete();
        activity.expandAllGroups();
        activity.removeProgressDlg();
        activity.onSessionsChanged();
    }

}
