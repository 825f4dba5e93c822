/*
 * Click handler that opens MyGroupActivity from the address book screen with no extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class MyGroupClickListener implements View.OnClickListener {
    private final AddrBookActivity activity;

    MyGroupClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyGroupActivity.class));
    }
}
