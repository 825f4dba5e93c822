/*
 * Routes a tap on a chat participant to the matching profile once the session has loaded. When
 * targetId equals the session's related patient id, the patient detail screen opens. Any other id
 * is treated as a doctor and opens the doctor detail screen, flagged "self" when it is the
 * logged-in doctor. A null session opens nothing, and null is always returned.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.util.MainApplication;

class SessionRouteCallback implements Continuation<Api_SESSION_Session, Object> {
    final ChatListActivity activity;
    final long targetId;

    SessionRouteCallback(ChatListActivity activity, long targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public Object then(Task<Api_SESSION_Session> task) {
        Api_SESSION_Session sessionEntity = task.getResult();
        if (sessionEntity != null) {
            // Example: relatedPatientId 7 with targetId 7 opens patient 7, while targetId 9 opens
            // doctor 9.
            if (targetId == sessionEntity.relatedPatientId) {
                Intent intent = new Intent(activity, PatientDetailActivity.class);
                intent.putExtra("id", targetId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, DoctorDetailActivity.class);
                intent.putExtra("id", targetId);
                if (MainApplication.getInstance().getDoctorEntity() != null) {
                    // The "self" flag is added only when a doctor is logged in and the ids match.
                    if (targetId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                        intent.putExtra("actionType", "self");
                    }
                }
                activity.startActivity(intent);
            }
        }

        return null;
    }
}
