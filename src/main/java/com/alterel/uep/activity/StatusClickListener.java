/*
 * Handles clicks on the status screen. The online and offline rows switch which icon image is
 * shown as selected and whether the auto-reply field is visible. The submit button sends a
 * Doctor_IsBusy request through the activity, and the online icon's selected flag is the state
 * that decides what it sends.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class StatusClickListener implements View.OnClickListener {

	final MyStatusActivity activity;
	
	StatusClickListener(MyStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_submit:
			// isDoubleClick filters rapid repeat taps, so one tap burst sends at most one
			// busy-status request.
			if (!CommonUtils.isDoubleClick()) {
				String replyMsg = activity.autoReplyText.getText().toString();
				// Online sends busy value "0" and offline sends "1". The reply text is sent in
				// both cases, even though the field is hidden while online.
				if (activity.onlineIcon.isSelected()) {
					activity.showProgressDlg();
					activity.getContent(Doctor_IsBusy.class.getName(), "0", replyMsg);
				} else {
					activity.showProgressDlg();
					activity.getContent(Doctor_IsBusy.class.getName(), "1", replyMsg);
				}
			}
			break;

		case R.id.online_status:
		case R.id.online_ly:
			activity.onlineIcon.setImageResource(R.drawable.invitecell_selceted_icon);
			activity.onlineIcon.setSelected(true);
			activity.offlineIcon.setImageResource(R.drawable.invitecell_selcet_icon);
			activity.autoReplyText.setVisibility(View.GONE);
			break;

		case R.id.offline_status:
		case R.id.offline_ly:
			activity.offlineIcon.setImageResource(R.drawable.invitecell_selceted_icon);
			// Submit reads only the online icon's selected flag, so clearing it here is what makes
			// the next submit report offline.
			activity.onlineIcon.setSelected(false);
			activity.onlineIcon.setImageResource(R.drawable.invitecell_selcet_icon);
			activity.autoReplyText.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

}
