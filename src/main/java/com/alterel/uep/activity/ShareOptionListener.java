/*
 * Handles a choice from WebViewActivity's share action sheet. It first fills in fallbacks for the
 * description and picture, then by index sends the page to a WX chat or the WX timeline, opens
 * SessionActivity with the page serialized as JSON, or calls addPatientTeachFile.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Task;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ActionSheetListener2;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class ShareOptionListener implements ActionSheetListener2{
	final WebViewActivity activity;
	final String shareUrl;
	
	ShareOptionListener(WebViewActivity activity, String shareUrl){
		this.activity = activity;
		this.shareUrl = shareUrl;
	}

	@Override
	public void onItemSelected(int which, String label) {
		// A missing description, or the literal "ul", is replaced by the page title.
		if (CommonUtils.isEmpty(activity.webContent) || "ul".equals(activity.webContent))
			activity.webContent = activity.title;
		// A missing picture falls back to a fixed default icon URL, so every share carries an
		// image.
		if (CommonUtils.isEmpty(activity.webPicurl))
			activity.webPicurl = "http://static.sharehost.example/article/default_share_icon.png";
		// Indices other than 0 to 3 match no branch and do nothing.
		if (which == 0) { // 分享给微信好友
			activity.sendWebPageToWx(SendMessageToWX.Req.WXSceneSession, shareUrl, activity.title, activity.webContent, activity.webPicurl);
		} else if (which == 1) { // 分享到朋友圈
			activity.sendWebPageToWx(SendMessageToWX.Req.WXSceneTimeline, shareUrl, activity.title, activity.webContent, activity.webPicurl);
		} else if (which == 2) { // 分享到应用内会话
			Intent intent = new Intent(activity, SessionActivity.class);
			Map map = new HashMap();
			map.put("title", activity.title);
			map.put("description", activity.webContent);
			map.put("url", shareUrl);

			// With shareUpload set, the message gets a fresh path such as attachment/<uuid>.jpg,
			// and the upload to that path runs in the background while the session opens without
			// waiting for it.
			if (activity.shareUpload) {
				String filePath = "attachment/" + UUID.randomUUID().toString() + ".jpg";
				map.put("picUrl", filePath);
				
				final ShareImageUploadTask task = new ShareImageUploadTask(this, filePath);
				Task.call(task, Task.BACKGROUND_EXECUTOR);
			} else {
				map.put("picUrl", activity.webPicurl);
			}

			// The map becomes a JSON object with keys title, description, url and picUrl, sent
			// with type SHARE_WEBPAGE.
			String webpage = new Gson().toJson(map);
			intent.putExtra("type", "SHARE_WEBPAGE");
			intent.putExtra("webpage", webpage);
			activity.startActivity(intent);
			// The web view closes once the session screen has been started.
			activity.finish();
		} else if (which == 3) {
			activity.addPatientTeachFile();
		}
	}

	@Override
	public void onCancel() {
		
	}

}
