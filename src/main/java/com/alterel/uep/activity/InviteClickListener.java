/*
 * Handles the accept button of one invite row by opening a two-button dialog titled with the row's
 * current invite text.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.doctor.R;

class InviteClickListener implements View.OnClickListener {
	final InviteListRunnable parent;
	final TextView titleView;
	final Api_SESSION_ApplyJoinSession session;
	
	InviteClickListener(InviteListRunnable parent, TextView titleView, Api_SESSION_ApplyJoinSession session){
		this.parent = parent;
		this.titleView = titleView;
		this.session = session;
	}
	
	@Override
	public void onClick(View v) {
		// The title is read at click time, so it shows whatever InviteTextRunnable has written by
		// then; both dialog listeners hold this instance to reach the session id.
		parent.activity.showAlertDlg2(titleView.getText()
				.toString(), R.string.invitetitle,
				R.string.accept,
				new AcceptInviteListener(this), R.string.reject,
				new RejectInviteListener(this), true);
		
	}
}
