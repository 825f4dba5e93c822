/*
 * Filters the session list as the search text changes. On each change it takes the sessions of
 * type 9999 from the SessionManager singleton and keeps those whose groupDesc contains the text.
 * Matches replace the activity's adapter and are loaded with a value chosen by listType. Empty
 * text instead rebuilds the adapter and reloads page 0, and afterTextChanged shows the clear
 * button only while text is present.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.ArrayList;
import java.util.List;

class SessionSearchWatcher implements TextWatcher {

    final SessionActivity activity;

    SessionSearchWatcher(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<SessionInfo> arrayList = SessionManager
                .getInstance().getSessionsByType(9999);
        List<SessionInfo> resultArr = new ArrayList<SessionInfo>();
        if (s.length() == 0) {
            this.activity.adapter = this.activity.createAdapter();
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.loadPage(0);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                SessionInfo session = arrayList.get(i);
                if ((session != null) && (session.groupDesc != null)
                        && session.groupDesc.contains(s)) {
                    resultArr.add(arrayList.get(i));
                }
            }
            // With no match, the current adapter is emptied rather than replaced, so the list
            // shows no rows.
            if (resultArr.size() == 0) {
                this.activity.adapter.loadSessions(null, 0);
                this.activity.expandAllGroups();
            } else {
                this.activity.adapter = this.activity.createAdapter();
                this.activity.listView.setAdapter(this.activity.adapter);
                // DOCTOR and any unrecognised listType load with 0, PATIENT with 2, and PUBLIC
                // with 10.
                if ("DOCTOR".equals(this.activity.listType)) {
                    this.activity.adapter.loadSessions(resultArr, 0);
                } else if ("PATIENT".equals(this.activity.listType)) {
                    this.activity.adapter.loadSessions(resultArr, 2);
                } else if ("PUBLIC".equals(this.activity.listType)) {
                    this.activity.adapter.loadSessions(resultArr, 10);
                } else {
                    this.activity.adapter.loadSessions(resultArr, 0);
                }
                this.activity.expandAllGroups();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            this.activity.clearSearchButton.setVisibility(View.GONE);
        } else {
            this.activity.clearSearchButton.setVisibility(View.VISIBLE);
        }
    }
}
