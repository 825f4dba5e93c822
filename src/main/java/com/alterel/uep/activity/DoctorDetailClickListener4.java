/*
 * Click handler that opens DoctorDetailActivity for the given doctor. It passes the doctor's id
 * and name and marks the view as the doctor's own.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class DoctorDetailClickListener4 implements View.OnClickListener {

    final MyActivity activity;
    final Api_DOCTOR_DoctorEntity doctor;

    DoctorDetailClickListener4(MyActivity activity, Api_DOCTOR_DoctorEntity doctor) {
        this.activity = activity;
        this.doctor = doctor;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        // The id and name come from doctor.dbEntity, so that field must be set when the listener
        // is built.
        intent.putExtra("id", doctor.dbEntity.id);
        intent.putExtra("name", doctor.dbEntity.name);
        intent.putExtra("actionType", "self"); // 查看自己医生详情
        activity.startActivity(intent);
    }

}
