/*
 * Click handler that closes the settings activity by calling finish.
 */
package com.alterel.uep.activity;

import android.view.View;

class SettingFinishClickListener implements
		View.OnClickListener {
	final MyServiceSettingActivity settingActivity;
	SettingFinishClickListener(MyServiceSettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		settingActivity.finish();
	}
}
