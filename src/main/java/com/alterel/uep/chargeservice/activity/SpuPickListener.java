/*
 * Handles a pick from the service type sheet by passing the chosen SPU to fillSpuInfo.
 */
package com.alterel.uep.chargeservice.activity;

import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.view.ActionSheetListener3;

import java.util.List;

class SpuPickListener implements ActionSheetListener3 {
	final AddServiceActivity activity;
	final List spuList;

	SpuPickListener(AddServiceActivity activity, List spuList) {
		this.activity = activity;
		this.spuList = spuList;
	}

	@Override
	public void onItemSelected(int idx, String itemString) {
		// idx indexes the list given at construction, so that list must hold TypedPayload items in
		// the same order as the sheet's entries.
		TypedPayload spuInfo = (TypedPayload) spuList
				.get(idx);
		Api_PRODUCT_SpuInfoEntity spu = (Api_PRODUCT_SpuInfoEntity) spuInfo.getData();
		activity.fillSpuInfo(spu);
	}

}
