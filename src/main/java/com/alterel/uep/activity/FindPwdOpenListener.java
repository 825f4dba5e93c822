/*
 * Click handler on the change-password screen that opens FindPwdActivity; the current screen stays
 * open underneath.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class FindPwdOpenListener implements View.OnClickListener {
	final ChangePwdActivity activity;
	
	FindPwdOpenListener(ChangePwdActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, FindPwdActivity.class));
	}

}
