/*
 * Clears the search box; setText fires SearchTextWatcher, which restores the full list and hides
 * this icon.
 */
package com.alterel.uep.patient;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
    final PatientListFragment2 fragment;

    SearchClearListener(PatientListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.setText("");
    }
}
