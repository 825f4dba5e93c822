/*
 * Pairs a patient with a sort key computed once, at construction, by PinyinUtil from the
 * lowercased name; a null name throws a NullPointerException.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.util.PinyinUtil;

class SortablePatient {
    LabelPatientAdapter adapter;

    public Api_DOCTOR_MyPatientEntity patient;
    public int sortKey;

    public SortablePatient(LabelPatientAdapter adapter, Api_DOCTOR_MyPatientEntity patient) {
        this.adapter = adapter;

        this.patient = patient;
        this.sortKey = PinyinUtil.getPinyinInitial(this.patient.name.toLowerCase());
    }
}
