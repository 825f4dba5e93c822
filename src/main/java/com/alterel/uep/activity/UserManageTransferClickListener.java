/*
 * Starts an account transfer to the doctor whose id the activity holds, with the same self check
 * as a row tap. A match with the stored user id shows a toast. Otherwise AccountTransferActivity
 * opens with that id under "userId" and this screen finishes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.SharedDataStore;

class UserManageTransferClickListener implements View.OnClickListener {

	UserManageTransferClickListener(SelectUserManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.doctorId != SharedDataStore.getInstance().getUserId()) {
			Intent mIntent = new Intent(activity, AccountTransferActivity.class);
			mIntent.putExtra("userId", activity.doctorId);
			activity.startActivity(mIntent);
			activity.finish();
		} else
			activity.showToast("您不能选择您自己");
	}

	final SelectUserManageActivity activity;
	
}
