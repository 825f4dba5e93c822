/*
 * Switches ContrastActivity between up to three pages. Each header button moves the cursor to its
 * own index, loads the "linker" value of the matching entry in items, and refreshes the web view's
 * drawable state.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class ContrastMenuClickListener implements View.OnClickListener {
	final ContrastActivity activity;
	
	ContrastMenuClickListener(ContrastActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View arg0) {
    	// Each button index must match the position in items. A tap is ignored while items
    	// holds no entry at that position.
    	switch (arg0.getId()){
        case R.id.head_menu1:
        	if (activity.items.size() <= 0) break;
        	activity.moveCursorTo(0);
            activity.loadPage(activity.items.get(0).get("linker"));
            activity.webView.refreshDrawableState();
            break;
        case R.id.head_menu2:
        	if (activity.items.size() <= 1) break;
        	activity.moveCursorTo(1);
        	activity.loadPage(activity.items.get(1).get("linker"));
    		activity.webView.refreshDrawableState();
            break;
        case R.id.head_menu3:
        	// For example, with only two entries loaded, size() is 2, so a tap on head_menu3 stops
        	// here and leaves the current page showing.
        	if (activity.items.size() <= 2) break;
        	activity.moveCursorTo(2);
        	activity.loadPage(activity.items.get(2).get("linker"));
    		activity.webView.refreshDrawableState();
            break;
        default:
            break;
    }
  
    }
}
