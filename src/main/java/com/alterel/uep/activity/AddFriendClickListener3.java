/*
 * Opens the add-friend screen from the corporation activity whenever the bound view is clicked.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddFriendClickListener3 implements View.OnClickListener {
	final MyCorpActivity activity;
	
	AddFriendClickListener3(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddFriendActivity.class));
	}
}
