/*
 * Click handler that opens AddBankCardActivity from the MyWithdrawActivity passed in, using an
 * explicit Intent with no extras; the clicked view itself is not read.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddBankCardClickListener implements View.OnClickListener {
    final MyWithdrawActivity activity;

    AddBankCardClickListener(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivity(intent);
    }
}
