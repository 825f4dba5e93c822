/*
 * Empties the address book search box on click; setText also notifies any TextWatcher on that box.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchClickListener5 implements View.OnClickListener {
    private final AddrBookActivity activity;

    ClearSearchClickListener5(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchBox.setText("");
    }
}
