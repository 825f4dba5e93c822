package com.alterel.uep.patient;

// Clears the bound patient and closes the screen.
class ClearPatientRunnable implements Runnable {
    /**
     * Sets both fragment and adapter to 0 and then finishes the activity; getActivity must not be
     * null when this runs.
     */
    final VisitTemplateFragment fragment;

    ClearPatientRunnable(VisitTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.patientId = 0L;
        fragment.adapter.setPatientId(0L);
        fragment.getActivity().finish();
    }
}
