/*
 * Validates the consultation edit form and, if it passes, asks the doctor to confirm sending the
 * custom service to the patient. The checks run in order and stop at the first failure: double
 * tap, doctor certification, selected patient, loaded spu info, at least one doctor, then doctor
 * fees. Nothing is sent from this class; sending starts only when a confirm button runs
 * PriceWarningConfirmListener or ServiceConfirmListener.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.EditText;

import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.LineEditText;

class SubmitConsultClickListener implements View.OnClickListener {
    final ConsultEditActivity activity;

    SubmitConsultClickListener(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick())
            return;
        // 提示没有通过医生认证
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            // Only status 2 passes; any other status shows a dialog whose confirm button opens the
            // license screen. With no logged-in doctor, this check is skipped.
            if (MainApplication.getInstance().getDoctorEntity().status != 2) {
                activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加患者对您的信任", R.string.dialogtitle, R.string.goconfirm, new LicenseDialogListener2(this), R.string.cancel, null, false);
                return;
            }
        }
        // 检查是否已选择患者
        if (activity.patientId == 0) {
            activity.showToast("请选择一个患者");
            return;
        }

        // 检查spu信息
        if (activity.spuInfo == null) {
            activity.showToast("获取spu信息失败，请重试");
            activity.finish();
            return;
        }

        // 至少有一个医生
        if (activity.doctorViews.size() <= 0) {
            activity.showToast("请添加医生");
            return;
        }
        // 检查医生服务费是否都已设置
        boolean hasZero = false;
        for (Api_PRODUCT_DoctorBasicEntity doctor : activity.doctorViews.keySet()) {
            View view2 = activity.doctorViews.get(doctor);
            View price_container = view2.findViewById(R.id.price);
            LineEditText priceEdit = (LineEditText) price_container;
            EditText desc = (EditText) view2.findViewById(R.id.desc);
            // The entered fee is whole units scaled by 100, with 0 passed as the fallback to
            // toInt. For example, "15" gives 1500, and text that falls back gives 0. The loop
            // stops at the first doctor whose fee is 0 or less.
            int price = 100 * CommonUtils.toInt(priceEdit.getText().toString(), 0);
            if (price <= 0) {
                hasZero = true;
                break;
            }
        }
        // An unset fee does not block submission; it only swaps in a warning dialog whose confirm
        // still sends.
        if (hasZero){
            String totalPrice = activity.totalPriceView.getText().toString();
            String message = "有医生服务费没有设置，是否继续发送.该定制服务会发送给患者["
                    + activity.patientNameView.getText().toString() + "]，服务总价"
                    + totalPrice + "U币";
            activity.showAlertDlg2(message, 0, R.string.cancel,
                    null, R.string.confirm, new PriceWarningConfirmListener(this), false);
            return;
        }
        // The total shown in the dialog is the text already on the price view, not recomputed from
        // the fees checked above.
        String totalPrice = activity.totalPriceView.getText().toString();
        String message = "该定制服务会发送给患者["
                + activity.patientNameView.getText().toString() + "]，服务总价"
                + totalPrice + "U币";
        activity.showAlertDlg2(message, 0, R.string.cancel,
                null, R.string.confirm, new ServiceConfirmListener(this), false);
    }
}
