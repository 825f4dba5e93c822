/*
 * Click handler that starts the score screen from the session list fragment, using an intent that
 * carries no extras.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.MyScoreActivity;

class MyScoreClickListener implements View.OnClickListener {
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MyScoreActivity.class);
        fragment.startActivity(intent);
    }
    final SessionListFragment fragment;
    MyScoreClickListener(final SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
