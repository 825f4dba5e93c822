package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

/**
 * Switches among the three contrast tabs.
 */
class ContrastMenuClickListener implements View.OnClickListener {
	final ContrastActivity activity;
	
	ContrastMenuClickListener(ContrastActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View arg0) {
    	// Each button index must match the position in items. The list must already hold three
    	// entries, or get will throw.
    	switch (arg0.getId()){
        case R.id.head_menu1:
        	activity.moveCursorTo(0);
            activity.loadPage(activity.items.get(0).get("linker"));
            activity.webView.refreshDrawableState();
            break;
        case R.id.head_menu2:
        	activity.moveCursorTo(1);
        	activity.loadPage(activity.items.get(1).get("linker"));
    		activity.webView.refreshDrawableState();
            break;
        case R.id.head_menu3:
        	activity.moveCursorTo(2);
        	activity.loadPage(activity.items.get(2).get("linker"));
    		activity.webView.refreshDrawableState();
            break;
        default:
            break;
    }
  
    }
}
