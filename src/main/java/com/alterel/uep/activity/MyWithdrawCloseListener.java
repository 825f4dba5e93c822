/*
 * Click handler that finishes the MyWithdrawActivity it holds, whichever view triggered the click.
 */
package com.alterel.uep.activity;

import android.view.View;

class MyWithdrawCloseListener implements View.OnClickListener {
    final MyWithdrawActivity activity;

    MyWithdrawCloseListener(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
