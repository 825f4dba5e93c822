/*
 * Reads the advice box on click and, when it is not empty, shows the progress dialog and requests
 * Doctor_FeedbackAdvice with the text.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_FeedbackAdvice;
import com.alterel.uep.util.CommonUtils;

/**
 * Sends the typed advice as doctor.feedbackAdvice; empty advice only gets a hint.
 */
class FeedBackSubmitListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String advice = activity.adviceInput.getText().toString();
		if (CommonUtils.isEmpty(advice)) {
			activity.showToast("请输入您的意见");
			return;
		}
		activity.showProgressDlg();
		// The request type is passed by its class name, as the other screens here do.
		activity.getContent(Doctor_FeedbackAdvice.class.getName(), advice);
	}
}
