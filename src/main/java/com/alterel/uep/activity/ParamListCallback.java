/*
 * UI-thread continuation that parses the first parameter value of a response as a JSON array and
 * hands the list to the settings activity's adapter as its day options.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.google.gson.Gson;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

class ParamListCallback implements Continuation {
	final MyServiceSettingActivity activity;
	ParamListCallback(MyServiceSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public Object then(Task task) {
		return handleParamList(task);
	}
	
	public Void handleParamList(final Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		 // 将第一个参数值解析为JSON列表并交给适配器
        Api_COMMON_ParamEntity_ArrayResp result = task
                .getResult();
        // A null response, a null list or an empty list leaves the adapter's day options as they
        // were.
        if (result != null && result.value != null) {
            if (result.value.size() > 0) {
                Api_COMMON_ParamEntity param = result.value
                        .get(0);
                if (param != null) {
                    String value = param.value;
                    Gson gson = new Gson();
                    // Parsing into a raw List turns JSON numbers into Double, so "[3,7]" yields
                    // 3.0 and 7.0. A null value makes Gson return null, which is passed to
                    // setDayOptions as is.
                    List list = gson.fromJson(value,
                            List.class);
                    activity.adapter.setDayOptions(list);
                }
            }
        }
        return null;
	}
}
