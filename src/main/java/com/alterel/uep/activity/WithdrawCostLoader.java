/*
 * Loads the withdrawal fee setting from group "integral" under key "cost" and stores it as a
 * fraction in MyWithdrawActivity.money, which WithdrawClickListener uses to compute the net
 * amount.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.util.CommonUtils;

import java.util.Iterator;
import java.util.concurrent.Callable;

class WithdrawCostLoader implements
		Callable<Api_COMMON_ParamEntity_ArrayResp> {

	final MyWithdrawActivity activity;
	WithdrawCostLoader(MyWithdrawActivity activity){
		this.activity=activity;
	}
	
	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return loadWithdrawCost();
	}
	

	/**
	 * The setting is delivered by writing activity.money; the method returns null, so a
	 * continuation receives no response object.
	 */
	public Api_COMMON_ParamEntity_ArrayResp loadWithdrawCost() {
		Api_COMMON_ParamEntity_ArrayResp res = ApiRepository.getInstance()
				.getCommonParams("integral", "cost");
		if (res != null) {
			Iterator<Api_COMMON_ParamEntity> ii = res.value.iterator();
			while (ii.hasNext()) {
				final Api_COMMON_ParamEntity pe = ii.next();
				// Only entries with idx 0 are used, and their value is divided by 100, so "5"
				// becomes 0.05 and unparseable text becomes 0. If several entries have idx 0, the
				// last one wins.
				if (pe.idx == 0) {
					activity.money = CommonUtils.toFloat(pe.value, 0)
							/ 100.0f;
				}
			}
		}
		return null;
	}
}
