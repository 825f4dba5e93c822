/*
 * Click listener whose onClick does nothing; attaching it makes a view take clicks without acting
 * on them.
 */
package com.alterel.uep.patient;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    public void onClick(View v) {
        return;
    }
    final SessionListFragment fragment;
    EmptyClickListener(final SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
