/*
 * Filters the cached sessions by group description as the search text changes. A non-empty change
 * searches activity.sessions, loading them through SessionManager if SessionLoadTask has not done
 * so yet. The matches go to a new SessionExpandableAdapter bound through bindSessionAdapter, and
 * each group is expanded. No matches, and an emptied field, both bind an adapter loaded with null,
 * and every adapter gets -1 as the second loadSessions argument.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.ArrayList;
import java.util.List;

class SessionSearchTextWatcher implements TextWatcher {
    final SearchSessionActivity activity;

    SessionSearchTextWatcher(SearchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is handled by afterTextChanged.
        if (s.length() > 0) {
            if (activity.sessions==null) {
                activity.sessions = SessionManager.getInstance().getSessionsByType(9999);
            }
            // With no sessions at all, the displayed list is left as it is.
            if (activity.sessions != null && activity.sessions.size() > 0) {
                List<SessionInfo> searchList = new ArrayList<SessionInfo>();

                List<SessionInfo> sessions = activity.sessions;
                for (int i = 0; i < sessions.size(); i++) {
                    SessionInfo sessionInfo = sessions.get(i);
                    // Null entries and sessions without a description are skipped, so they never
                    // match.
                    if (sessionInfo!=null&&sessionInfo.groupDesc!=null&&sessionInfo.groupDesc.contains(s)) {
                        searchList.add(sessions.get(i));
                    }
                }
                if (searchList.size() != 0) {
                    SessionExpandableAdapter adapt = new SessionExpandableAdapter(activity);
                    // loadSessions runs before bindSessionAdapter, so the bound adapter already
                    // holds its groups when they are expanded.
                    adapt.loadSessions(searchList, -1);
                    activity.bindSessionAdapter(adapt);
                    for (int i = 0; i < adapt.groups.size(); i++)
                        activity.sessionList.expandGroup(i);

                } else {
                    SessionExpandableAdapter adapt = new SessionExpandableAdapter(activity);
                    adapt.loadSessions(null, -1);
                    activity.bindSessionAdapter(adapt);
                    for (int i = 0; i < adapt.groups.size(); i++)
                        activity.sessionList.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit; an emptied field resets the list to the null-loaded adapter.
        if (s.length() <= 0) {
            SessionExpandableAdapter adapt = new SessionExpandableAdapter(activity);
            adapt.loadSessions(null, -1);
            activity.bindSessionAdapter(adapt);
            for (int i = 0; i < adapt.groups.size(); i++)
                activity.sessionList.expandGroup(i);

        }
    }
}
