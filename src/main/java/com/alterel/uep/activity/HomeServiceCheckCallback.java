/*
 * Continuation that shows the paid-service entry when the current user's id appears in the
 * open-service list. That list is a JSON array held in the first parameter entry's value.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;

import java.util.List;

class HomeServiceCheckCallback implements Continuation {

	final HomeActivity activity;
	
	HomeServiceCheckCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task task) {
		return onResult(task);
	}
	
	public Void onResult(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		Api_COMMON_ParamEntity_ArrayResp resp = task.getResult();
	    if(resp != null && resp.value != null){
	    	Api_COMMON_ParamEntity param = resp.value.get(0);
	    	if (param != null) {
		    	String values = param.value;
		    	// Gson turns JSON numbers inside a raw List into Doubles, so each id goes through
		    	// CommonUtils.toLong before it is compared with the user id.
		    	List ids = activity.gson.fromJson(values, List.class);
		    	// 当前用户在开通名单中时显示收费服务入口
		    	for (Object o : ids) {
		    		if (SharedDataStore.getInstance().getUserId() == 
		    				CommonUtils.toLong(o,0)) {
			    		activity.chargeServiceLayout.setVisibility(View.VISIBLE);
			        	break;
		    		}
		    	}
	    	}
	    }
		return null;
	}
	
}
