/*
 * Holds one list section: a title and the sessions shown under it; each group starts with an empty
 * mutable list.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.bean.SessionInfo;

import java.util.ArrayList;
import java.util.List;

class SessionGroup {
	public String title;
	public List<SessionInfo> items;
	final SessionExpandableAdapter adapter;

	public SessionGroup(SessionExpandableAdapter adapter, String title) {
		this.adapter = adapter;
		this.title = title;
		items = new ArrayList<SessionInfo>();
	}
}
