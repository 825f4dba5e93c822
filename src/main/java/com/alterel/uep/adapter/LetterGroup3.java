/*
 * Holds one header label (a single letter or the other label) and the patients that setPatients
 * buckets under it; the list is cleared and refilled on each non-null call.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class LetterGroup3 {
    final LabelPatientAdapter adapter;

    public String letter;
    public List<Api_DOCTOR_MyPatientEntity> patients;

    public LetterGroup3(LabelPatientAdapter adapter, String letter) {
        this.adapter = adapter;
        this.letter = letter;
        this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
    }
}
