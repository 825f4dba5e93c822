/*
 * Forwards the add-friend action sheet's choice to AddFriendActivity.shareCardImage, passing the
 * sheet index and the argument captured at construction; cancelling does nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener2;

class AddFriendOptionCallback implements ActionSheetListener2 {
	
	private final AddFriendActivity addFriendActivity;
	private final String argument;
	
	AddFriendOptionCallback(AddFriendActivity addFriendActivity, String argument) {
		this.addFriendActivity = addFriendActivity;
		this.argument = argument;
	}
	
	@Override
	public void onItemSelected(int index, String item) {
		// Only indices 0 and 1 act, so any extra sheet item is ignored until it gets a branch
		// here.
		if (index == 0) {
			addFriendActivity.shareCardImage(0, argument);
		} else if (index == 1) {
			addFriendActivity.shareCardImage(1, argument);
		}
	}

	@Override
	public void onCancel() {}
	
}
