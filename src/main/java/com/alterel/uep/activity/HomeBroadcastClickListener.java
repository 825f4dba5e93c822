/*
 * On click sends an implicit broadcast from AddrBookActivity with action "homeBroadcastAction" and
 * selectTab -1, for any receiver registered for that action.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class HomeBroadcastClickListener implements View.OnClickListener{
	
	final AddrBookActivity activity;
	
	HomeBroadcastClickListener(AddrBookActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("homeBroadcastAction");
		intent.putExtra("selectTab", -1);
		this.activity.sendBroadcast(intent);
	}
}
