/*
 * One countdown tick for the verification-code button. It decrements countdownSeconds, shows the
 * remaining wait, and restores the button once the count drops below 1.
 */
package com.alterel.uep.activity;

import android.widget.Button;

import com.alterel.uep.doctor.R;

class FindPwdCountdownRunnable implements Runnable {

	final FindPwdCountdownTask task;
	
	FindPwdCountdownRunnable(FindPwdCountdownTask task) {
		this.task = task;
	}

	public void run() {
		Button btn = (Button) task.activity.findViewById(R.id.codebtn);
		task.activity.countdownSeconds--;
		btn.setText(" 等待" + task.activity.countdownSeconds + "秒 ");
		btn.setTextColor(task.activity.getResources().getColor(R.color.white));
		btn.setBackgroundResource(R.drawable.bg_gray_border_v3);
		// Example: from 1 the tick reaches 0, so the wait text is overwritten, the button is
		// re-enabled, and the timer is cancelled and set to null.
		if (task.activity.countdownSeconds < 1) {
			btn.setText(" 获取验证码 ");
			btn.setEnabled(true);
			btn.setTextColor(task.activity.getResources().getColor(
					R.color.default_text));
			btn.setBackgroundResource(R.drawable.line_gray_border_v3);
			task.activity.countdownTimer.cancel();
			task.activity.countdownTimer = null;
		}
	}
}
