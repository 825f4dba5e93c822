/*
 * Toggles the expanded flag that the adapter keeps for a clicked group, then redraws the list.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.ExpandableListView;

class FileGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final TeachFileListFragment fragment;
	FileGroupClickListener(TeachFileListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		
		long pid =fragment.adapter.getGroupKey(groupPosition); 
		// The Boolean is unboxed, so expandedStates must already hold an entry for every group
		// key.
		if(fragment.adapter.expandedStates.get(pid)){
			fragment.adapter.expandedStates.put(pid, false);
		} else {
			fragment.adapter.expandedStates.put(pid, true);
		}
		
		fragment.adapter.notifyDataSetChanged();
		// Returning false leaves the click unconsumed, so ExpandableListView still performs its
		// default expand or collapse.
		return false;
	}
}
