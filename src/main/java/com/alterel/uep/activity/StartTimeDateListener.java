/*
 * Writes a picked date into startTimeView as yyyy-MM-dd and puts the reminder date into
 * selectInfoView. When type is above zero, the reminder date is the picked date itself. Otherwise
 * it is remindDay days earlier.
 */
package com.alterel.uep.activity;

import com.alterel.common.view.pickerview.DatePickCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class StartTimeDateListener implements DatePickCallback {

	StartTimeDateListener(SelectStartTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSelected(Date date) {
		SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = dd.format(date);
		activity.startTimeView.setText(dateStr);
		if (activity.type > 0) {
			activity.selectInfoView.setText("系统会在" + dateStr + "日向患者发送随访提醒");
		} else {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Calendar.add rolls across month and year ends. For example, a remindDay of 3 with a
			// pick on the 2nd of a month gives a day near the end of the previous month.
			c.add(Calendar.DAY_OF_MONTH, -activity.remindDay);
			dateStr = dd.format(c.getTime());
			activity.selectInfoView.setText("系统会在" + dateStr + "日向患者发送随访提醒");
		}
	}
	
	final SelectStartTimeActivity activity;

}
