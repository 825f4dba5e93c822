/*
 * Returns the chosen start time to the caller under "start_date" with RESULT_OK. If no time is
 * chosen, it shows a toast prompt and stays open.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

class StartTimeConfirmClickListener implements View.OnClickListener {
	
	StartTimeConfirmClickListener(SelectStartTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Both the check and the result read startTimeView's text, which StartTimeDateListener
		// fills in yyyy-MM-dd form.
		if (CommonUtils.isEmpty(activity.startTimeView.getText().toString()))
			activity.showToast("请选择开始时间");
		else {
			Intent i = new Intent();
			i.putExtra("start_date", activity.startTimeView.getText().toString());
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}
	
	final SelectStartTimeActivity activity;

}
