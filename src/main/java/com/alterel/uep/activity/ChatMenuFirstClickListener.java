/*
 * Handles a click on the first chat menu button and reads item 0 of menuItems at click time. An
 * item with sub-buttons opens a popup of them at anchorView. Otherwise an item with a non-empty
 * keyUrl opens WebViewActivity titled with its name. An item with neither does nothing. The list
 * must hold at least one element, or get(0) throws IndexOutOfBoundsException.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_MenuEntity;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

class ChatMenuFirstClickListener implements View.OnClickListener {
	
	ChatListActivity activity;

	List menuItems;

	View anchorView;

	ChatMenuFirstClickListener(ChatListActivity activity,
			List menuItems, View anchorView) {
		this.activity = activity;
		this.menuItems = menuItems;
		this.anchorView = anchorView;
	}
	
	@Override
	public void onClick(View v) {
		if (((Api_SESSION_MenuEntity) menuItems.get(0)).subButton != null) {
			activity.showMenuPopup(((Api_SESSION_MenuEntity) menuItems.get(0)).subButton, anchorView);
		} else {
			if (!CommonUtils.isEmpty(((Api_SESSION_MenuEntity) menuItems.get(0)).keyUrl)) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", ((Api_SESSION_MenuEntity) menuItems.get(0)).keyUrl);
				intent.putExtra("actionType", "share");
				intent.putExtra("title", ((Api_SESSION_MenuEntity) menuItems.get(0)).name);
				activity.startActivity(intent);
			}
		}
	}
	
}
