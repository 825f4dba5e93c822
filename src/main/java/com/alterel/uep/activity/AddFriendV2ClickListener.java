/*
 * Click handler that opens the add-friend screen from the V2 address book by starting
 * AddFriendActivity with a plain intent that carries no extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddFriendV2ClickListener implements View.OnClickListener {
    private final AddrBookActivityV2 activity;

    AddFriendV2ClickListener(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddFriendActivity.class);
        activity.startActivity(intent);
    }
}
