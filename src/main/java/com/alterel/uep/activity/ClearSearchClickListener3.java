/*
 * Empties the activity's searchEdit on click; setText notifies that field's TextWatchers just like
 * a typed edit.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchClickListener3 implements View.OnClickListener{
	final AddMobileFriendListActivity activity;
	
	ClearSearchClickListener3(AddMobileFriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
