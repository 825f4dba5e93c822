/*
 * Offers a delete-session menu on a long press of a session child row in the expandable list.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.PopupMenus;

class PatientLongClickListener implements AdapterView.OnItemLongClickListener {
	final PatientActivity activity;

	PatientLongClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The packed type of id separates child rows from group headers; a long press on a group
		// returns false, so the press is not consumed.
		int itemType = ExpandableListView.getPackedPositionType(id);
		boolean ret = false;
		if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			ret = true;
			ExpandableListView elv = (ExpandableListView) parent;
			// The flat position is converted to group and child indexes to fetch the SessionInfo
			// from the adapter.
			long pos = elv.getExpandableListPosition(position);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			int childPos = ExpandableListView.getPackedPositionChild(pos);
			SessionInfo entity = activity.sessionAdapter.getChildItem(groupPos, childPos);
			// The menu is withheld only for a type 2 session created by the current user; such a
			// press still returns true and shows nothing.
			if (entity.type!=2||entity.createUserId!=SharedDataStore.getInstance().getUserId()) {
				String[] menus = { "删除会话" };
				PopupMenus.showListMenu(activity, menus, new DeleteSessionCallback(this,entity));
			}

		}
		return ret;
	}

}
