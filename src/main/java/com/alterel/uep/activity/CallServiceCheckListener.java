/*
 * Keeps the price area of the call-service settings screen in step with the charge switch: checked
 * shows it, unchecked hides it.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.CompoundButton;

class CallServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CallServiceSettingActivity activity;
	
	CallServiceCheckListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.activity.priceView.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the hidden price area takes no space in the layout.
			this.activity.priceView.setVisibility(View.GONE);
		}
	}

}
