/*
 * Builds and sends a report from the selected reason. Content is required; the session and doctor
 * ids are added only when positive, so a report may name either, both or neither.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_FeedbackAdvice;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class ReportSubmitClickListener implements View.OnClickListener {

	final ReportActivity activity;
	final long sessionId;
	final long doctorId;

	ReportSubmitClickListener(ReportActivity activity, long sessionId, long doctorId) {
		this.activity = activity;
		this.sessionId = sessionId;
		this.doctorId = doctorId;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isEmpty(activity.reportContent)) {
			activity.showToast("请选择举报内容");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("content", activity.reportContent);
		// For example, content x with sessionId 0 and doctorId 7 serializes to
		// {"content":"x","doctorId":7}.
		if (sessionId > 0) {
			map.put("sessionId", sessionId);
		}
		if (doctorId > 0) {
			map.put("doctorId", doctorId);
		}
		Gson gson = new Gson();
		activity.showProgressDlg();
		activity.getContent(Doctor_FeedbackAdvice.class.getName(), gson.toJson(map));
	}
}
