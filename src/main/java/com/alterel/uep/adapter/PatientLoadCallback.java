/*
 * Receives the loaded patient for one chat row, together with that row's holder and message. It
 * posts a PatientBindRunnable to the activity's UI thread, so the view updates run there.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.PatientDetailsListener;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

class PatientLoadCallback implements PatientDetailsListener {
	final MessageViewHolder holder;
	final Api_SESSION_SessionMessage message;
	final ChatAdapter outer;
	PatientLoadCallback(ChatAdapter outer, MessageViewHolder aHolder, Api_SESSION_SessionMessage aMessage){
		this.outer = outer;
		holder = aHolder;
		message = aMessage;
	}
	
	@Override
	public void onPatientLoaded(Api_DOCTOR_PatientBasicEntity patient) {
		outer.activity.runOnUiThread(new PatientBindRunnable(this,patient));
	}
}
