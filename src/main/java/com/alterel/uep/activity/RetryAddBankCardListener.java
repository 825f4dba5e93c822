/*
 * Re-upload action for WithdrawClickListener's failed-ID-card alert; like GoSettingListener, it
 * opens AddBankCardActivity from the withdraw screen.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RetryAddBankCardListener implements DialogInterface.OnClickListener{
	final WithdrawClickListener owner;
	
	RetryAddBankCardListener(WithdrawClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int k) {
		Intent intent = new Intent(owner.activity, AddBankCardActivity.class);
		owner.activity.startActivity(intent);
	}
	

}
