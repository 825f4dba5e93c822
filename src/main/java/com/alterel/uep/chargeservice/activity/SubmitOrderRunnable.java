/*
 * Sends the refund request with the uploaded image names, run on the UI thread.
 */
package com.alterel.uep.chargeservice.activity;

import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SubmitOrderRunnable implements Runnable {
	final ImageUploadCallback callback;
	final List images;

	SubmitOrderRunnable(ImageUploadCallback callback, List images) {
		this.callback = callback;
		this.images = images;
	}

	@Override
	public void run() {
		// The body is JSON with descp set to the remarks text and images set to the name list, for
		// example {"descp":"text","images":["a.jpg"]}. It is passed to getContent after the
		// progress dialog is shown.
		Map map = new HashMap();
		map.put("descp", callback.outer.activity.remarksEdit.getText()
				.toString());
		map.put("images", images);
		Gson gson = new Gson();
		String json = gson.toJson(map);
		callback.outer.activity.showProgressDlg();
		callback.outer.activity.getContent(Order_ProcessOrder.class.getName(),
				json);
	}

}
