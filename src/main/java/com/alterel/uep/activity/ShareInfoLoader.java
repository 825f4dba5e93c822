/*
 * Fetches the "webview" / "get_share_info" common parameter through ApiRepository and stores the
 * first entry's value in the static WebViewActivity.shareInfoJs, shared by every WebViewActivity.
 * call always returns null, so the only result is that static field.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.concurrent.Callable;

class ShareInfoLoader implements Callable{
	final WebViewActivity activity;
	
	ShareInfoLoader(WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public Object call() {
		return fetchShareInfo();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchShareInfo() {
		Api_COMMON_ParamEntity_ArrayResp response = ApiRepository.getInstance().getCommonParams("webview", "get_share_info");
		if (response != null && response.value != null) {
			Api_COMMON_ParamEntity entity = response.value.get(0);
			// An empty value leaves any earlier shareInfoJs in place.
			if (!CommonUtils.isEmpty(entity.value))
				WebViewActivity.shareInfoJs = entity.value;
		}
		return null;
	}
}
