/*
 * Click handler for MyWithdrawActivity that drops clicks CommonUtils.isDoubleClick() reports, and
 * otherwise runs AgreementLoader on a background thread.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

import com.alterel.uep.util.CommonUtils;

class PermissionCheckClickListener implements View.OnClickListener {
    final MyWithdrawActivity activity;

    PermissionCheckClickListener(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isDoubleClick()) {
            // In bolts, continueWith runs OpenUrlCallback on the UI thread once the background
            // task ends, whether it succeeded or failed.
            Task.call(new AgreementLoader(this), Task.BACKGROUND_EXECUTOR).continueWith(new OpenUrlCallback(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}
