/*
 * Action-sheet listener that shares the owner's defaultValue through the activity's shareTextToWx.
 * It passes item id 0 or 1 as the first argument; any other id, or a cancel, does nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener2;

class ModeChoiceListener implements ActionSheetListener2 {
	final AddFriendShareCallback owner;
	ModeChoiceListener(final AddFriendShareCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int itemId, String title) {
		if (itemId == 0) {
			owner.activity.shareTextToWx(0,
					owner.defaultValue);
		} else if (itemId == 1) {
			owner.activity.shareTextToWx(1,
					owner.defaultValue);
		}
	}

	@Override
	public void onCancel() {
	}
}
