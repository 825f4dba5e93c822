/*
 * Search button handler that sends the search box text as a Session_SearchSession request through
 * the activity's getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_SearchSession;

class PublicSearchClickListener implements View.OnClickListener {
    final PublicSearchActivity activity;

    PublicSearchClickListener(PublicSearchActivity outer) {
        this.activity = outer;
    }

    public void onClick(View v) {
        // An empty box does nothing, with no dialog and no request; text of only spaces still
        // counts as non-empty.
        if (activity.searchEdit.getText().length() > 0) {
            activity.showProgressDlg();
            activity.getContent(Session_SearchSession.class.getName(), activity.searchEdit.getText().toString());
        }
    }
}
