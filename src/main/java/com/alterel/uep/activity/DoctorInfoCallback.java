/*
 * Fills the doctor header of UserManageActivity when a doctor fetch finishes. then passes the task
 * to showDoctorInfo, which reads the result and, if there is one, sets the avatar, name and
 * hospital views.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class DoctorInfoCallback implements Continuation<Api_DOCTOR_DoctorEntity, Void> {
    final UserManageActivity activity;

    DoctorInfoCallback(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Api_DOCTOR_DoctorEntity> task) {
        return showDoctorInfo(task);
    }

    /**
     * Always returns null. When the task result is null the views stay unchanged. The views are
     * looked up on each call, so the activity layout must contain head, name and hospital.
     */
    public Void showDoctorInfo(Task<Api_DOCTOR_DoctorEntity> task) {
        Api_DOCTOR_DoctorEntity doctorEntity = task.getResult();
        if (doctorEntity != null) {
            RoundImageView imageView = (RoundImageView)activity.findViewById(R.id.head);
            // With an empty url no image is loaded and the view keeps what it had. The default
            // resource is set before loadImage is called.
            if (!CommonUtils.isEmpty(doctorEntity.headerImageUrl)) {
                imageView.setDefaultResourceId(R.drawable.usericon);
                // Appends the fixed suffix "@200w_1l_2o" to the url, so "a.jpg" becomes
                // "a.jpg@200w_1l_2o".
                imageView.loadImage(doctorEntity.headerImageUrl + "@" + 200 + "w_1l_2o");
            }
            TextView name = (TextView)activity.findViewById(R.id.name);
            name.setText(doctorEntity.dbEntity.name);
            TextView hospital = (TextView)activity.findViewById(R.id.hospital);
            hospital.setText(doctorEntity.dbEntity.hospital);
        }
        return null;
    }
}
