/*
 * Handles the transfer button by reading a whole-number amount and rejecting anything not above
 * zero. With a positive groupId it checks groupIntegral and confirms through a dialog that passes
 * the amount to TransferAmountConfirmListener. Otherwise it checks userTask.integral, shows the
 * amount and opens the password panel with the keyboard.
 */
package com.alterel.uep.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class TransferAmountClickListener implements View.OnClickListener{
	
	final AccountTransferActivity activity;
	
	TransferAmountClickListener(AccountTransferActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = ((EditText)activity.findViewById(R.id.amount_editview)).getText().toString();
		// Zero is the fallback given to toInt, so empty text lands in the prompt branch.
		int amount = CommonUtils.toInt(text, 0);
		if (amount <= 0) {
			activity.showToast("请输入转账金额");
		} else if (activity.groupId > 0L) {
			if (activity.groupIntegral < amount) {
				activity.showAlertDlg2("您的账户U币不足", 0, 0, null, R.string.confirm, null, true);
			} else {
				String desc = "从协作组账户转账" + amount + "U币给" + activity.doctor.dbEntity.name;
				activity.showAlertDlg2(desc, R.string.dialogtitle, R.string.cancel, null, R.string.confirm, 
						new TransferAmountConfirmListener(this, amount), true);
			}
		} else {
			activity.amountView = (TextView)activity.findViewById(R.id.amount_textview2);
			// A null userTask counts as insufficient funds, so integral is never read on null.
			if (activity.userTask == null || activity.userTask.integral < amount) {
				activity.showAlertDlg2("您的账户U币不足", 0, 0, null, R.string.confirm, null, true);
			} else {
				activity.amountView.setText("" + amount);
				// Without a confirmView the amount is only displayed.
				if (activity.confirmView != null) {
					activity.confirmView.setVisibility(View.VISIBLE);
					activity.passwordEdit.clearFocus();
					activity.passwordEdit.requestFocus();
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.passwordEdit, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}
	}

}
