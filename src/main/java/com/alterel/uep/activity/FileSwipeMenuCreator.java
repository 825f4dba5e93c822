/*
 * Builds the two swipe-menu buttons for each file row: first a grey move button, then a red delete
 * button. Each is 60dp wide with a white title of size 18.
 */
package com.alterel.uep.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuCreator;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItem;

class FileSwipeMenuCreator implements SwipeMenuCreator {
	final MyFileActivity activity;
	
	FileSwipeMenuCreator(MyFileActivity activity) {
		this.activity = activity;
	}
		
	@Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem menuItem = new SwipeMenuItem(
        		activity.getApplicationContext());
        menuItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                0xCE)));
        menuItem.setWidth(CacheDateUtils.dpToPx(activity, 60.0F));
        menuItem.setTitle("移动");
        menuItem.setTitleSize(18);
        menuItem.setTitleColor(Color.WHITE);
        // The order matters: FileSwipeItemListener treats index 0 as move and index 1 as delete,
        // so swapping these additions swaps the actions.
        menu.addMenuItem(menuItem);

        menuItem = new SwipeMenuItem(activity.getApplicationContext());
        menuItem.setTitle("删除");
        menuItem.setTitleSize(18);
        menuItem.setTitleColor(Color.WHITE);
        menuItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        menuItem.setWidth(CacheDateUtils.dpToPx(activity, 60.0F));
        
        menu.addMenuItem(menuItem);
    }
}
