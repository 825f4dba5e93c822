/*
 * Handles long presses in the session list. On a child row it offers a one-item menu to delete the
 * session, and SessionDeleteDialogCallback handles the choice.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.PopupMenus;

class SessionItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final SessionActivity activity;

    SessionItemLongClickListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {

        boolean result = true;
        // Presses on group headers return false, so they are not consumed.
        if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            ExpandableListView listView = (ExpandableListView) parent;
            // The flat list position is converted to group and child indices before the adapter
            // item is looked up.
            long packedPos = listView.getExpandableListPosition(position);
            int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);
            int childPos = ExpandableListView.getPackedPositionChild(packedPos);
            final SessionInfo item = this.activity.adapter.getChildItem(groupPos,
                    childPos);
            // Rows of type 6 or 10 get no menu, and neither do type 2 rows created by the current
            // user; those presses are still consumed.
            if ((item.type != 6) && (item.type != 10)) {
                if ((item.type == 2) && (item.createUserId == SharedDataStore.getInstance().getUserId())) {
                    return result;
                }
                String[] items = new String[] { "删除会话" };
                PopupMenus.showListMenu(this.activity, items, new SessionDeleteDialogCallback(this, item));
            }
        } else {
            result = false;
        }
        return result;
    }
}
