/*
 * Handles a click on the second chat menu button and reads item 1 of menuItems at click time.
 * Sub-buttons, when present, open a popup anchored at anchorView. Otherwise a non-empty keyUrl
 * opens WebViewActivity with the item's name as title. An item with neither does nothing. The list
 * needs at least two elements, or get(1) throws IndexOutOfBoundsException.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_MenuEntity;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

class ChatMenuSecondClickListener implements View.OnClickListener {
	
	ChatListActivity activity;

	List menuItems;

	View anchorView;

	ChatMenuSecondClickListener(ChatListActivity activity,
			List menuItems, View anchorView) {
		this.activity = activity;
		this.menuItems = menuItems;
		this.anchorView = anchorView;
	}
	
	@Override
	public void onClick(View v) {
		if (((Api_SESSION_MenuEntity) menuItems.get(1)).subButton != null) {
			activity.showMenuPopup(((Api_SESSION_MenuEntity) menuItems.get(1)).subButton, anchorView);
		} else {
			if (!CommonUtils.isEmpty(((Api_SESSION_MenuEntity) menuItems.get(1)).keyUrl)) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", ((Api_SESSION_MenuEntity) menuItems.get(1)).keyUrl);
				intent.putExtra("actionType", "share");
				intent.putExtra("title", ((Api_SESSION_MenuEntity) menuItems.get(1)).name);
				activity.startActivity(intent);
			}
		}
	}
	
}
