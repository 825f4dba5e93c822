/*
 * Returning true marks each group tap as handled, so the list skips its default toggle; group
 * state must be set in code, for example with expandGroup.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.ExpandableListView;

/**
 *定义空事件 (拦截分组点击, 分组不展开也不收起)
 */
class NoopGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
    final SessionListFragment fragment;
    NoopGroupClickListener(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
