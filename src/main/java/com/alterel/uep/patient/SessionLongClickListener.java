/*
 * Long-press handler for the session list. On a child row it looks up the session and, unless its
 * type is exempt, offers a one-item menu to delete it; group rows fall back to default handling.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.PopupMenus;

/**
 * 定义长按事件
 */
class SessionLongClickListener implements AdapterView.OnItemLongClickListener {
    final SessionListFragment fragment;
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        boolean handle = true;
        // arg3 is the packed id. Only child rows go on; group rows return false so the list can
        // apply its own long-press behaviour.
        if (ExpandableListView.getPackedPositionType(arg3) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            // Converts the flat position arg2 to a packed group/child position used to index the
            // adapter.
            long packedId = ((ExpandableListView) arg0).getExpandableListPosition(arg2);
            final int groupIndex = ExpandableListView.getPackedPositionGroup(packedId);
            final int childIndex = ExpandableListView.getPackedPositionChild(packedId);
            final SessionInfo info = fragment.adapter.getChildItem(groupIndex, childIndex);
            // Types 6 and 10, and type 2 sessions created by the current user, get no menu, yet
            // the press is still reported as handled.
            if (info.type == 6
                    || info.type == 10
                    || (info.type == 2 && info.createUserId == SharedDataStore.getInstance().getUserId())) {
            }
            else {
                String[] menuItems = new String[]{ "删除会话" };
                PopupMenus.showListMenu(fragment.getActivity(), menuItems, new SessionQuitConfirmListener(this, info));
            }
        }
        else {
            handle = false;
        }
        return handle;
    }
    SessionLongClickListener(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
