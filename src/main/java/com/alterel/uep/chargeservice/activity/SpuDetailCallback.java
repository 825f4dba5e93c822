/*
 * Runs after the SPU list has loaded and fills the add-service form. For an existing sku it binds
 * the action buttons, shows those that fit its status, and copies validity, status hint, service
 * type, name, image, description, price, count and team members into the views. For a new service
 * it preselects the SPU whose id came in the intent.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class SpuDetailCallback implements Continuation<Api_PRODUCT_SpuInfoEntity_ArrayResp, Void> {
	final AddServiceActivity activity;

	SpuDetailCallback(AddServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public Void then(Task<Api_PRODUCT_SpuInfoEntity_ArrayResp> task) {
		Api_PRODUCT_SpuInfoEntity spuInfo = null;
		if (activity.sku != null) {
			spuInfo = activity.findSpuById(activity.sku.spuId);
		}
		// All three action buttons share the activity's clickListener. Only the status check below
		// makes any of them VISIBLE. cancelButton is bound to the apply button view.
		activity.cancelButton = (Button) activity
				.findViewById(R.id.service_apply_btn);
		activity.cancelButton.setOnClickListener(activity.clickListener);
		activity.offShelfButton = (Button) activity
				.findViewById(R.id.service_cancel_btn);
		activity.offShelfButton.setOnClickListener(activity.clickListener);
		activity.deleteButton = (Button) activity
				.findViewById(R.id.service_delete_btn);
		activity.deleteButton.setOnClickListener(activity.clickListener);
		if (activity.sku != null) {
			// Statuses 0, 5 and 3 show the apply and delete buttons. Status 4 shows only the
			// off-shelf button. Any other status changes none of them.
			if (activity.sku.status == 0 || activity.sku.status == 5 || activity.sku.status == 3) {
				activity.cancelButton.setVisibility(View.VISIBLE);
				activity.deleteButton.setVisibility(View.VISIBLE);
			} else if (activity.sku.status == 4){
				activity.offShelfButton.setVisibility(View.VISIBLE);
			}
			// 有效期
			if (activity.sku.validDay == 0) {
				activity.unlimitedValidity = true;
				activity.validityButton
						.setBackgroundResource(R.drawable.button_border_label);
				activity.validityInput
						.setBackgroundResource(R.drawable.button_border);
			} else {
				activity.unlimitedValidity = false;
				activity.validityInput
						.setBackgroundResource(R.drawable.button_border_label);
				activity.validityInput.setText(String
						.valueOf(activity.sku.validDay));
				activity.validityButton
						.setBackgroundResource(R.drawable.button_border);
			}
			// 提示
			activity.spareView = activity.findViewById(R.id.service_status_ly);
			activity.spareView.setVisibility(View.VISIBLE);
			activity.hintView = (TextView) activity
					.findViewById(R.id.service_status);
			activity.hintView.setText(activity.getStatusText(
					activity.sku.status, activity.sku.auditOpinion));
			// 服务类型
			if (spuInfo != null) {
				activity.serviceTypeView.setText(spuInfo.name);
				activity.selectedSpuId = activity.sku.spuId;
				activity.roleDescView.setText(spuInfo.ruleDescp);
				// 组队服务
				if (spuInfo.isTeam == 0) {
					activity.teamListView.setVisibility(View.GONE);
				} else if (spuInfo.isTeam == 1) {
					activity.teamListView.setVisibility(View.VISIBLE);
				}
			}
			activity.nameInput.setText(activity.sku.name);
			if (!CommonUtils.isEmpty(activity.sku.icon)) {
				activity.imageView.loadImage(activity.sku.icon);
				activity.imageView.setTag(activity.sku.icon);
			}
			activity.descInput.setText(activity.sku.description);
			// Price is held as an integer in hundredths: 1999 divides to 19.99 and formats with
			// two decimals as 19.99.
			float price = (float) activity.sku.price / 100;
			activity.priceInput.setText(String.format("%.2f", price));
			activity.countInput.setText(String.valueOf(activity.sku.total));
			// Team members are rebuilt only for a non-empty id list. Ids with no doctor in the
			// friend cache are skipped before refreshUserViews redraws the list.
			if (activity.sku.userIds != null) {
				if (activity.sku.userIds.length > 0) {
					activity.selectedUsers.clear();
					for (long userId : activity.sku.userIds) {
						Api_DOCTOR_User doc = DoctorService.getInstance()
								.getFriend(userId);
						if (doc != null) {
							activity.selectedUsers.put(userId, doc);
						}
					}
					activity.refreshUserViews();
				}
			}
		}
		// 新服务
		if (activity.sku == null) {
			// For a new service, the intent's spuId (default 0) picks the matching entry from the
			// list SpuListLoader stored. With no match, fillSpuInfo is not called.
			long oplSpuId = activity.getIntent().getLongExtra("spuId", 0);
			for (Api_PRODUCT_SpuInfoEntity spu : activity.spuList.value) {
				if (oplSpuId == spu.id) {
					activity.fillSpuInfo(spu);
					break;
				}
			}
		}
		return null;
	}

}
