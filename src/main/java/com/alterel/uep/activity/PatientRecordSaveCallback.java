/*
 * Once a label list arrives, stores it in the static CreatePatientActivity.uploadedImageUrls and
 * asks the activity to run Doctor_AddPatientRecord.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_AddPatientRecord;

import java.util.List;

class PatientRecordSaveCallback implements PatientTagsCallback {

    final CreatePatientActivity activity;

    /**
     * @param activity  CreatePatientActivity
     */
    PatientRecordSaveCallback(CreatePatientActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onTagsSelected(boolean ok, List<String> patientLabels) {
        
        // The ok flag is not read; the list is stored before the request starts.
        CreatePatientActivity.uploadedImageUrls = patientLabels; 
    
        activity.getContent(Doctor_AddPatientRecord.class.getName());
    
    }
}
