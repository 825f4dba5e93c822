package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the consultation total whenever a price changes (the doctor's own or an invited doctor's).
 */
class DoctorPriceWatcher implements TextWatcher {
	final ConsultEditActivity activity;

	DoctorPriceWatcher(ConsultEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, including partial or empty input, so updateTotalPrice sees each
		// intermediate value.
		activity.updateTotalPrice();
	}
}
