/*
 * Callback taking a success flag and a list of strings.
 */
package com.alterel.uep.activity;

import java.util.List;

public interface PatientTagsCallback {
    void onTagsSelected(boolean ok, List<String> patientLabels);
}
