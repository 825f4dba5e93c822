/*
 * Reloads the session list off the main thread, then refreshes the fragment. doInBackground clears
 * the session cache and fetches sessions. onPostExecute hands the list to the adapter and requests
 * the three kinds of invite.
 */
package com.alterel.uep.patient;

import android.os.AsyncTask;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.request.Friend_GetInvitedJoinGroups;
import com.alterel.uep.client.api.request.Product_GetSkuInvite;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;

import java.util.List;

class LoadInvitesTask extends AsyncTask {
    public LoadInvitesTask(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    /**
     * Only version[0] is read, and it is passed to getSessions together with fragment.limit.
     */
    protected List<SessionInfo> loadInvites(Integer... version) {
        SessionManager.getInstance().clearCache();
        return SessionManager.getInstance().getSessions(version[0], fragment.limit);
    }
    protected void showInvites(List<SessionInfo> invites) {
        super.onPostExecute(invites);
        // A null or empty result sets the shared firstLaunch flag.
        if (invites == null || invites.size() <= 0) {
            SessionListFragment.firstLaunch = true;
        }
        fragment.adapter.setLoadImages(true);
        // setLoadImages is called before the sessions are replaced.
        fragment.adapter.loadSessions(invites, -1);
        fragment.sessionList.onRefreshComplete();
        fragment.refreshView();
        fragment.updateUnreadCount();
        // Session, service and cooperation-group invites are requested again after every reload,
        // so the invite sections refresh together with the list.
        fragment.getContent(new String[]{Session_ApplyJoinSession.class.getName()});
        fragment.getContent(new String[]{Product_GetSkuInvite.class.getName()});
        // 获取合作群邀请
        fragment.getContent(new String[]{Friend_GetInvitedJoinGroups.class.getName()});
    }
    protected Object doInBackground(Object[] params) {
        return loadInvites((Integer[]) params);
    }
    @Override
    protected void onPostExecute(Object result) {
        showInvites((List)result);
    }
    final SessionListFragment fragment;
}
