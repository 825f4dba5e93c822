/*
 * Click handler that saves the service price. A non-positive price gets a toast. If no SPU entity
 * is loaded yet, it reloads data and shows a retry toast. Otherwise it sends the
 * Product_AddOrUpdateSku request behind a progress dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.util.CommonUtils;

class SaveServicePriceClickListener implements
		View.OnClickListener {
	final MyServiceSettingActivity activity;
	SaveServicePriceClickListener(MyServiceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int priceEdt = CommonUtils.toInt(activity.priceEdit.getText().toString(),
				0);
		if (priceEdt <= 0) {
			activity.showToast("您开启了收费模式，请设置服务价格");
			return;
		}
		if(activity.spuEntity == null){
			activity.reloadData();
			activity
					.showToast("请求失败，请稍后重试");
		}else{
			activity.showProgressDlg();
    		activity
            		.getContent(Product_AddOrUpdateSku.class
                            .getName());
		}
	}
}
