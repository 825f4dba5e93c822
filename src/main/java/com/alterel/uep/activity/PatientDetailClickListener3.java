/*
 * Opens PatientDetailActivity, passing the session's relatedPatientId as the extra id.
 * SessionInfoCallback attaches this listener for type 15 sessions with the session it just loaded,
 * so the target patient stays fixed until a new listener replaces it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;

class PatientDetailClickListener3 implements View.OnClickListener {
    PatientDetailClickListener3(SessionInfoCallback parent, Api_SESSION_Session session) {
        this.parent = parent;
        this.session = session;
    }

    final SessionInfoCallback parent;
    final Api_SESSION_Session session;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, PatientDetailActivity.class);
        intent.putExtra("id", session.relatedPatientId);
        parent.activity.startActivity(intent);
    }
}
