/*
 * Sends a Doctor_AddFriendSet request whenever the switch is toggled.
 */
package com.alterel.uep.patient;

import android.widget.CompoundButton;

import com.alterel.uep.client.api.request.Doctor_AddFriendSet;

class FriendSwitchListener implements CompoundButton.OnCheckedChangeListener	 {
	final PatientListFragment fragment;
	
	FriendSwitchListener(PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Checked maps to "0" and unchecked to "1", matching updateFriendSwitch, which shows
		// friendSet 0 as checked.
		if(checked){
			fragment.getContent(Doctor_AddFriendSet.class.getName(), "0");
		} else {
			fragment.getContent(Doctor_AddFriendSet.class.getName(), "1");
		}				
	}
}
