/*
 * Maps the chosen share option to a shareCard channel by its string: choices[0] gives 0 and
 * choices[1] gives 1, and both share the entity's QR code.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener2;

class HomeShareChoiceCallback implements ActionSheetListener2 {
	
	final HomeShareQrListener owner;
	final String[] choices;
	
	HomeShareChoiceCallback(HomeShareQrListener owner,String[] choices) {
		this.owner = owner;
		this.choices = choices;
	}

	@Override
	public void onItemSelected(int index, String choice) {
		// The index argument is ignored, and any other string does nothing.
		if (choices[0].equals(choice)) {
			owner.activity.shareCard(0,owner.entity.qrCode);
		}
		else if (choices[1].equals(choice)) {
			owner.activity.shareCard(1,owner.entity.qrCode);
		}
	}

	@Override
	public void onCancel() {
	}

}
