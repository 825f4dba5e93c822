/*
 * Filters the activity's message list as the user types. An empty query restores the full list,
 * and any other query keeps only messages whose cached patient name contains it. The clear button
 * is shown only while the field has text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HistoryGroupSearchWatcher implements TextWatcher {
	
	final HistoryGroupActivity activity;
	
	HistoryGroupSearchWatcher(HistoryGroupActivity activity) {
		this.activity = activity;
	}
	
	// 按患者姓名过滤消息列表
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//搜索
		if (activity.messages == null) {
			// With no messages loaded yet there is nothing to filter, so the adapter is left as it
			// is.
			return;
		}
		if (s.length() == 0) {
			activity.messageAdapter.setMessages(activity.messages);
			return;
		}
		// Patients are looked up by message id, so a message with no matching patient never
		// matches a non-empty query.
		Map<Long, Api_DOCTOR_PatientBasicEntity> patientBasics = activity.messageAdapter.getPatientCache();
		List<Api_SESSION_SessionMessage> list = new ArrayList<Api_SESSION_SessionMessage>();
 		for (Api_SESSION_SessionMessage mess : activity.messages) {
			Api_DOCTOR_PatientBasicEntity patient = patientBasics.get(mess.id);
			// The match is a case-sensitive substring test: for example, the query "an" keeps a
			// patient named "Zhang" but not one named "AN".
			if (patient != null && patient.name != null && patient.name.contains(s))
				list.add(mess);
		}
 		// When nothing matches, the adapter's messages are set to null rather than to an empty
 		// list.
 		if (list.size() == 0) {
 			activity.messageAdapter.setMessages(null);
 		}
 		else {
 			activity.messageAdapter.setMessages(list);
 		}
		
	}
			
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.clearSearchButton.setVisibility(View.GONE);
		}
		else {
			activity.clearSearchButton.setVisibility(View.VISIBLE);
		}
	}
}
