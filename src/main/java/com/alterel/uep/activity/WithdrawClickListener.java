/*
 * Validates a withdrawal on MyWithdrawActivity and opens the matching dialog. Identity checks come
 * first, then bank card presence, then the amount limits, and last a confirmation that hands the
 * first card to CashConfirmListener.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.request.Integral_GetBankCard;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

class WithdrawClickListener implements View.OnClickListener{
	final MyWithdrawActivity activity;
	
	WithdrawClickListener(MyWithdrawActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// isDoubleClick() drops rapid repeat taps, so only one dialog opens.
		if (!CommonUtils.isDoubleClick()) {
			//这是防止身份尚未认证就提现的
			if (MainApplication.getInstance().getDoctorEntity().idCardStatus != 2) {

				// Status 0 offers GoSettingListener, 1 only informs and 3 offers
				// RetryAddBankCardListener, and each of these returns early. Any other value
				// besides 2 falls through to the bank card checks.
				if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 0) {
					activity.showAlertDlg2("请先上传本人身份证照片，以便我们为您缴纳个人所得税",
							0,
							R.string.cancel,
							null,
							R.string.go_seting,
							new GoSettingListener(this),
							true);
					return;
				} else if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 1) {
					activity.showAlertDlg2("身份证信息认证中，请稍后再试", 0, 0, null,
							R.string.confirm, null, true);
					return;
				} else if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 3) {
					activity.showAlertDlg2("身份证认证失败，请重新上传",
							0,
							R.string.cancel,
							null,
							R.string.go_upload,
							new RetryAddBankCardListener(this),
							true);
					return;
				}
			}
			// With no cached bank data, it requests Integral_GetBankCard and shows the failure
			// alert straight away, so the user must tap again after the data arrives.
			if (activity.bankCardEntity == null) {
				activity.getContent(Integral_GetBankCard.class.getName());
				activity.showAlertDlg2("获取银行卡信息失败", 0, 0,
						null, R.string.confirm, null,true);

			} else {

				// A null or empty card list sends the user to AddBankCardActivity; otherwise only
				// the first card is used.
				if (activity.bankCardEntity.bankCardInfo != null
						&& activity.bankCardEntity.bankCardInfo.size() > 0) {
					final Api_INTEGRAL_BankCardInfoEntity bank = activity.bankCardEntity.bankCardInfo
							.get(0);
					int mbc = CommonUtils.toInt(
							activity.withdrawMoneyEdit.getText()
									.toString(), 0);
					// The balance check runs before the 500 minimum. Empty or non-numeric text
					// parses to 0, so it reaches the minimum alert unless integral is below zero.
					if (mbc > activity.integral) {
						activity.showAlertDlg2("账户余额不足", 0, 0, null,
								R.string.confirm, null, true);
					} else if (mbc < 500) {
						activity.showAlertDlg2("单笔提现金额不能低于500", 0, 0,
								null, R.string.confirm, null, true);
					} else {
						// money is the fee fraction set by WithdrawCostLoader. For example, with
						// 1000 entered and money at 0.05, the text shows a 5.0% fee and about
						// 950.0 as the net amount, both printed as floats.
						String msg = "您申请提现" + mbc + "U币，扣除" + activity.money
								* 100 + "%管理费后，将实得"
								+ (mbc * (1.0f - activity.money))
								+ "人民币";
						activity.showAlertDlg2(msg, 0, R.string.cancel, null,R.string.confirm, new CashConfirmListener(this,bank),true);
					}
				} else {
					Intent intent = new Intent(activity, AddBankCardActivity.class);
					activity.startActivity(intent);
				}

			}
		}
	}
	

}
