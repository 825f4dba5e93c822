/*
 * Submits an integral transfer after checking that a password was typed: an empty password shows
 * an alert, otherwise the confirm view is hidden and the transfer request starts with a progress
 * dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_TransferIntegral;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class TransferIntegralClickListener implements View.OnClickListener {
	final AccountTransferActivity activity;
	
	TransferIntegralClickListener(AccountTransferActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are ignored, so one tap sends at most one transfer.
		if (!CommonUtils.isDoubleClick()) {
			if (CommonUtils.isEmpty(this.activity.passwordEdit.getText().toString())) {
				this.activity.showAlertDlg2("请输入密码", 0, 0, null, R.string.confirm, null, true);
			} else {
				// Hidden before the request starts, so the confirm view is gone while the progress
				// dialog is showing.
				this.activity.confirmView.setVisibility(View.GONE);
				this.activity.showProgressDlg();
				this.activity.getContent(Integral_TransferIntegral.class.getName());
			}
		}
	}

}
