/*
 * Click handler that starts the service screen from the session list fragment, using an intent
 * that carries no extras.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.MyServiceActivity;

class MyServiceClickListener implements View.OnClickListener {
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MyServiceActivity.class);
        fragment.startActivity(intent);
    }
    final SessionListFragment fragment;
    MyServiceClickListener(final SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
