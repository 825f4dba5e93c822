/*
 * Filters PatientActivity's type-2 sessions as the search text changes, and shows the clear icon
 * only while there is text. onTextChanged rebuilds the match list from SessionManager on every
 * change, and afterTextChanged toggles the icon.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;

import java.util.ArrayList;
import java.util.List;

class SearchTextWatcher implements TextWatcher {
	final PatientActivity activity;
	final ImageView view;
	SearchTextWatcher(PatientActivity activity, ImageView view){
		this.activity=activity;
		this.view=view;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

		List<SessionInfo> temp = SessionManager.getInstance()
				.getSessionsByType(2);
		List<SessionInfo> suggestions = new ArrayList<SessionInfo>();
		// Keeps sessions whose groupDesc contains the typed text, matched case-sensitively.
		// Entries with a null groupDesc are skipped, and empty text matches every remaining
		// session.
		for (int i = 0; i < temp.size(); i++) {
			SessionInfo si = temp.get(i);
			if (si != null && si.groupDesc != null) {
				if (si.groupDesc.contains(s)) {
					suggestions.add(si);
				}
			}
		}
		// When there are matches, a fresh adapter is created and attached before loading, then the
		// groups are expanded. With no match, the current adapter is loaded with null to empty the
		// list.
		if (suggestions.size() != 0) {
			activity.sessionAdapter = new SessionExpandableAdapter(
					activity);
			// adapter to the list
			activity.sessionList
					.setAdapter(activity.sessionAdapter);
			// load the data to the SessionExpandableAdapter
			activity.sessionAdapter.loadSessions(suggestions,
					2);
			
			activity.expandSessionGroups();

		} else {
			activity.sessionAdapter.loadSessions(null,
					2);
			activity.expandSessionGroups();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Hides the icon once the text is cleared, for example after deleting the last character.
		if (s.length() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

}
