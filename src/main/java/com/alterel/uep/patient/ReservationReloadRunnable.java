/*
 * Reloads the reservation list through the fragment; it is posted to the UI thread when
 * UpdateNotifier reports a patient change.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.api.request.Doctor_GetReservationList;

class ReservationReloadRunnable implements Runnable {
	final PatientListFragment fragment;
	
	ReservationReloadRunnable(PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run() {
		fragment.getContent(Doctor_GetReservationList.class.getName());
	}
}
