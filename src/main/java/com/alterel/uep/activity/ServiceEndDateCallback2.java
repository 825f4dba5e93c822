/*
 * Shows how long charged consultation lasts on the charge-service screen, based on the
 * purchase-service result loaded in the background.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

class ServiceEndDateCallback2 implements Continuation {
	final ChargeServiceSettingActivity activity;
	
	ServiceEndDateCallback2(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object then(Task task) {
		return this.handleServiceEndDate(task);
	}
	
	public Void handleServiceEndDate(Task<Api_ORDER_PurchaseServiceResData> task) {
		// A non-null result shows "收费咨询至" plus the formatted serviceEndDate in the color_50a2d8
		// color; a null result, including a failed load, shows "不限时免费" in the default text color.
		if (task.getResult() != null) {
			this.activity.endTimeView.setText("收费咨询至" + CacheDateUtils.formatDate(task.getResult().serviceEndDate));
			this.activity.endTimeView.setTextColor(this.activity.getResources().getColor(R.color.color_50a2d8));
		} else {
			this.activity.endTimeView.setText("不限时免费");
			this.activity.endTimeView.setTextColor(this.activity.getResources().getColor(R.color.default_text));
		}
		return null;
	}
}
