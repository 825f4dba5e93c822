/*
 * Sends every click on the view it is attached to to the host's openPatientDetail, whichever view
 * was clicked.
 */
package com.alterel.uep.patient;

import android.view.View;

class ForwardingClickListener implements View.OnClickListener {
    final PatientListFragment2 host;

    ForwardingClickListener(PatientListFragment2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openPatientDetail();
    }
}
