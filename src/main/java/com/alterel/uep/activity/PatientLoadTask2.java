/*
 * Reloads the patient page for SelectPatientActivity's patientType from PatientService, rebinds it
 * to the adapter and expands every group. It then ends the pull-to-refresh state.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;

class PatientLoadTask2 implements Runnable {
    final SelectPatientActivity activity;

    PatientLoadTask2(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patientList = PatientService.getInstance().getPatientsPage(activity.patientType);
        if (activity.patientList != null) {
            activity.adapter.setData(activity.patientList);
            for (int i = 0; i < activity.adapter.groupList.size(); i++) {
                activity.listView.expandGroup(i);
            }
        }
        // This runs even when no page came back, so the refresh indicator stops in both cases.
        activity.listView.onRefreshComplete();
    }
}
