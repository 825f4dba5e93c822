/*
 * UI-thread continuation that fills the chat header's patient text view with name, age and sex
 * once the patient record loads. A null result leaves the header unchanged.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

import bolts.Continuation;
import bolts.Task;

class PatientInfoCallback implements Continuation<Api_DOCTOR_PatientBasicEntity, Object> {
    final ChatListActivity activity;

    PatientInfoCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Api_DOCTOR_PatientBasicEntity> task) {
        Api_DOCTOR_PatientBasicEntity result = task.getResult();
        if (result != null) {
            TextView patienttext = (TextView) activity.findViewById(R.id.head_patient_text);
            // For example, a patient aged 35 shows "35岁".
            String age = CacheDateUtils.getAge(result.birthday) + "岁";
            // Only the exact value "女" shows as female. Any other value, including null, shows
            // "男".
            String sex = "女".equals(result.sex) ? "女" : "男";
            patienttext.setText(result.name + " " + age + " " + sex);
        }
        return null;
    }
}
