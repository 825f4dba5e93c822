/*
 * Button action for WithdrawClickListener's missing-ID-card alert; it opens AddBankCardActivity
 * from the withdraw screen.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class GoSettingListener implements DialogInterface.OnClickListener{
	final WithdrawClickListener owner;

	GoSettingListener(WithdrawClickListener owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int k) {
		Intent intent = new Intent(owner.activity,
				AddBankCardActivity.class);
		owner.activity.startActivity(intent);
	}
	

}
