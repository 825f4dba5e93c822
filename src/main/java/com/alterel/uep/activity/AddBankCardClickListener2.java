/*
 * Validates the bank-card form when the doctor taps submit, then picks one of two submit paths
 * based on the logged-in doctor's ID-card status. For status 0 or 3, an ID-card image must exist
 * on disk before the form is checked, and the flow ends by uploading that image. For any other
 * status, the card fields go straight out through the add-bank-card request. Both paths check
 * owner name, account and deposit bank for emptiness in that order, then require an account length
 * of 16 to 19. They stop at the first failure and show a message.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_AddBankCard;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.io.File;

class AddBankCardClickListener2 implements View.OnClickListener {
    final AddBankCardActivity activity;

    AddBankCardClickListener2(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        // Nothing happens when no doctor is logged in, because the status check below reads fields
        // of the doctor entity.
        if (MainApplication.getInstance().getDoctorEntity() == null)
            return;
        // The three fields are trimmed, so input made only of spaces counts as empty in every
        // check below.
        String ownerName = activity.cardOwnerEdit.getText().toString().trim();
        String bankAccount = activity.bankAccountEdit.getText().toString().trim();
        String depositBank = activity.depositBankEdit.getText().toString().trim();

        //如果身份证未审核或者审核失败
        if (MainApplication.getInstance().getDoctorEntity().idCardStatus == 0 ||
                MainApplication.getInstance().getDoctorEntity().idCardStatus == 3) {
            // A blank path is rejected before the File lookup, so the same ID-card prompt is shown
            // whether no image was chosen or the chosen file has since vanished.
            if (CommonUtils.isEmpty(activity.imagePath)) {
                activity.showToast("请先上传您的身份证");
                return;
            }
            //有图片，但是找不到图片
            if (!(new File(activity.imagePath).exists())) {
                activity.showToast("请先上传您的身份证");
                return;
            }

            //持卡人
            if (ownerName == null || "".equals(ownerName)) {
                activity.showConfirmDialog("请输入持卡人", false);
                return;
            }

            //卡号
            if (bankAccount == null || "".equals(bankAccount)) {
                activity.showConfirmDialog("请输入卡号", false);
                return;
            }

            //开户行
            if (depositBank == null || "".equals(depositBank)) {
                activity.showConfirmDialog("请输入开户行", false);
                return;
            }
            // Both bounds are inclusive: a 16 or 19 character account passes, while 15 or 20
            // fails. Only the length is checked here, not whether the characters are digits.
            if (bankAccount.length() < 16 || bankAccount.length() > 19) {
                activity.showConfirmDialog("请确认卡号是否真确", false);
                return;
            }
            //上传图片
            activity.uploadImage(activity.imagePath);
        } else {
            //持卡人
            if (ownerName == null || "".equals(ownerName)) {
                activity.showConfirmDialog("请输入持卡人", false);
                return;
            }

            //卡号
            if (bankAccount == null || "".equals(bankAccount)) {
                activity.showConfirmDialog("请输入卡号", false);
                return;
            }

            //开户行
            if (depositBank == null || "".equals(depositBank)) {
                activity.showConfirmDialog("请输入开户行", false);
                return;
            }
            if (bankAccount.length() < 16 || bankAccount.length() > 19) {
                activity.showConfirmDialog("请确认卡号是否真确", false);
                return;
            }
            // Owner, account and bank are passed in that order as the request arguments.
            activity.getContent(Integral_AddBankCard.class.getName(), ownerName, bankAccount,
                    depositBank);
        }
    }
}
