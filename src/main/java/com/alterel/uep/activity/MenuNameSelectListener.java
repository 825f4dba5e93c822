/*
 * Maps an action-sheet choice back to a menu item by its name and opens that item's keyUrl in
 * WebViewActivity, titled with the chosen name.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_SESSION_MenuEntity;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ActionSheetListener3;

import java.util.List;

class MenuNameSelectListener implements ActionSheetListener3 {

	List menuItems;
	ChatListActivity activity;
	
	MenuNameSelectListener(ChatListActivity activity, List menuItems) {
		this.menuItems = menuItems;
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(final int position, final String name) {
		for (int i = 0; i < menuItems.size(); i++) {
			// Matching is on the name text, and name must be non-null. The loop stops only after
			// opening a page. If two items are named "A", the first with an empty keyUrl and the
			// second with a URL, the second opens. No match opens nothing.
			if (name.equals(((Api_SESSION_MenuEntity) menuItems.get(i)).name)) {
				if (!CommonUtils.isEmpty(((Api_SESSION_MenuEntity) menuItems.get(i)).keyUrl)) {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("url", ((Api_SESSION_MenuEntity) menuItems.get(i)).keyUrl);
					intent.putExtra("actionType", "share");
					intent.putExtra("title", name);
					activity.startActivity(intent);
					break;
				}
			}
		}
	}
	
}
