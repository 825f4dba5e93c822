/*
 * Turns edits in the search box into Common_SearchHospitals requests, passing the whole current
 * text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.client.api.request.Common_SearchHospitals;
import com.alterel.uep.util.CommonUtils;

/**
 * Searches hospitals by the typed name as it changes; an empty box sends nothing.
 */
class SearchHospitalTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchHospitalTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit that leaves text sends its own request, e.g. typing three letters sends three;
		// an empty box sends none.
		if (!CommonUtils.isEmpty(s.toString())) {
			activity.getContent(Common_SearchHospitals.class.getName(), s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
