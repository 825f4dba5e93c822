/*
 * Sets up ChatListActivity from a loaded session. then() copies chargeStatus and reads orderId
 * from the session's JSON features. For type 15 sessions it shows the patient card. It then
 * switches the chat controls by charge status: 2 and 3 hide both input menus and show a status
 * banner, and 2 also links the banner to the order details. Status 1 adds a top-bar finish button.
 * The nested listeners reach the activity through this callback's activity field.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

class SessionInfoCallback implements Continuation<Api_SESSION_Session, Object> {

    SessionInfoCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public Object then(Task<Api_SESSION_Session> taskResult) {
        Api_SESSION_Session session = taskResult.getResult();
        if (session != null) {
            Gson gson = new Gson();
            activity.chargeStatus = session.chargeStatus;
            // When features is null, orderId keeps whatever value the activity already held.
            if (session.features != null) {
                try {
                    Map<String, Object> features =
                            gson.fromJson(session.features, Map.class);
                    // Gson's untyped Map stores JSON numbers as Double, so {"orderId": 42} arrives
                    // as 42.0 and is converted by CommonUtils.toLong with default 0. A features
                    // string of JSON null yields a null map, which also gives 0.
                    activity.orderId = features == null ? 0 : CommonUtils.toLong(features.get("orderId"), 0);
                } catch (JsonParseException e) {
                    activity.orderId = 0;
                }
            }
            // Only type 15 sessions load and show the related patient card.
            if (session.type == 15)
            {
                activity.patientInfoView.setVisibility(View.VISIBLE);
                activity.loadPatient(session.relatedPatientId);
                activity.patientInfoView.setOnClickListener(new PatientDetailClickListener3(this, session));
            }

            // Any charge status other than 1, 2 or 3 leaves the menus, the banner and the top bar
            // as they are.
            if (activity.chargeStatus == 2) {
                activity.menuOptionView.setVisibility(View.GONE);
                activity.bottomMenuView.setVisibility(View.GONE);

                activity.patientQuestionStatusView.setVisibility(View.VISIBLE);
                TextView textView = (TextView) activity.findViewById(R.id.patient_status_text);
                textView.setText("问题已解决，点击查看评论");
                activity.patientQuestionStatusView.setOnClickListener(new OrderDetailClickListener(this));
            } else if (activity.chargeStatus == 3) {
                activity.menuOptionView.setVisibility(View.GONE);
                activity.bottomMenuView.setVisibility(View.GONE);

                activity.patientQuestionStatusView.setVisibility(View.VISIBLE);
                TextView textView = (TextView) activity.findViewById(R.id.patient_status_text);
                textView.setText("咨询关闭，咨询费用已退还至患者");
            } else if (activity.chargeStatus == 1) {
                activity.setTopbarRightbtn(0,
                        R.string.title_patient_question_finish,
                        new FinishQuestionClickListener2(this));
            }
        }
        return null;
    }
}
