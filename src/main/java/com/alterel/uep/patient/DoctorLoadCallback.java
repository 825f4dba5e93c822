/*
 * Receives the doctor and patient data loaded for one session invite row and hands it, together
 * with that row's image and title views, to a DoctorHeaderUpdater.
 */
package com.alterel.uep.patient;

import android.widget.TextView;

import com.alterel.uep.cache.DoctorPatientCallback;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.image.RoundImageView;

class DoctorLoadCallback implements DoctorPatientCallback {
    @Override
    public void onDoctorPatientLoaded(Api_DOCTOR_DoctorEntity doctor, Api_DOCTOR_PatientBasicEntity patient) {
        // Views are changed only through runOnUiThread, so the updater runs on the main thread
        // whichever thread delivers this callback.
        renderer.fragment.getActivity().runOnUiThread(new DoctorHeaderUpdater(this, doctor, patient));
    }
    final SessionInviteRenderer renderer;
    final RoundImageView headView;
    final TextView titleView;
    DoctorLoadCallback(SessionInviteRenderer renderer, RoundImageView headView, TextView titleView) {
        super();
        this.renderer = renderer;
        this.headView = headView;
        this.titleView = titleView;
    }
}
