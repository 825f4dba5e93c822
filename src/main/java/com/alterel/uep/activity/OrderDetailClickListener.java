/*
 * Opens OrderDetailActivity for the activity's orderId. The id is read at click time, so it is 0
 * if parsing the session features failed.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    OrderDetailClickListener(SessionInfoCallback parent) {
        this.parent = parent;
    }

    final SessionInfoCallback parent;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.activity,
                OrderDetailActivity.class);
        intent.putExtra("orderId", parent.activity.orderId);
        parent.activity.startActivity(intent);
    }
}
