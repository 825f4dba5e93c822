/*
 * Opens the shared selection-list screen in multi-select mode so the card activity can pick cancer
 * types.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class CancerSelectClickListener2 implements View.OnClickListener {
	final MyCardActivity activity;
	
	CancerSelectClickListener2(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
      Intent intent = new Intent(activity, SelectListActivity.class);
      // The choosecancer string id is used both as the selection type extra and as the request
      // code below, so the result that comes back carries the same id.
      intent.putExtra("selectType", R.string.choosecancer);
      intent.putExtra("MultiSelect", true);
      activity.startActivityForResult(intent, R.string.choosecancer);
  }
}
