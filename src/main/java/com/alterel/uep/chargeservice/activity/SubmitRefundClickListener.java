/*
 * Validates and submits a refund. Empty remarks only show a toast. If photos are attached they are
 * uploaded first, and ImageUploadCallback sends the request afterwards. With no photos, the
 * request goes out at once.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class SubmitRefundClickListener implements OnClickListener {
	final RefundingMoneyActivity activity;

	SubmitRefundClickListener(RefundingMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isEmpty(activity.remarksEdit.getText().toString())) {
			activity.showToast("请填写退款说明");
		} else {
			if (activity.photoPaths != null && activity.photoPaths.size() > 0) {
				List<String> imageNames = new ArrayList<String>();
				// A copy of photoPaths is passed, so later changes to the activity's list do not
				// reach this upload.
				activity.uploadPhotos(true, new ArrayList<String>(activity.photoPaths), imageNames,
						new ImageUploadCallback(this));
			} else {
				activity.showProgressDlg();
				activity.getContent(Order_ProcessOrder.class.getName());
			}
		}
	}

}
