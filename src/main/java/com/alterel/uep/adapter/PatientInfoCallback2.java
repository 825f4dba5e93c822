package com.alterel.uep.adapter;

import com.alterel.uep.cache.PatientDetailsListener;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

class PatientInfoCallback2 implements PatientDetailsListener {
	final SessionMessageAdapter adapter;
	final Api_SESSION_SessionMessage message;
	final PatientViewHolder3 holder;

	PatientInfoCallback2(final SessionMessageAdapter adapter,
			final Api_SESSION_SessionMessage message, PatientViewHolder3 holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onPatientLoaded(Api_DOCTOR_PatientBasicEntity patient) {
		// View changes must run on the UI thread, so the update is posted there. It fills the
		// holder captured when the row was bound, while that row still shows this message.
		adapter.activity.runOnUiThread(new PatientInfoUiUpdater(this, patient));
	}
}
