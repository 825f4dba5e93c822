package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

class PermissionCheckClickListener implements View.OnClickListener {
    final MyWithdrawActivity activity;

    PermissionCheckClickListener(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isDoubleClick()) {
            a.k.a(new AgreementLoader(this), a.k.a_3).a(new OpenUrlCallback(this), a.k.b);
        }
    }
}
