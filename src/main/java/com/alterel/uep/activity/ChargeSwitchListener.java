/*
 * Reacts to a toggle by showing or hiding the companion view, then has the settings activity send
 * its charge-setting request behind a progress dialog.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.alterel.uep.client.api.request.Doctor_PersonChargeSet;
import com.alterel.uep.util.CommonUtils;

class ChargeSwitchListener implements
		CompoundButton.OnCheckedChangeListener {
	final MyServiceSettingActivity activity;
	final View view;
	ChargeSwitchListener(MyServiceSettingActivity activity,
			final View view) {
		this.activity = activity;
		this.view = view;                                 
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// A change that CommonUtils.isDoubleClick reports as too quick returns before anything
		// else, so neither the view nor the request is touched.
		if (CommonUtils.isDoubleClick()) {
			return;
		}
		if (isChecked) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		 activity.showProgressDlg();
         // The request is named by the Doctor_PersonChargeSet class name that is passed to
         // getContent.
         activity.getContent(
                 Doctor_PersonChargeSet.class
                         .getName());
	}
}
