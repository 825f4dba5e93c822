/*
 * Builds the swipe menu for each NewFriendActivity row with one white-titled delete item. Because
 * that item is the only one added, its index is 0, which is the index DeleteMenuItemListener acts
 * on.
 */
package com.alterel.uep.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements com.alterel.uep.view.swipemenulistview.SwipeMenuCreator{

	final NewFriendActivity activity;
	DeleteMenuCreator(NewFriendActivity activity){
		this.activity=activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		// The item is built with the application context, while its width is converted from 60 dp
		// to pixels through the activity, so it scales with screen density.
		SwipeMenuItem deleteItem = new SwipeMenuItem(
		                activity.getApplicationContext());
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
		                        0x3F, 0x25)));
		// set item width
		deleteItem.setWidth(CacheDateUtils
		                        .dpToPx(activity,60));
		// add to menu
		menu.addMenuItem(deleteItem);
	}

}
