/*
 * Callback that receives a patient entity when a details load finishes; the entity can be null.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

public interface PatientDetailsListener {
	void onPatientLoaded(Api_DOCTOR_PatientBasicEntity patient);
}
