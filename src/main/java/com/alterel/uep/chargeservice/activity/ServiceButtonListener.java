/*
 * One click handler for the add-service screen that dispatches on the clicked view's id. It covers
 * the service type picker, the shelf requests, delete confirmation, image choice, the validity
 * mode toggle and adding team members.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alterel.uep.client.api.request.Product_SubmitSkuAudit;
import com.alterel.uep.client.api.request.Product_UpdateSkuStatus;
import com.alterel.uep.doctor.R;

class ServiceButtonListener implements OnClickListener {
	final AddServiceActivity activity;

	ServiceButtonListener(AddServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_type_filter_ly:
			activity.showSpuPicker();
			break;
		// 申请上架
		case R.id.service_apply_btn:
			// Requests are started by passing a request class name to getContent after the
			// progress dialog is shown.
			activity.showProgressDlg();
			activity.getContent(Product_SubmitSkuAudit.class.getName());
			break;
		// 取消上架
		case R.id.service_cancel_btn:
			activity.showProgressDlg();
			activity.getContent(Product_UpdateSkuStatus.class.getName());
			break;
		// 删除
		case R.id.service_delete_btn:
			// Deletion runs only from the dialog's confirm button, through DeleteConfirmListener.
			// The cancel button is given no listener.
			activity.showAlertDlg2("您确定要删除服务吗？", R.string.dialogtitle,
					R.string.confirm, new DeleteConfirmListener(this),
					R.string.cancel, null, false);
			break;
		case R.id.service_image:
			activity.showImageSourceDialog();
			break;
		case R.id.service_validate1:
			// The two validity choices are exclusive: the chosen one gets the label border and the
			// other gets the plain border, matching what SpuDetailCallback sets from validDay.
			activity.unlimitedValidity = false;
			activity.validityInput
					.setBackgroundResource(R.drawable.button_border_label);
			activity.validityButton
					.setBackgroundResource(R.drawable.button_border);
			break;
		case R.id.service_validate2:
			activity.unlimitedValidity = true;
			activity.validityButton
					.setBackgroundResource(R.drawable.button_border_label);
			activity.validityInput
					.setBackgroundResource(R.drawable.button_border);
			break;
		case R.id.add_doctor_view:
			Intent intent = new Intent(activity,
					com.alterel.uep.activity.SelectSessionDoctorActivity.class);
			intent.putExtra("sessionUsers", activity.getSelectedUserIds());
			intent.putExtra("title", "添加团队成员");
			// Request code 1 marks the team-member picker result, and the ids already selected are
			// passed as sessionUsers.
			activity.startActivityForResult(intent, 1);
			break;
		}
	}

}
