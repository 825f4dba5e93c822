/*
 * Accepts a pending friend request from the doctor detail screen by showing progress and sending
 * Friend_GetReqReceipt with the request id and the flag "1".
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;

class AcceptReceiptClickListener implements View.OnClickListener {
	final DoctorDetailActivity activity;

	AcceptReceiptClickListener(DoctorDetailActivity doctorDetailActivity) {
		activity = doctorDetailActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showProgressDlg();
		// If the "requestId" extra is missing, it falls back to 0, which is still sent.
		long requestId = activity.getIntent().getLongExtra("requestId", 0L);
		activity.getContent(Friend_GetReqReceipt.class.getName(),
				"" + requestId, "1");
	}
}
