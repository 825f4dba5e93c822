/*
 * Runs as a Bolts continuation that sends a prebuilt webpage message to WeChat through the
 * application's shared wxApi, with a transaction id from the activity and the scene fixed at
 * construction.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.util.MainApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

class ShareWebPageTask implements Continuation<Void, Void>{
	final WebViewActivity activity;
	final WXMediaMessage message;
	final int scene;
	
	ShareWebPageTask(WebViewActivity activity, WXMediaMessage message, int scene){
		this.activity = activity;
		this.message = message;
		this.scene = scene;
	}

	@Override
	public Void then(Task<Void> task) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = activity.buildTransaction("webpage");
		req.message = message;
		req.scene = scene;
		MainApplication.getInstance().wxApi.sendReq(req); // 发送消息到微信
		// The continuation's result type is Void, so nothing is passed on.
		return null;
	}

}
