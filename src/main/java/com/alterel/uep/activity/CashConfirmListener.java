/*
 * Runs when the withdrawal confirmation is accepted: it disables the next button, shows progress
 * and sends Integral_GetCash with the typed amount and the chosen card's id.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Integral_GetCash;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardInfoEntity;
import com.alterel.uep.util.CommonUtils;

class CashConfirmListener implements DialogInterface.OnClickListener {
	final WithdrawClickListener owner;
	final Api_INTEGRAL_BankCardInfoEntity entity;

	CashConfirmListener(WithdrawClickListener owner,Api_INTEGRAL_BankCardInfoEntity entity) {
		this.owner = owner;
		this.entity=entity;
	}

	@Override
	public void onClick(DialogInterface dialog, int k) {
		owner.activity.nextButton.setEnabled(false);
		owner.activity.showProgressDlg();
		// The amount is parsed again from the edit text at confirm time, with 0 for non-numeric
		// text, rather than taken from the value checked in WithdrawClickListener.
		int mbc = CommonUtils.toInt(owner.activity.withdrawMoneyEdit
				.getText().toString(), 0);
		owner.activity.getContent(Integral_GetCash.class.getName(),
				mbc + "", entity.id
						+ "");
	}
}
