/*
 * Opens MyScoreActivity from the service screen on click, using a plain Intent that carries no
 * extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MyServiceScoreClickListener implements View.OnClickListener {
	final MyServiceActivity activity;
	MyServiceScoreClickListener(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyScoreActivity.class);
		activity.startActivity(intent);
	}
}
