/*
 * RequestListener that casts a finished request's response to a timeline array and forwards it to
 * an optional TimelineListener; with a null listener the result is dropped.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

class TimelineCallback implements RequestListener {
	final TimelineListener listener;
	final PatientService owner;
	
	TimelineCallback(PatientService owner, TimelineListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onComplete(BaseRequest req) {
		// The cast requires that the request was a timeline request. A null response reaches the
		// listener as null.
		Api_TIMELINE_TimelineBodyEntity_ArrayResp data = (Api_TIMELINE_TimelineBodyEntity_ArrayResp) req.getResponse();
		if (listener != null) {
			listener.onTimelineLoaded(data);
		}
	}
}
