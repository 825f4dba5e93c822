/*
 * Declines the pending friend request on the doctor detail screen. It sends the same request as
 * accepting, but with the flag "0" instead of "1".
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;

class RejectReceiptClickListener implements View.OnClickListener {
	final DoctorDetailActivity activity;

	RejectReceiptClickListener(DoctorDetailActivity doctorDetailActivity) {
		activity = doctorDetailActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showProgressDlg();
		// If the "requestId" extra is missing, it falls back to 0.
		long requestId = activity.getIntent().getLongExtra("requestId", 0L);
		activity.getContent(Friend_GetReqReceipt.class.getName(),
				"" + requestId, "0");
	}
}
