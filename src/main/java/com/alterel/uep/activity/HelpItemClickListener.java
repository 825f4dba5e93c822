/*
 * Opens the tapped help entry's linker address in WebViewActivity, passing it as the url extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final HelpActivity activity;
	
	HelpItemClickListener(HelpActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> av, View v, int pos, long viewId) {
		Map<String,String> item = activity.helpItems.get(pos);
		// Entries with a missing or empty linker are display-only, so tapping them does nothing.
		if ((item.get("linker") != null) && (item.get("linker").length() > 0)) {
			Intent i = new Intent(activity,WebViewActivity.class);
			i.putExtra("url", item.get("linker"));
			activity.startActivity(i);			
		}
	}

}
