/*
 * Background callable that loads the SPU list from OrderService and stores the first entity of
 * type 1 in the settings activity's spuEntity. It returns null.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;

import java.util.concurrent.Callable;

class LoadSpuInfoTask implements Callable {
	final MyServiceSettingActivity settingActivity;
	LoadSpuInfoTask(MyServiceSettingActivity activity) {
		settingActivity = activity;
	}
	@Override
	public Object call() {
		return loadSpuInfo();
	}
	public Api_PRODUCT_SpuInfoEntity_ArrayResp loadSpuInfo() {
		// 加载SPU数据
		Api_PRODUCT_SpuInfoEntity_ArrayResp resp = OrderService.getInstance()
				.getSpuInfoList();
		// With a null response, a null list or no entity of type 1, spuEntity keeps its earlier
		// value. SaveServicePriceClickListener reloads data when it still finds spuEntity null.
		if (resp != null && resp.value != null) {
			for (Api_PRODUCT_SpuInfoEntity entity : resp.value) {
				if (entity.type == 1) {
					settingActivity.spuEntity = entity;
					break;
				}
			}
		}
		return null;
	}
}
